/*
 * Binds the messages screen to two view models. On first composition it copies the screen item
 * into the screen view model, then opens the screen and loads messages unless the current back
 * stack entry carries a back-request flag. Each time the lifecycle reaches RESUMED, messages load
 * again with false; other states only log.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.chats.messages.presentation.view.MessagesScreen
import com.seldevex.dap.mobile.feature.chats.messages.presentation.view.viewModel.MessagesScreenViewModel
import com.seldevex.dap.mobile.feature.chats.messages.presentation.viewModel.MessagesViewModel
import timber.log.Timber

@Composable
fun MessagesRouteScreen(
    viewModelScreen: MessagesScreenViewModel,
    viewModel: MessagesViewModel,
    navController: NavHostController
) {
    // Collected as state so each lifecycle change recomposes and restarts the effect keyed on it
    // below.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    // The Unit key runs this once per entry into composition; the screen item is set before the
    // screen is opened.
    LaunchedEffect(Unit) {
        setupData(viewModelScreen, viewModel)
        reloadData(navController, viewModel)
    }

    LaunchedEffect(lifecycleState) {
        when (lifecycleState) {
            Lifecycle.State.RESUMED -> {
                viewModel.loadMessages(false)
            }
            else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
    }

    MessagesScreen(
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        navigationBack = { viewModel.navigateBack(navController) },
        navigationMessage = { message -> viewModel.openItem(message, navController) }
    )
}

private fun setupData(viewModelScreen: MessagesScreenViewModel, viewModel: MessagesViewModel) {
    viewModelScreen.setItem(viewModel.getScreenItem())
}

// Skips reopening and reloading when the screen is reached through a back navigation.
private fun reloadData(navController: NavHostController, viewModel: MessagesViewModel) {
    val backRequestSavedKey = navController.currentBackStackEntry?.savedStateHandle
    // A missing handle or key counts as false, so the default path opens and loads.
    val isBackRequest = backRequestSavedKey?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value ?: false
    // Consumes the flag so the next arrival without a back request reloads normally.
    backRequestSavedKey?.remove<Boolean>("BACK_REQUEST_KEY")
    if (!isBackRequest) {
        viewModel.openScreen()
        viewModel.loadMessages()
    }
}
