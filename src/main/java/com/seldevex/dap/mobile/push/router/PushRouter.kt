/*
 * Maps push-notification destinations to Intents for the app's screens, using the injected Context
 * for every Intent it builds. Each rout method only builds and returns an Intent by delegating to
 * the target screen's factory, and starting that Intent is left to the caller. Several methods
 * produce identical Intents, so many push destinations lead to the same screen.
 * notifyMessagesCountChanged is the one method that returns nothing and instead sends an
 * in-process broadcast.
 */
package com.seldevex.dap.mobile.push.router

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.PromoCodeSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.requests.ActivityRequestData
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.PaymentInfoActivity
import com.seldevex.dap.mobile.feature.payments.paymentsList.PaymentsActivity
import com.seldevex.dap.mobile.feature.profile.documents.passportData.PassportDataActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.ui.ProfileDocumentListActivity
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.PromoCodeActivity
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem
import com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity
import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.feature.vacancyItem.ActivityVacancyItem
import com.seldevex.dap.mobile.push.IPushRouter
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import javax.inject.Inject

/**
 * The injected Context is held for the router's whole lifetime and is used both for every Intent
 * and for the LocalBroadcastManager lookup.
 */
class PushRouter @Inject constructor(private val context: Context) : IPushRouter {
    /**
     * Opens MainActivity without a section argument, unlike routProfileBottomNav, routTasks and
     * the other section-specific routes.
     */
    override fun routMainBottomNav(): Intent =
        MainActivity.newIntent(context)

    override fun routMainChatBottomNav(): Intent =
        SupportActivity.newIntent(context)

    override fun routProfileBottomNav(): Intent =
        MainActivity.newIntent(context, MainSectionType.Profile)

    override fun routMainWalletProfile(): Intent =
        MainActivity.newIntent(context, MainSectionType.ProfileWallet)

    /**
     * Goes through MainActivity's task-specific factory rather than opening a task screen
     * directly, and passes the id unchanged.
     */
    override fun routMainTask(id: Int): Intent {
        return MainActivity.newTaskIntent(context, id)
    }

    /**
     * Builds exactly the same Intent as routMainBottomNav, and the two are kept separately, so
     * changing one does not change the other.
     */
    override fun routMainSmz(): Intent =
        MainActivity.newIntent(context)

    override fun routPassport(): Intent =
        PassportDataActivity.newIntent(context)
    override fun routPay(): Intent =
        PaymentInfoActivity.newIntent(context)
    override fun routCategories(): Intent =
        SelectCategoryActivity.newIntent(context)
    override fun routDocuments(): Intent =
        ProfileDocumentListActivity.newIntent(context)

    /**
     * Builds the same Intent as routProfileDocument: the fixed 0 goes in the second position and
     * the id goes in the third.
     */
    override fun routDocumentsApproved(id: Int): Intent {
        return PhotoDocumentInfoActivity.newIntent(context, 0, id)
    }

    /**
     * isRecommender is forwarded under the name recommenderVacancyDecline, while id and state are
     * passed through unchanged.
     */
    override fun routVacancy(
        id: Int,
        state: VacancyState,
        isRecommender: Boolean
    ): Intent {
        return ActivityVacancyItem
            .newIntent(context, id, state, recommenderVacancyDecline = isRecommender)
    }

    /**
     * The request data and completeMode are handed to the request screen as they are.
     */
    override fun routRequestItem(
        data: ActivityRequestData,
        completeMode: Boolean
    ): Intent {
        return ActivityRequestsItem.newIntent(context, data, completeMode)
    }

    override fun routRequestWorker(id: Int): Intent {
        return RequestWorkerActivity.newIntent(context, id)
    }

    /**
     * Uses TaskHoursAcceptActivity's vacancy-id factory, so the argument is treated as a vacancy
     * id rather than a task id.
     */
    override fun routTaskHoursAcceptWithVacancyId(vacancyId: Int): Intent {
        return TaskHoursAcceptActivity.newIntentWithVacancyId(context, vacancyId)
    }

    /**
     * Builds the same Intent as routDocuments.
     */
    override fun routProfileDocuments(): Intent =
        ProfileDocumentListActivity.newIntent(context)

