/*
 * Declares navigation targets only: every member returns Unit and reaches its destination through
 * a NavHostController, through an ActivityResultLauncher<Intent> whose callback gets the result,
 * or with no handle at all. Several take plain strings where the interactor uses richer items;
 * routBankCard and routBonusInfo take a String, whereas goToBankCard and goToBonusInfo take a
 * CardViewItem and a BonusViewItem, so an item must be turned into a String before it can be
 * passed here.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem

interface IMainCommonRouter {

    fun runTransferSuccess(hostController: NavHostController)

    fun routFNSError()

    fun routSelfEmployment()

    fun routNotPartnership()

    fun routNotSelfEmployment()

    fun routAction(hostController: NavHostController, id: String)

    fun routTask(id: Int)

    fun routActions(hostController: NavHostController)

    /**
     * fromNearbyDistance defaults to false, so most callers pass only the FiltersViewType.
     */
    fun routTasks(type: FiltersViewType, fromNearbyDistance: Boolean = false)

    fun routTaskSheet(id: Int, hostController: NavHostController)

    /**
     * Takes a String item, whereas the interactor's goToTutorial receives a TutorialsData.
     */
    fun routTutorial(item: String, hostController: NavHostController)

    fun routPaymentsHistory(availableSum: Float, hostController: NavHostController)

    fun routWalletEmptyCard(hostController: NavHostController)

    fun routWalletCard(hostController: NavHostController, card: String)

    fun routEmptyCard(hostController: NavHostController)

    fun routDocuments(hostController: NavHostController)

    fun routDocument(hostController: NavHostController, id: Int)

    fun routAppSettings()

    fun routLocationSettings()

    fun routAddPassport(result: ActivityResultLauncher<Intent>)

    fun routQRCodeScan(
        workType: WorkType,
        vacancyId: Int,
        result: ActivityResultLauncher<Intent>
    )

    fun routStartPhoto(
        work: WorkItem,
        result: ActivityResultLauncher<Intent>
    )

    fun routBankCard(card: String, hostController: NavHostController)

    fun routBonus(hostController: NavHostController, item: BonusViewItem)

    fun routBonusInfo(hostController: NavHostController, bonus: String)

    fun routFavoriteTasks(hostController: NavHostController)

    fun routStories(stories: StoryItem)

    fun routReferral(hostController: NavHostController)

    fun routSupport(hostController: NavHostController)

    /**
     * Of the support routes only this one puts message before hostController; the three
     * routSupport overloads all take the controller first, so named arguments help avoid mixing
     * the orders.
     */
    fun routTaskSupport(message: String, hostController: NavHostController, activityId: Int)

    fun routSupport(hostController: NavHostController, message: String, activityId: Int)

    fun routSupport(
        hostController: NavHostController,
        message: String,
        type: SupportInitMessageType,
        activityId: Int
    )

    fun routToMap(intent: Intent)

    fun routToMap(
        id: Int,
        latitude: Double,
        longitude: Double,
        place: String
    )

    fun routContacts()

    fun routBonuses(hostController: NavHostController)

    fun routOffer(id: Int, result: ActivityResultLauncher<Intent>)

    fun routCatalog(hostController: NavHostController)

    /**
     * Receives no NavHostController from the caller, unlike routCatalog and the other graph-based
     * routes.
     */
    fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        vacancyId: Int,
        recommenderType: RecommenderType
    )

    fun routFilters(state: FilterState)

    fun routCall(phone: String)
}
