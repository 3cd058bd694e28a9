/*
 * Hosts the profile document list screen. A Compose screen reads from
 * ProfileDocumentListScreenViewModel, while user actions are forwarded to
 * ProfileDocumentListViewModel. The activity turns that model's LiveData states into screen-model
 * updates, error alerts and snackbars. Data reloads on every resume, and links returned by the
 * story player dialog become instruction navigation.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect

import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel.ProfileDocumentListViewModel
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel.ProfileDocumentListViewModelState
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.ProfileDocumentListScreen
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.viewModel.ProfileDocumentListScreenViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class ProfileDocumentListActivity : BaseSheetActivity() {

    /**
     * The business view model comes from the injected factory, while the screen view model uses
     * the default factory.
     */
    private val viewModel by viewModels<ProfileDocumentListViewModel> { viewModelFactory }
    private val viewModelScreen by viewModels<ProfileDocumentListScreenViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithLinkHandler {
            // Keyed on Unit, so the result listener is registered once when the composition is
            // entered and not again on every recomposition.
            LaunchedEffect(key1 = Unit, block = { setupInstructionsListener() })
            ProfileDocumentListScreen(
                viewModel = viewModelScreen,
                onClick = { viewModel.openDocument(it) },
                navigationAction = { viewModel.routBack() },
                navigationInfoInstruction = { viewModel.goToInstructions() },
                navigationCloseInstruction = { viewModel.closeInstructions() },
            )
        }
        // Any state set here still reaches the observer added next, because LiveData replays its
        // latest value to new observers.
        viewModel.eventOpenScreen()
        observeState()
    }

    private fun observeState() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is ProfileDocumentListViewModelState.SetupItems -> {
                    viewModelScreen.setShowShimmers(false)
                    viewModelScreen.setDocuments(state.items)
                }

                // Placeholder rows from the view model fill the list while loading, and the
                // shimmer flag switches them to their loading look.
                ProfileDocumentListViewModelState.ShowShimmers -> {
                    val shimmers = viewModel.getShimmersList()
                    viewModelScreen.setDocuments(shimmers)
                    viewModelScreen.setShowShimmers(true)
                }

                is ProfileDocumentListViewModelState.SetupError -> {
                    viewModelScreen.setShowShimmers(false)
                    showErrorAlert(state.message)
                }

                is ProfileDocumentListViewModelState.SetupScreenItem -> {
                    viewModelScreen.setScreenItem(state.item)
                }

                is ProfileDocumentListViewModelState.ShowSnackbarError -> showErrorMessage(state.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the list after returning from the document or
        // passport activities opened by the router.
        viewModel.loadData()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view models only on a real finish, because on rotation they must survive to
        // keep the loaded state.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    override fun onHandleOnBackPressed() {
        viewModel.routBack()
    }

    private fun setupInstructionsListener() {
        // Bound to this lifecycle, so it stops once the activity is destroyed. The request key and
        // link key must match the ones the story dialog uses when it posts its result.
        supportFragmentManager.setFragmentResultListener("RESULT_STORY_PLAYER_DIALOG_OPEN", this) { _, bundle ->
            val link = bundle.getExtraString("RESULT_STORY_PLAYER_DIALOG_OPEN_LINK")
            viewModel.goToInstructionsLink(link)
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, ProfileDocumentListActivity::class.java)
        }
    }

}
