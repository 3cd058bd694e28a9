/*
 * Connects the profile document list screen to its view model. It sends the open-screen event
 * once. It reloads the list each time the lifecycle reaches RESUMED, including every return to the
 * foreground. It also forwards clicks and navigation to the view model, along with the nav
 * controller where one is needed.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel.ProfileDocumentListViewModel
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.ProfileDocumentListScreen
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.viewModel.ProfileDocumentListScreenViewModel
import timber.log.Timber

@Composable
fun DocumentsRouteScreen(
    viewModelScreen: ProfileDocumentListScreenViewModel,
    viewModel: ProfileDocumentListViewModel,
    navController: NavHostController,
    navigationBack: (() -> Unit)? = null,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collects the lifecycle state as Compose state, so each change recomposes and relaunches the
    // keyed effect below.
    val state = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    LaunchedEffect(Unit) { viewModel.eventOpenScreen() }


    // The state is the key, so the effect restarts on every transition. Only RESUMED loads data,
    // and every other state only writes a debug log.
    LaunchedEffect(state.value) {
        when (state.value) {
            Lifecycle.State.RESUMED -> viewModel.loadData()
            else -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )
        }
    }

    // When no navigationBack is given, back navigation goes through the view model's routBack with
    // the nav controller.
    return ProfileDocumentListScreen(
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        onClick = {
            viewModel.openDocument(
                navController, it
            )
        },
        navigationAction = navigationBack ?: { viewModel.routBack(navController) },
        navigationInfoInstruction = { viewModel.goToInstructions() },
        navigationCloseInstruction = { viewModel.closeInstructions() },
    )

}
