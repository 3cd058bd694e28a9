/*
 * Groups fixed bottom navigation values: a horizontal item padding and a text baseline in dp, both
 * taken from ComposeConstants, plus a 300 ms tween animation spec with FastOutSlowInEasing.
 */
package com.seldevex.dap.mobile.uikit.bottomNavigation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

object BottomNavigationDefaults {
    val BottomNavigationItemHorizontalPadding: Dp = ComposeConstants.Value4.value.dp

    val CombinedItemTextBaseline = ComposeConstants.Value12.value.dp

    val BottomNavigationAnimationSpec: TweenSpec<Float> = TweenSpec(durationMillis = 300, easing = FastOutSlowInEasing)
}