    override fun routProfileDocument(id: Int): Intent {
        return PhotoDocumentInfoActivity.newIntent(context, 0, id)
    }

    /**
     * Every payments-history push opens the screen with needLoadData set to true.
     */
    override fun routPaymentsHistory(type: PaymentsStatus): Intent {
        return PaymentsActivity.newIntent(context, type, needLoadData = true)
    }

    /**
     * The push's dataId is passed on as pushVacancyId.
     */
    override fun routTaskCard(id: Int, dataId: Int, message: String): Intent {
        return TaskCardActivity.newIntent(
            context = context,
            activityWorkflowId = id,
            pushVacancyId = dataId,
            pushMessage = message
        )
    }

    /**
     * Only the workflow id is set here, so the push vacancy id and the message keep the factory's
     * default values.
     */
    override fun routTaskCard(id: Int): Intent {
        return TaskCardActivity.newIntent(
            context = context,
            activityWorkflowId = id
        )
    }

    /**
     * Matches routTaskCard(id), except that source is set to TaskStatusType.Finished.
     */
    override fun routTaskCardCompleted(id: Int): Intent {
        return TaskCardActivity.newIntent(
            context = context,
            activityWorkflowId = id,
            source = TaskStatusType.Finished
        )
    }

    override fun routTasks(): Intent =
        MainActivity.newIntent(context, MainSectionType.Tasks)

    /**
     * The arguments are positional, so they bind to TaskCardActivity.newIntent's parameters in
     * declaration order. Swapping two String parameters in that factory would exchange title and
     * message here without any compile error.
     */
    override fun routTaskScanError(
        id: Int,
        title: String,
        message: String
    ): Intent {
        return TaskCardActivity.newIntent(context, id, title, message)
    }

    /**
     * Passes only the id, positionally, where routTaskCard(id) passes it by name.
     */
    override fun routWorkCompleted(id: Int): Intent {
        return TaskCardActivity.newIntent(context, id)
    }

    override fun notifyMessagesCountChanged(messagesType: String) {
        // messagesType becomes the broadcast action and no extras are attached. Receivers
        // therefore learn only that the count for that type changed, and they must register for
        // exactly that action string.
        val event = Intent(messagesType)

        // LocalBroadcastManager delivers the broadcast only to receivers registered within this
        // app process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(event)
    }

    /**
     * A cancelled recommender task opens MainActivity through its recommender-decline factory with
     * the id, not the vacancy screen used by routVacancy.
     */
    override fun routRecommenderTaskCanceled(id: Int): Intent {
        return MainActivity.newRecommenderVacancyDeclineIntent(
            context,
            id
        )
    }

    /**
     * The id is passed to the marketplace offer card.
     */
    override fun routFavoriteVacancyPushBottomNav(id: Int): Intent {
        return OfferCardActivity.newIntent(context, id)
    }

    override fun routFavoriteVacanciesPushBottomNav(): Intent =
        MainActivity.newIntent(context, MainSectionType.Favorite)


    /**
     * Starts onboarding at the Category step with the executor role. The push's phone goes along as
     * the onboarding phone.
     */
    override fun routOnboardingAdditionalData(phone: String): Intent {
        return OnboardingActivity.newIntent(
            context = context,
            stepType = OnboardingStepType.Category,
            role = UserRole.EXECUTOR,
            phone = phone
        )
    }

    /**
     * Opens the passport photo start screen, which is a different screen from the
     * PassportDataActivity used by routPassport.
     */
    override fun routOnboardingPassport(): Intent =
        PassportPhotoStartScreenActivity.newIntent(context)

    /**
     * Always opens the promo-code screen on the ReferralFriends section.
     */
    override fun routReferralBonus(): Intent =
        PromoCodeActivity.newIntent(context, PromoCodeSectionType.ReferralFriends)

    /**
     * Opens the offers screen with the Main filters view type.
     */
    override fun routOffers(): Intent =
        OffersCommonActivity.newIntent(
            context = context,
            viewType = FiltersViewType.Main
        )

    /**
     * The link is passed unchanged to MainActivity's category-sign factory.
     */
    override fun routCategorySign(link: String): Intent =
        MainActivity.newCategorySignIntent(context, link)
}
