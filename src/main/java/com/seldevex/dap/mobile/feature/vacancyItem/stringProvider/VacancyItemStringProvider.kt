/*
 * Resolves the vacancy screen's localized texts from resources through the injected Context. It
 * also builds the bottom sheet items for the recommender cancel and fail cases, and matches server
 * messages against known "cannot take vacancy" errors. Every string is looked up when its method
 * is called, so results follow the Context's current configuration. The two recommender resource
 * objects are created once per provider and shared by the sheet builders.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.stringProvider

import android.content.Context

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.recommender.RecommenderCancelTaskResource
import com.seldevex.dap.mobile.config.screens.data.resources.recommender.RecommenderFailGetTaskResource
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import javax.inject.Inject

class VacancyItemStringProvider  @Inject constructor(
    private val context: Context
) {
    /**
     * These are created once with the provider and supply the titles, texts and button labels for
     * the two recommender sheets.
     */
    private val recommenderCancelResource = RecommenderCancelTaskResource()
    private val recommenderResource = RecommenderFailGetTaskResource()

    fun vacancyExpired() = context.getString(R.string.vacancy_item_fragment_vacancy_expired)

    fun vacancyRejected() = context.getString(R.string.vacancy_item_fragment_vacancy_rejected)

    fun vacancyCompleted() =
        context.getString(R.string.vacancy_item_fragment_vacancy_already_completed)

    fun vacancyAccept() =
        context.getString(R.string.vacancy_item_presenter_accept_vacancy_dialog_description)

    fun vacancyRemoved() = context.getString(R.string.vacancy_item_presenter_vacancy_removed)

    fun vacancyApproved() =
        context.getString(R.string.vacancy_item_presenter_vacancy_approved_thanks)

    fun documentsChecking() =
        context.getString(R.string.vacancy_item_presenter_dialog_your_documents_checking)

    /**
     * name fills the format argument of the resource string, for example a string like "Want %s?"
     * with "Anna" gives "Want Anna?".
     */
    fun wantWork(name: String) =
        context.getString(R.string.vacancy_item_presenter_want_work_dialog_description, name)

    fun waitingForAnswer() =
        context.getString(R.string.vacancy_item_presenter_waiting_for_answer)

    fun ok() =
        context.getString(R.string.vacancy_item_fragment_ok)

    fun yes() =
        context.getString(R.string.vacancy_item_presenter_yes)

    fun no() =
        context.getString(R.string.vacancy_item_presenter_no)

    /**
     * The id is used twice: as text inside the message, and as "vacancyId" in the arguments bundle
     * so the sheet's handler can read it back. The date and brand strings go into the text exactly
     * as passed.
     */
    fun getRecommenderCancelSheetItem(
        date: String,
        brand: String,
        id: Int
    ): SheetItem {
        return SheetItem(
            title = recommenderCancelResource.title,
            text = recommenderCancelResource.getText(
                date,
                brand,
                id.toString()
            ),
            buttonMain = recommenderCancelResource.button,
            localImage = R.drawable.recommender_task_cancel_image,
            type = SheetType.RecommenderCancelTask,
            arguments = bundleOf("vacancyId" to id)
        )
    }

    /**
     * Unlike the cancel sheet, this text is fixed and has no date, brand or id in it. The id
     * travels only in the arguments bundle.
     */
    fun getRecommenderSheetItem(id: Int): SheetItem {
        return SheetItem(
            title = recommenderResource.title,
            text = recommenderResource.text,
            buttonMain = recommenderResource.button,
            localImage = R.drawable.recommender_task_cancel_image,
            type = SheetType.RecommenderFailGetTask,
            arguments = bundleOf("vacancyId" to id)
        )
    }

    /**
     * The three error texts are resolved on each call, so the comparison uses the current locale's
     * wording.
     */
    fun isError(message: String): Boolean {
        val cannotTakenError = context.getString(R.string.fragment_offer_card_vacancy_cannot_taken_error)
        val alreadyTakenError = context.getString(R.string.fragment_offer_card_vacancy_already_taken_error)
        val needAnotherFinishedError =
            context.getString(R.string.fragment_offer_card_vacancy_need_another_finished_task_error)

        // The match is exact and case-sensitive, so a message with extra spaces or different
        // letter case returns false, and so does an empty message.
        return listOf(cannotTakenError, alreadyTakenError, needAnotherFinishedError)
            .any { message == it }
    }

    /**
     * Returns the date pattern stored as a string resource, so the pattern can differ per locale.
     */
    fun getRecommenderDateFormat(): String {
        return context.getString(R.string.bottom_sheet_recommend_task_cancel_format)
    }
}
