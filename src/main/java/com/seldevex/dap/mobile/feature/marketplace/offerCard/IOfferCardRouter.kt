/*
 * Navigation targets of the offer card. Every member is a non-suspending call that returns Unit,
 * so destinations are reached only by side effect. Overloads that take a NavHostController let the
 * caller choose which controller performs the move.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

interface IOfferCardRouter {
    fun routBack()

    fun routBack(
        hostController: NavHostController
    )

    fun routBackByDeeplink(
        extras: Bundle
    )

    fun routBackByTakeOffer()

    fun routTasks()

    /**
     * This takes the link, whereas the interactor's goToTelegram takes none, so the link is
     * supplied on the interactor side before this call.
     */
    fun routTelegram(link: String)

    fun routCategories()

    fun routRegistration()

    fun routPhone(phone: String)

    fun routOffer(offerId: Int)

    fun routOfferta(phone: String)

    fun routMap(
        latitude: Double,
        longitude: Double,
        place: String
    )

    fun routMap(intent: Intent)

    fun routShare(link: String)

    fun routCopyLink(link: String)

    /**
     * Takes the id as a String while the interactor's goToCopyTaskId takes an Int, so a conversion
     * happens before routing.
     */
    fun routCopyTaskId(id: String)

    fun routDeeplinkRegistration(
        result: ActivityResultLauncher<Intent>,
        leadData: LeadData
    )

    fun routLink(link: AppLink)

    fun routInstructions(stories: StoryItem)

    fun routTutorial(item: TutorialsData)

    /**
     * Unlike the other overload, this one takes the tutorial as a String instead of TutorialsData.
     */
    fun routTutorial(item: String, hostController: NavHostController)

    fun routProfileDocumentList()

    fun routProfileDocument(templateId: Int)

    fun routSupportBottomNav()

    /**
     * The interactor's routFilteredMarketplace takes only vacancyId and recommenderType, so
     * filters, link and activityId must come from its side.
     */
    fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        recommenderType: RecommenderType,
        activityId: Int
    )

    fun routAddPassport()

    fun routWebView(
        link: String,
        categoryId: Int,
        courseId: String,
        vacancyId: Int,
        authEnable: Boolean,
    )

    fun routTaskReview(offerId: Int, sourceType: OfferSourceType)

    fun routTaskReview(offerId: Int, sourceType: OfferSourceType, hostController: NavHostController)
}
