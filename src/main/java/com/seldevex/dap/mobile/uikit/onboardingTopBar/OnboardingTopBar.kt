/*
 * Draws the onboarding header as a Box that layers the navigation bar and step indicator over a
 * full-width image with a purple, bottom-rounded background. Each input may arrive under several
 * parameter names, so each is first collapsed to one non-null value, and only those resolved
 * values reach NavigationBar and StepIndicator.
 */
package com.seldevex.dap.mobile.uikit.onboardingTopBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.onboardingTopBar.stepIndicator.StepIndicator
import com.seldevex.dap.mobile.uikit.utils.statusBarsTop
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Composable for the onboarding top bar.
 * @param title The title shown in the navigation bar.
 * @param currentStep The current step of the onboarding process.
 * @param totalSteps The total number of steps in the onboarding process.
 * @param stepTitle The title of the current step.
 * @param stepSubtitle The subtitle of the current step.
 * @param navigationAction The action of the navigation bar button.
 */
@Composable
fun OnboardingTopBar(
    title: String? = null,
    currentStep: Int? = null,
    totalSteps: Int? = null,
    stepTitle: String? = null,
    stepSubtitle: String? = null,
    navigationAction: (() -> Unit)? = null,
    // Other names the callers use for the same inputs; the first non-null one wins.
    titleScreen: String? = null,
    currentStage: Int? = null,
    currentStepIndex: Int? = null,
    stepsCount: Int? = null,
    maxStep: Int? = null,
    allStages: Int? = null,
    stepIndicatorTitle: String? = null,
    stageTitle: String? = null,
    descTitle: String? = null,
    stepIndicatorDescription: String? = null,
    description: String? = null,
    navigateBack: (() -> Unit)? = null,
) {
    // These locals shadow the parameters of the same names, so from here on they mean the resolved
    // values. The primary name is tried first, then the aliases in written order; for example,
    // currentStep null, currentStage null and currentStepIndex 2 gives 2.
    val title = title ?: titleScreen ?: ""
    val currentStep = currentStep ?: currentStage ?: currentStepIndex ?: 0
    // When no name supplies a value, both step numbers fall back to 0 and the texts to empty
    // strings, so StepIndicator never receives null.
    val totalSteps = totalSteps ?: stepsCount ?: maxStep ?: allStages ?: 0
    val stepTitle = stepTitle ?: stepIndicatorTitle ?: stageTitle ?: descTitle ?: ""
    val stepSubtitle = stepSubtitle ?: stepIndicatorDescription ?: description ?: ""
    // With no action under either name, the navigation button gets an empty lambda, so tapping it
    // runs nothing.
    val navigationAction: () -> Unit = navigationAction ?: navigateBack ?: {}
    // Box draws its children in order, so the image comes first and lies beneath the column.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The background color and rounded bottom corners apply to the image's own bounds, and
        // FillWidth scales the drawable to the full width within the fixed height.
        Image(
            painter = painterResource(R.drawable.onboarding_top_triangle),
            contentDescription = "",
            modifier =
                Modifier
                    .background(
                        color = colorResource(R.color.color_purple),
                        shape =
                            RoundedCornerShape(
                                bottomEnd = ComposeConstants.Value24.value.dp,
                                bottomStart = ComposeConstants.Value24.value.dp,
                            ),
                    ).fillMaxWidth()
                    .height(ComposeConstants.Value216.value.dp),
            contentScale = ContentScale.FillWidth,
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NavigationBar(
                modifier = Modifier.statusBarsTop(),
                state = NavigationBarState.Onboarding,
                title = title,
                navigationButtonAction = navigationAction,
            )
            // Receives the resolved step values; the padding sets it apart from the navigation bar
            // above and from the side edges.
            StepIndicator(
                modifier =
                    Modifier.padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value8.value.dp,
                        end = ComposeConstants.Value16.value.dp,
                        bottom = ComposeConstants.Value16.value.dp,
                    ),
                stepTitle = stepTitle,
                stepSubtitle = stepSubtitle,
                currentStep = currentStep,
                totalSteps = totalSteps,
            )
        }
    }
}
