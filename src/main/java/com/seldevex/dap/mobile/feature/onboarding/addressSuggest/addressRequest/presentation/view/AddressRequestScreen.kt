/*
 * Draws step one of four of onboarding from the view model's item state and shows request errors
 * as a temporary snackbar. Every user action is passed to a caller-supplied callback with the
 * current item.state, so the screen itself makes no navigation decisions. The top bar's back
 * button and the system back gesture both call navigationAction. The error snackbar is cleared by
 * writing an empty string back through setError.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.BeforeLocationSelectContent
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.data.OnboardingLocationState
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.viewModel.OnboardingLocationScreenViewModel
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.onboardingTopBar.OnboardingTopBar
import com.seldevex.dap.mobile.uikit.utils.statusBarsBottom
import kotlinx.coroutines.delay

// Экран запроса адреса
@Composable
fun AddressRequestScreen(
    viewModel: OnboardingLocationScreenViewModel,
    navigationAction: (OnboardingLocationState) -> Unit,
    activeButtonAction: (OnboardingLocationState) -> Unit,
    borderlessButtonAction: (OnboardingLocationState) -> Unit,
    selectLocationAction: (OnboardingLocationState) -> Unit
) {

    // Collecting as state makes the screen recompose whenever the view model emits, so each lambda
    // below passes the item.state from the latest emission.
    val item = viewModel.itemState.collectAsState().value
    val errorState = viewModel.errorState.collectAsState().value

    Box(
        modifier = Modifier
            .statusBarsBottom()
            .fillMaxSize()
            .background(colorResource(R.color.color_white_solid)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Верхняя панель онбординга
            OnboardingTopBar(
                title = item.title,
                currentStep = 1,
                totalSteps = 4,
                stepTitle = item.stepIndicatorTitle,
                stepSubtitle = item.stepIndicatorDescription
            ) { navigationAction(item.state) }

            // Контент экрана
            BeforeLocationSelectContent(
                description = item.description,
                city = item.city,
                activeButtonText = item.activeButtonText,
                borderlessButtonText = item.borderlessButtonText,
                activeButtonAction = { activeButtonAction(item.state) },
                borderlessButtonAction = { borderlessButtonAction(item.state) },
                selectLocationAction = { selectLocationAction(item.state) }
            )
        }

        // Declared after the Column inside the Box, so the snackbar row is drawn over the content,
        // pinned to the bottom centre.
        Row(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Снекбар с ошибкой запроса данных, скрывается через 4 сек.
            if (errorState.isNotEmpty()) {
                SnackbarContent(errorState, SnackbarState.Error)
                // Keyed by the message text: a new message cancels the running timer and starts a
                // fresh 4000 ms one, while emitting the same text again during display keeps the
                // old timer.
                LaunchedEffect(errorState) {
                    delay(4000)
                    // An empty string fails the isNotEmpty check above, removing both the snackbar
                    // and this effect on the next recomposition.
                    viewModel.setError("")
                }
            }
        }

        // Жест назад
        BackHandler(true) {
            // Passing true intercepts every system back press and routes it to the same handler as
            // the top bar, instead of popping the back stack.
            navigationAction(item.state)
        }
    }

}
