/*
 * Hosts composable content inside a ShimmerFrameLayout, which sweeps an alpha highlight across it
 * over a coloured background. Several alias parameters are first reduced to one colour, two alphas
 * and one content lambda. getShimmerLayout then creates the layout and installs the Shimmer built
 * by getShimmer.
 */
package com.seldevex.dap.mobile.uikit.shimmer

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.seldevex.dap.mobile.uikit.R

@Composable
fun ShimmerView(
    modifier: Modifier = Modifier,
    @ColorRes color: Int = R.color.color_white,
    duration: Long = 1500,
    intensity: Float = 0.5f,
    baseAlpha: Float = 0.8f,
    highlightAlpha: Float = 0.3f,
    // Other names the callers use for the same inputs; the first non-null one wins.
    @ColorRes colorId: Int? = null,
    @ColorRes backgroundId: Int? = null,
    @ColorRes baseColor: Int? = null,
    @ColorRes bgColorId: Int? = null,
    @ColorRes colorBackground: Int? = null,
    @ColorRes colorResource: Int? = null,
    @ColorRes darkColorRes: Int? = null,
    @ColorRes dimAlphaResId: Int? = null,
    alpha: Float? = null,
    initialAlpha: Float? = null,
    startAlpha: Float? = null,
    targetAlpha: Float? = null,
    endAlpha: Float? = null,
    alphaFadeOut: Float? = null,
    shimmerContent: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    // For example, with colorId null and backgroundId set, backgroundId is used. The plain color
    // parameter applies only when all eight aliases are null.
    val color = colorId ?: backgroundId ?: baseColor ?: bgColorId ?: colorBackground ?: colorResource ?: darkColorRes
        ?: dimAlphaResId ?: color
    val baseAlpha = alpha ?: initialAlpha ?: startAlpha ?: baseAlpha
    val highlightAlpha = targetAlpha ?: endAlpha ?: alphaFadeOut ?: highlightAlpha
    // If neither lambda is given, the shimmer plays over an empty ComposeView.
    val content: @Composable () -> Unit = content ?: shimmerContent ?: {}
    val context = LocalContext.current
    // The factory runs once per view, so later changes to duration, alphas or content do not reach
    // the existing layout. update only calls startShimmer again.
    AndroidView(
        factory = {
            val layout = getShimmerLayout(context, duration, intensity, baseAlpha, highlightAlpha)
            val child = ComposeView(context)
            child.setContent(content)
            layout.addView(child)
            layout
        },
        modifier = modifier
            .background(colorResource(color)),
        update = {
            it.startShimmer()
        }
    )
}

private fun getShimmer(
    duration: Long,
    intensity: Float,
    highlightAlpha: Float,
    alpha: Float
): Shimmer {
    return Shimmer.AlphaHighlightBuilder()
        .setDuration(duration)
        .setIntensity(intensity)
        .setBaseAlpha(alpha)
        .setHighlightAlpha(highlightAlpha)
        .build()
}

private fun getShimmerLayout(
    context: Context,
    duration: Long,
    intensity: Float,
    alpha: Float,
    highlightAlpha: Float
): ShimmerFrameLayout {
    val shimmerFrameLayout = ShimmerFrameLayout(context)
    // getShimmer takes highlightAlpha before alpha, the reverse of this function's order, so the
    // arguments are swapped here to match.
    shimmerFrameLayout.setShimmer(getShimmer(duration, intensity, highlightAlpha, alpha))
    return shimmerFrameLayout
}
