/*
 * Contract the offer card's presentation layer calls for read-only URLs, parameter maps, feature
 * flags, navigation and suspending data operations. Navigation methods return Unit and report
 * nothing back, while data calls return state or entity types that the caller inspects for the
 * outcome. Several actions come in pairs, and one form of each pair takes a NavHostController so
 * the caller can supply the controller for the move. Suspending members must be called from a
 * coroutine.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.BannerType
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkState
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ApproveCategoryEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.MoreTasksState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ShiftsState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferTypeState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem

interface IOfferCardInteractor {
    /**
     * These are read-only: no setters are declared, so callers can only read these values and
     * flags.
     */
    val agreementUrl: String
    val offertaUrl: String
    val defaultMapParams: Map<String, String>
    val cancelMapParams: Map<String, String>
    val unAuthParams: Map<String, String>
    val isFeatureMultipleJobs: Boolean
    val isFeatureBannerViewedEnabled: Boolean
    val isFeatureUnAuthDeeplink: Boolean
    val isNewUser: Boolean

    fun goBack()

    fun goBackByDeeplink(extras: Bundle)

    fun goBack(hostController: NavHostController)

    fun goBackByTakeOffer()

    fun goToTasks()

    fun goToCopyTaskId(id: Int)

    fun goToTelegram()

    fun goToCategories()

    fun goToCategoryLink(link: String)

    /**
     * The ActivityResultLauncher lets the result of the launched flow return to whoever registered
     * the launcher, and the offer card is passed alongside it.
     */
    fun goToDeeplinkRegistration(
        result: ActivityResultLauncher<Intent>,
        offer: OfferCardItem
    )

    fun goToRegistration()

    fun goToCalculatorLink(link: String)

    fun goToCopyLink(link: String)

    fun goToShare(id: Int)

    fun goToTutorial(item: TutorialsData)

    fun goToTutorial(item: TutorialsData, hostController: NavHostController)

    /**
     * There are two ways to open a map: raw coordinates with a place label, or a ready-made Intent
     * supplied by the caller.
     */
    fun goToMap(latitude: Double, longitude: Double, place: String)
    fun goToMap(intent: Intent)

    fun goToSupport()

    fun goToDocument(templateId: Int)

    fun goToDocuments()

    fun goToPhone()

    /**
     * The maps are typed String to String, so any id placed in them, such as vacancyId, is carried
     * as text.
     */
    fun getMapParams(type: String): Map<String, String>

    /**
     * These overloads differ only in the banner type: one takes the BannerType enum and the other
     * a plain String.
     */
    fun getBannerParams(type: BannerType, vacancyId: Int, link: String): Map<String, String>

    fun getBannerParams(type: String, vacancyId: Int, link: String): Map<String, String>

    fun getDoubleCheckParams(activityId: Int): Map<String, String>

    /**
     * Unlike the other navigation members this one suspends, so it must be awaited inside a
     * coroutine before routing completes.
     */
    suspend fun routFilteredMarketplace(vacancyId: Int, recommenderType: RecommenderType)

    fun getTaskMapParams(vacancyId: Int): Map<String, String>

    fun getTaskMapParams(vacancyId: Int, filterId: Int): Map<String, String>

    fun getOpenMapParams(vacancyId: Int, filterId: Int, source: OfferSourceType): Map<String, String>

    fun getRecommenderEventParams(activityId: Int): Map<String, String>

    fun getConfirmDialogParams(accept: Boolean): Map<String, String>

    /**
     * offset pages through shifts, and the caller advances it to load further results.
     */
    suspend fun getShifts(vacancyId: Int, offset: Int, itemState: OfferTypeState): ShiftsState

    suspend fun getOffer(id: Int, state: OfferItemState): OfferState

    suspend fun isDoubleCheck(): Boolean

    fun goToOffer(offerId: Int)

    /**
     * getDeeplink is synchronous, while goToInstructionsLink suspends and returns a
     * DeeplinkRoutState for the caller to act on.
     */
    fun getDeeplink(deeplink: String): GetDeeplinkState

    suspend fun goToInstructionsLink(deeplink: String): DeeplinkRoutState

    fun goToAddPassport()

    suspend fun checkConnection(): CheckConnectionEntity

    suspend fun acceptTask(offerId: Int): AcceptTaskEntity

    fun routTestLink(link: String, categoryId: Int, vacancyId: Int)

    suspend fun getSuggestedVacancies(vacancyId: Int, offset: Int, take: Int): MoreTasksState

    suspend fun approveCategory(id: Int): ApproveCategoryEntity

    /**
     * offerId names the offer and offerIds lists the shifts to accept; showInfo is an extra flag
     * from the caller.
     */
    suspend fun acceptShifts(offerId: Int, offerIds: List<Int>, showInfo: Boolean): AcceptShiftsState

    suspend fun cancelShifts(offerIds: List<Int>): CancelShiftsState

    suspend fun startLocationUpdates()

    suspend fun goToInstructions(type: StoryType)

    /**
     * Favourites are keyed by a Long projectId rather than the Int offer ids used elsewhere in
     * this interface.
     */
    suspend fun deleteOfferFavorite(projectId: Long): OfferDeleteFavoriteEntity

    suspend fun setOfferFavorite(projectId: Long): OfferSetFavoriteEntity

    /**
     * Returns an OfferCardItem, so callers use the card from the return value after the selected
     * shifts are given.
     */
    suspend fun updateDefaultShifts(offer: OfferCardItem, selected: List<OffersCardShiftItem>): OfferCardItem

    fun goToAcceptOffer(offerId: Int, sourceType: OfferSourceType)

    fun goToAcceptOffer(offerId: Int, sourceType: OfferSourceType, hostController: NavHostController)
}
