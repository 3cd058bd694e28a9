/*
 * Builds an Intent for each destination a push can open, such as a screen, a bottom-navigation tab
 * or an onboarding step. Some methods take an id, message or state so that a specific item opens.
 * notifyMessagesCountChanged is the one member that returns no Intent.
 */
package com.seldevex.dap.mobile.push

import android.content.Intent
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState
import com.seldevex.dap.mobile.core.domain.entity.models.requests.ActivityRequestData
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus

interface IPushRouter {

    fun routMainSmz(): Intent
    fun routMainBottomNav(): Intent
    fun routMainTask(id: Int): Intent
    fun routFavoriteVacanciesPushBottomNav(): Intent
    fun routFavoriteVacancyPushBottomNav(id: Int): Intent
    fun routPassport(): Intent
    fun routPaymentsHistory(type: PaymentsStatus): Intent
    fun routProfileBottomNav(): Intent
    fun routOffers(): Intent
    fun routTasks(): Intent
    fun routProfileDocuments(): Intent
    fun routOnboardingPassport(): Intent
    fun routOnboardingAdditionalData(phone: String): Intent

    fun routProfileDocument(id: Int): Intent
    fun routReferralBonus(): Intent
    fun routTaskCard(id: Int): Intent
    /**
     * This overload of routTaskCard also carries a dataId and a message along with the task id.
     */
    fun routTaskCard(id: Int, dataId: Int, message: String): Intent
    fun routTaskCardCompleted(id: Int): Intent
    fun routWorkCompleted(id: Int): Intent
    fun routTaskScanError(id: Int, title: String, message: String): Intent
    fun routTaskHoursAcceptWithVacancyId(vacancyId: Int): Intent
    /**
     * Passes the VacancyState and the isRecommender flag along with the vacancy id.
     */
    fun routVacancy(id: Int, state: VacancyState, isRecommender: Boolean): Intent
    fun routRequestItem(data: ActivityRequestData, completeMode: Boolean): Intent
    fun routRequestWorker(id: Int): Intent
    fun routDocuments(): Intent
    fun routDocumentsApproved(id: Int): Intent
    fun routCategories(): Intent
    fun routCategorySign(link: String): Intent
    fun routMainChatBottomNav(): Intent
    fun routPay(): Intent
    fun routMainWalletProfile(): Intent
    fun routRecommenderTaskCanceled(id: Int): Intent
    /**
     * It returns nothing, so callers use it only for its effect, keyed by a message type string.
     */
    fun notifyMessagesCountChanged(messagesType: String)
}
