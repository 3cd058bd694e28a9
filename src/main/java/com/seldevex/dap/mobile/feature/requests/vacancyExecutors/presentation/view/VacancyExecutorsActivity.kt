/*
 * Hosts a Compose screen for inviting executors to a vacancy. It relays the screen's events to
 * VacancyExecutorsViewModel and copies that model's LiveData states into
 * VacancyExecutorsViewModelScreen, which the screen reads. newIntent packs the executors, the
 * invite state and the two counters into extras, and setupFragment reads them back to open the
 * model. Observation and fragment-result listeners are registered inside a LaunchedEffect, so they
 * start after the first composition. Invite outcomes reported by bottom sheets come back as keyed
 * fragment results, which show snackbars and reload the list.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskInviteExecutorResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.viewModel.VacancyExecutorsViewModelScreen
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.viewModel.VacancyExecutorsViewModel
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.viewModel.VacancyExecutorsViewModelState
import com.seldevex.dap.mobile.helpers.extensions.hideSoftKeyboard
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorInviteState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import timber.log.Timber

class VacancyExecutorsActivity : BaseActivity() {

    /**
     * Handles loading, invites and navigation, and is built through viewModelFactory;
     * viewModelScreen uses the default factory and only holds the UI state passed to
     * VacancyExecutorsScreen.
     */
    private val viewModel: VacancyExecutorsViewModel by viewModels { viewModelFactory }
    private val viewModelScreen: VacancyExecutorsViewModelScreen by viewModels()

    /**
     * Starts true and is reset to true on every segment change, so the next navigationSearch
     * callback is dropped and only later ones reach viewModel.search.
     */
    private var isFirstSearch = true
    private val resource = TaskInviteExecutorResource()

    companion object {

        private const val EXECUTORS_ROUTE = "Executors"

        // The extra keys written here must match those read in setupFragment; count and countMax
        // default to 0 when the caller omits them.
        fun newIntent(
            context: Context,
            executors: Executors,
            state: ExecutorInviteState = ExecutorInviteState.Default,
            count: Int = 0,
            countMax: Int = 0 // лимит приглашений сотрудников в проект
        ): Intent {
            val intent = Intent(context, VacancyExecutorsActivity::class.java)
            intent.putExtra("invites", executors)
            // The enum is stored by name and restored with valueOf, so renaming an
            // ExecutorInviteState constant breaks intents built before the change.
            intent.putExtra("invitesState", state.name)
            intent.putExtra("invitesCount", count)
            intent.putExtra("invitesCountMax", countMax)
            return intent
        }
    }

    override fun onHandleOnBackPressed() {
        // Back press is intentionally ignored on this screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resizes the window when the soft keyboard opens, so the search field and list are not
        // hidden behind it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setupFragment()
    }

    override fun onStop() {
        // Hides the keyboard before the activity stops, so it does not stay open once the screen
        // leaves the foreground.
        hideSoftKeyboard()
        super.onStop()
    }

    private fun setupFragment() {
        setContentWithLinkHandler {
            // Held in remembered state but never reassigned here, so the graph always starts at
            // EXECUTORS_ROUTE.
            val startDestination = remember { mutableStateOf(EXECUTORS_ROUTE) }
            val navController = rememberNavController()

            val executors: Executors = intent.getExtra<Executors>("invites", Executors::class.java)
            // valueOf throws IllegalArgumentException if the stored string is not the name of an
            // ExecutorInviteState constant.
            val inviteState: ExecutorInviteState =
                ExecutorInviteState.valueOf(intent.getExtraString("invitesState"))
            val countInvites: Int = intent.getExtraInt("invitesCount")
            val countInvitesMax: Int = intent.getExtraInt("invitesCountMax")

            LaunchedEffect(Unit) {
                // The third argument is the search value; the first open passes 0, while
                // segmentSelected later passes the chosen segment instead.
                viewModel.openScreen(
                    executors,
                    inviteState,
                    0,
                    countInvites,
                    countInvitesMax,
                )
                // Both registrations run in the effect, after openScreen has been called; they are
                // bound to this activity's lifecycle.
                observeState()
                setupInviteDialogListener(executors, inviteState, countInvites, countInvitesMax)
            }

            MainHost(
                navController = navController,
                startDestination = startDestination.value,
                executors,
                inviteState,
                countInvites,
                countInvitesMax,
            )
        }
    }

    /**
     * Each state maps to one screen-model update or one UI action; ClearState only logs, and
     * SetupList and SetupListCompleted both replace the list through setItems.
     */
    internal fun observeState() {
        viewModel.getState().observe(this) { state ->
            when (state) {

                VacancyExecutorsViewModelState.ClearState -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }

                is VacancyExecutorsViewModelState.SetupBottomLoad -> {
                    viewModelScreen.setLoadingBottom(state.show)
                }

                is VacancyExecutorsViewModelState.SetupError -> {
                    viewModelScreen.setError(state.message)
                }

                is VacancyExecutorsViewModelState.SetupList -> {
                    viewModelScreen.setItems(state.data)
                }

                is VacancyExecutorsViewModelState.SetupListCompleted -> {
                    viewModelScreen.setItems(state.data)
                }

                is VacancyExecutorsViewModelState.SetupScreenItem -> {
                    viewModelScreen.setScreenItem(state.item, state.items)
                }

                is VacancyExecutorsViewModelState.SetupState -> {
                    viewModelScreen.setState(state.state)
                }

                is VacancyExecutorsViewModelState.SetupUser -> {
                    viewModelScreen.updateUser(state.phone, state.id, state.state)
                }

                is VacancyExecutorsViewModelState.InviteSuccessState -> {
                    showSuccessMessage(state.message)
                }

                is VacancyExecutorsViewModelState.InviteErrorState -> {
                    // Unlike the success states, invite errors go through showErrorMessage with
                    // the ErrorInvite snackbar style.
                    showErrorMessage(state.error, state = SnackbarState.ErrorInvite)
                }

                is VacancyExecutorsViewModelState.SetupSuccess -> {
                    showSuccessMessage(state.message)
                }

                is VacancyExecutorsViewModelState.SetupSheet -> {
                    // Sheets requested by the model are shown here, and their results come back
                    // through the listeners set in setupInviteDialogListener.
                    showSheet(state.item)
                }

                is VacancyExecutorsViewModelState.SetupInvitesCount -> {
                    viewModelScreen.setInvite(state.text)
                }
            }
        }
    }

    /**
     * Declares a graph with a single route; every user action on the screen is forwarded as a
     * callback to the matching viewModel method.
     */
    @Composable
    fun MainHost(
        navController: NavHostController,
        startDestination: String,
        executors: Executors,
        inviteState: ExecutorInviteState,
        countInvites: Int,
        countInvitesMax: Int,
    ) {
        NavHost(navController = navController, startDestination = startDestination) {
            composable(route = EXECUTORS_ROUTE) {
                // The invite callbacks differ only in the boolean passed to inviteExecutor: false
                // for a first invite, true for a repeat. navigationSearch calls viewModel.search
                // only when isFirstSearch is false and then clears the flag. For example, after a
                // segment switch the first search call is dropped and the second one runs.
                VacancyExecutorsScreen(
                    viewModel = viewModelScreen,
                    segmentSelected = { search ->
                        isFirstSearch = true
                        viewModel.openScreen(
                            executors,
                            inviteState,
                            search,
                            countInvites,
                            countInvitesMax,
                        )
                    },
                    navigationBack = {
                        hideSoftKeyboard()
                        viewModel.goBack()
                    },
                    navigationInviteNew = { phone -> viewModel.goInvite(phone) },
                    navigationInvite = { user -> viewModel.inviteExecutor(user, false) },
                    navigationInviteRepeat = { user -> viewModel.inviteExecutor(user, true) },
                    navigationFocusSearch = {},
                    navigationLoadMore = { query -> viewModel.loadMore(query) },
                    navigationInviteDelete = { query, item -> viewModel.deleteExecutor(query, item) },
                    navigationSearch = { search ->
                        if (!isFirstSearch) viewModel.search(search)
                        isFirstSearch = false
                    },
                    navigationCopy = { user -> viewModel.goCopyUserId(user.id) },
                    navigationInviteBusy = { viewModel.goBusyUser() },
                )
            }
        }
    }

    /**
     * Opens the sheet as a full-height bottom sheet under the tag "Sheet".
     */
    private fun showSheet(item: SheetItem) {
        val bottom = Sheet.newInstance(item, SheetState.DefaultFull)
        bottom.show(supportFragmentManager, "Sheet")
    }

    /**
     * Registers five listeners tied to this activity's lifecycle; registering again with the same
     * request key replaces the earlier listener instead of adding a second one.
     */
    internal fun setupInviteDialogListener(
        executors: Executors,
        inviteState: ExecutorInviteState,
        countInvites: Int,
        countInvitesMax: Int,
    ) {

        // Closing or cancelling the invite sheet only hides the keyboard, which the sheet's input
        // field may have left open.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET_INVITE",
            this
        ) { _, _ ->
            hideSoftKeyboard()
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_CANCEL_ACTION_SHEET_INVITE",
            this
        ) { _, _ ->
            hideSoftKeyboard()
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INVITE_ERROR_ACTION_SHEET_INVITE",
            this
        ) { _, _ ->
            showSuccessMessage(resource.getSnackbarError(), state = SnackbarState.ErrorInvite)
        }

        // On success the sheet returns the invited phone under "phoneKey", and the list is
        // reloaded with the original extras plus that phone.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_INVITE_SUCCESS_ACTION_SHEET_INVITE",
            this
        )
        { _, bundle ->
            val phone = bundle.getExtraString("phoneKey")
            showSuccessMessage(resource.getSnackbarSuccess(), state = SnackbarState.SuccessInvite)
            // Reuses the values captured from the intent in setupFragment, so the reload keeps the
            // same executors, state and limits as the first open.
            viewModel.openScreenAfterSuccess(
                executors,
                inviteState,
                countInvites,
                countInvitesMax,
                phone,
                1
            )
        }

        // Here the sheet returns a whole ExecutorItem under "userKey" instead of only a phone.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_INVITE_SUCCESS_LAZY_ACTION",
            this
        )
        { _, bundle ->
            val user = bundle.getExtra("userKey", ExecutorItem::class.java)
            showSuccessMessage(resource.getSnackbarSuccess(), state = SnackbarState.SuccessInvite)
            // Sends the invite for the returned user first; the reload that follows uses that
            // user's phone.
            viewModel.inviteExecutorLazy(
                user,
            )
            viewModel.openScreenAfterSuccessLazy(
                executors,
                inviteState,
                countInvites,
                countInvitesMax,
                user.phone,
                1
            )
        }
    }
}
