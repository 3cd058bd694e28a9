/*
 * Draws the onboarding step header as a row of equal bars above optional title and subtitle texts.
 * Two colour resources are resolved once per composition and shared between the bars and the
 * texts. Filled bars and the title use the color_white_solid value, and empty bars and the
 * subtitle use the color_white_70 value. Each text is left out entirely when its string is empty.
 */
package com.seldevex.dap.mobile.uikit.onboardingTopBar.stepIndicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState

/**
 * Onboarding progress: one bar per step, the steps up to [currentStep] filled, then the step's
 * title and subtitle.
 */
@Composable
fun StepIndicator(
    modifier: Modifier = Modifier,
    stepTitle: String,
    stepSubtitle: String,
    currentStep: Int,
    totalSteps: Int,
) {
    val context = LocalContext.current
    // ContextCompat.getColor returns a packed ARGB Int; the bars wrap it in Color(...), while
    // TextContent takes the raw Int.
    val white = ContextCompat.getColor(context, R.color.color_white_solid)
    val whiteDim = ContextCompat.getColor(context, R.color.color_white_70)
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Indices are zero-based, so currentStep = 2 of totalSteps = 4 fills bars 0 and 1 and
            // dims bars 2 and 3. A currentStep of 0 dims every bar, one at or above totalSteps
            // fills them all, and a totalSteps of 0 leaves an empty row.
            repeat(totalSteps) { index ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(4.dp)
                        .background(
                            Color(if (index < currentStep) white else whiteDim),
                            RoundedCornerShape(2.dp)
                        )
                )
            }
        }
        // The extra 8 dp top padding adds to the column's 8 dp spacing, putting the title 16 dp
        // below the bars.
        if (stepTitle.isNotEmpty()) {
            TextContent(
                modifier = Modifier.padding(top = 8.dp),
                state = TextState.SiriusH2,
                text = stepTitle,
                color = white
            )
        }
        // Without a title, the subtitle sits only the column's 8 dp below the bars.
        if (stepSubtitle.isNotEmpty()) {
            TextContent(state = TextState.SiriusTextFieldsMedium, text = stepSubtitle, color = whiteDim)
        }
    }
}
