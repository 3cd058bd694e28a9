/*
 * Declares what the questions screen's presentation layer can ask for. It covers navigation,
 * loading questions for a role, account-deletion checks and tickets, and help-dialog state. goBack
 * and goToSupport each have an overload that takes a NavHostController.
 */
package com.seldevex.dap.mobile.feature.questions

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeleteSate
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteTaskState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.questions.data.QuestionItem

interface IQuestionsInteractor {

    /**
     * Mutable string map exposed to callers; any code holding the interactor can add or change
     * entries.
     */
    val eventParams: MutableMap<String, String>

    fun goBack()
    fun goBack(hostController: NavHostController)
    fun goToCopyLink(link: String)
    fun goToSupport()
    fun goToSupport(hostController: NavHostController)
    fun goToTutorial(hostController: NavHostController, item: TutorialsData)

    /**
     * Turns an instructions count into a yes-or-no answer; the rule itself lives in the
     * implementation.
     */
    fun checkNeedShowInstructionsDialog(instructionsSize: Int): Boolean
    suspend fun getQuestions(role: UserRole): List<QuestionItem>
    suspend fun checkDeletedState(): UserDeleteSate
    suspend fun createDeleteTicket(): SendDeleteTaskState
    fun updateHelpDialogState()
}
