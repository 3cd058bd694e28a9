package com.seldevex.dap.mobile.feature.questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.help.HelpResource
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.questions.presentation.ui.QuestionsScreen
import com.seldevex.dap.mobile.feature.questions.presentation.ui.viewModel.QuestionsScreenViewModel
import com.seldevex.dap.mobile.feature.questions.presentation.viewModel.QuestionsViewModel
import com.seldevex.dap.mobile.feature.questions.presentation.viewModel.QuestionsViewModelState
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.help.HelpInfoDialog
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.TutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.CloseMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TitleMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.questions.data.QuestionItem
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import timber.log.Timber

class QuestionsActivity : BaseSheetActivity() {

    /**
     * Built by the base class factory, while the screen view model uses the default one; both
     * outlive configuration changes.
     */
    internal val viewModel: QuestionsViewModel by viewModels { viewModelFactory }
    private val viewModelScreen: QuestionsScreenViewModel by viewModels()
    private val resourceHelp = HelpResource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog result listeners are registered on every creation, so a dialog kept across
        // recreation still reaches this activity; state is observed last.
        setupFragment()
        setupTutorialDialogListener()
        setupDeleteDialogListener()
        observeState()
    }

    private fun observeState() = viewModel.state.observe(this) {
        when (it) {

            // Loading hides the chat entry, and HideLoading and SetupQuestions show it again.
            // SetupError only clears loading and leaves chat visibility as it was.
            QuestionsViewModelState.Loading -> {
                viewModelScreen.loading = true
                viewModelScreen.chatVisible = false
            }

            QuestionsViewModelState.HideLoading -> {
                viewModelScreen.loading = false
                viewModelScreen.chatVisible = true
            }

            is QuestionsViewModelState.SetupQuestions -> setupQuestions(it.questions)
            is QuestionsViewModelState.SetupError -> {
                viewModelScreen.loading = false
                showErrorMessage(it.message)
            }

            is QuestionsViewModelState.SetupTutorials -> showTutorialDialog(ArrayList(it.list))
            is QuestionsViewModelState.SetupDeleteButton -> viewModelScreen.deleteVisible = it.visible
            is QuestionsViewModelState.SetupDeleteDelayButton -> viewModelScreen.supportTextVisible = it.visible
            is QuestionsViewModelState.ShowSnackbarSuccess -> showSuccessMessage(it.message)
            QuestionsViewModelState.SetupHelpDialog -> showHelpDialog()
            is QuestionsViewModelState.ShowDeleteDialog -> showDeleteDialog(it.item)

            // No view change for this state; it is only logged.
            QuestionsViewModelState.ClearState -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )
        }
    }

    private fun setupFragment() {
        // Read once before composition, so the effect below always sees the same role. newIntent
        // writes this extra as role.value.
        val role = UserRole.getValue(intent.getExtraString(USER_ROLE))
        setContentWithLinkHandler {
            // Keyed on Unit, so it runs when the content enters composition, not on
            // recompositions. A recreated activity loads the questions again.
            LaunchedEffect(key1 = Unit) {
                viewModel.loadQuestions(role)
                setupData(role)
            }

            QuestionsScreen(
                viewModel = viewModelScreen,
                goBack = { viewModel.goBack() },
                goToSupport = { viewModel.goToSupport() },
                goToDelete = { viewModel.navigateDeleteDialog() },
                goToTutorial = { list, item -> viewModel.openQuestion(list, item) },
            )
        }
    }

    internal fun setupData(role: UserRole) {
        viewModelScreen.item = viewModel.getScreenItem(role)
    }

    private fun setupQuestions(items: List<QuestionItem>) {
        viewModelScreen.loading = false
        viewModelScreen.chatVisible = true
        viewModelScreen.questions = items
    }

    private fun showTutorialDialog(items: ArrayList<TutorialItem>) {
        viewModelScreen.loading = false
        // An empty list gives an empty title instead of failing.
        val title = items.firstOrNull()?.title.orEmpty()
        val buttonText = getString(R.string.fragment_questions_support_chat)
        TutorialDialog
            .newInstance(
                item = TutorialsData(
                    items = items,
                    title = title,
                    button = buttonText,
                    mode = TitleMode.ItemsTitle,
                    closeMode = CloseMode.Close
                )
            )
            .show(supportFragmentManager, "TutorialDialog")
    }

    private fun showHelpDialog() {
        viewModelScreen.loading = false
        HelpInfoDialog.newInstance(resourceHelp.clientInstructionsText, resourceHelp.clientInstructionsButtonText).show(supportFragmentManager, "HelpInfoDialog")
    }

    private fun setupTutorialDialogListener() {
        setupTutorialDialogListener(
            goSupport = { viewModel.goToSupport() },
            goCopyLink = { link -> viewModel.navigateCopyLink(link) },
        )
    }

    private fun showDeleteDialog(item: DialogItem) {
        Dialog.newInstance(item).show(supportFragmentManager, "Dialog")
    }


    private fun setupDeleteDialogListener() {
        with(supportFragmentManager) {
            // The keys are plain strings and must match the ones Dialog sets its result under.
            // Each listener is tied to this activity's lifecycle.
            setFragmentResultListener("RESULT_DIALOG_POSITIVE", this@QuestionsActivity) { _, _ -> viewModel.abortDeleteAccount() }
            setFragmentResultListener("RESULT_DIALOG_NEGATIVE", this@QuestionsActivity) { _, _ -> viewModel.navigateDeleteAccount() }
        }
    }

    companion object {

        private const val USER_ROLE = "userRole"

        /**
         * The role defaults to CLIENT and is stored as role.value, which setupFragment maps back
         * through UserRole.getValue.
         */
        fun newIntent(context: Context, role: UserRole = UserRole.CLIENT): Intent {
            return Intent(context, QuestionsActivity::class.java).apply {
                putExtra(USER_ROLE, role.value)
            }
        }
    }
}
