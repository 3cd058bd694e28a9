/*
 * Draws a tappable profile summary: a rating figure beside a star bar, the name below them, and an
 * info icon to the right. It also provides a placeholder layout of two shimmer bars. Both
 * composables take their spacing from ComposeConstants. The profile version reads its data from a
 * ProfileItem and reports taps only through onProfileInfo.
 */
package com.seldevex.dap.mobile.uikit.screens.profile.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileItem
import com.seldevex.dap.mobile.uikit.sheets.RatingBar
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The caller's modifier is applied only to the inner text column, not to the outer clickable row,
 * so sizing or padding passed in affects the text block while the icon sits outside it.
 */
@Composable
fun ProfileInfoContent(
    modifier: Modifier,
    profile: ProfileItem,
    onProfileInfo: () -> Unit
) {
    val spaceBetweenItems12: Dp = ComposeConstants.Value12.value.dp
    val spaceBetweenItems8: Dp = ComposeConstants.Value8.value.dp

    // Resolves the color resource to an ARGB int through the current Context, and the same value
    // is passed to both text items.
    val colorHex = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)

    val textState = TextState.H4_24

    // Remembered so the same interaction source survives recomposition; combined with indication =
    // null, the row reacts to taps without any ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // Tapping anywhere in this row, on the text or on the icon, calls onProfileInfo.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spaceBetweenItems8, Alignment.Start),
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onProfileInfo() }
        )
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(spaceBetweenItems12, Alignment.Top),
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(spaceBetweenItems8, Alignment.Start),
            ) {
                // The rating string is shown as text, while ratingCount separately drives the star
                // bar; the test tags let UI tests find each node.
                TextContent(
                    state = textState,
                    text = profile.rating,
                    colorHex = colorHex,
                    modifier = Modifier.testTag("Rating")
                )

                RatingBar(ratingStars = profile.ratingCount, space = spaceBetweenItems12)
            }

            TextContent(
                state = textState,
                text = profile.name,
                colorHex = colorHex,
                modifier = Modifier.testTag("Name")
            )
        }

        // The icon has no click handler of its own and relies on the enclosing row's click target.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_profile_info),
            contentDescription = "",
            modifier = Modifier.testTag("InfoIcon")
        )
    }
}

@Composable
fun ProfileInfoShimmerContent() {
    val spaceBetweenItems12: Dp = ComposeConstants.Value12.value.dp
    val spaceBetweenItems24: Dp = ComposeConstants.Value24.value.dp

    Column(
        verticalArrangement = Arrangement.spacedBy(spaceBetweenItems12, Alignment.Top),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // A 98 dp by 24 dp bar sits above a full-width 24 dp bar, with 12 dp between them.
        ShimmerItemView(
            modifier = Modifier
                .height(spaceBetweenItems24)
                .width(ComposeConstants.Value98.value.dp)
        )

        ShimmerItemView(
            modifier = Modifier
                .height(spaceBetweenItems24)
                .fillMaxWidth()
        )
    }
}
