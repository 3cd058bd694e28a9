/*
 * Holds composable lambdas for the director code screen. One draws a progress indicator padded
 * from the end edge. The other builds the screen with fixed sample texts, a fresh view model and
 * no-op navigation callbacks.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.data.DirectorCodeScreenData
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.viewModel.DirectorCodeScreenViewModel
import com.seldevex.dap.mobile.uikit.progressView.Progress
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Suppress("unused")
object ComposableSingletonsDirectorCodeScreenKt {
    /**
     * Shows the progress indicator at 1f, with end padding of ComposeConstants.Value56 converted
     * to dp.
     */
    internal val `lambda$409619543`: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(end = ComposeConstants.Value56.value.dp)) {
            // remember keeps one state object across recompositions, so the progress value stays
            // at 1f.
            Progress(remember { mutableFloatStateOf(1f) })
        }
    }

    /**
     * Creates a new DirectorCodeScreenViewModel each time this lambda composes, and passes empty
     * lambdas so that every navigation action does nothing.
     */
    private val `lambda$611723618`: @Composable () -> Unit = {
        val model = DirectorCodeScreenViewModel()
        val data = DirectorCodeScreenData(
            title = "Введите код компании",
            text = "Вы можете уточнить код компании у своего руководителя или обратиться в нашу поддержку",
            textInput = "Например, FDRYG6BH",
            textSupportLink = "Чат с поддержкой",
            textButton = "Продолжить",
            textLink = "Регистрация новой компании"
        )

        DirectorCodeScreen(
            item = data,
            viewModel = model,
            navigateBack = {},
            navigateCode = {},
            navigateLink = {},
            navigateInput = {},
            navigateSupport = {}
        )
    }
}
