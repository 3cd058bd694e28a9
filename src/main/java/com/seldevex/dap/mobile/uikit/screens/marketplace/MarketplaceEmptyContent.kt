/*
 * Builds the marketplace's empty-list views from one shared picture followed by centred texts.
 * Each variant is a top-aligned, full-width column with 16 dp side margins and test tags on the
 * container, the picture and the texts. The variants differ only in what follows the picture: a
 * text with an optional link, a text with a button that reports MarketplaceState.Empty, or a title
 * with a description. A separate shimmer row stands in for the quick filter chips while they load.
 */
package com.seldevex.dap.mobile.uikit.screens.marketplace

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceState
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState

// Empty states of the offers list and the quick filters placeholder.

@Composable
private fun EmptyImage(modifier: Modifier = Modifier) {
    // heightIn caps the picture at 192 dp but lets a smaller drawable keep its own size.
    Image(
        painter = painterResource(id = R.drawable.ic_empty_marketplace),
        contentDescription = "",
        modifier = modifier
            .heightIn(max = 192.dp)
            .testTag("Icon")
    )
}

/**
 * No offers: the picture, the text and, when given, the link to the permanent vacancies.
 */
@Composable
fun EmptyDefaultContent(
    modifier: Modifier = Modifier,
    text: String,
    permanentText: String,
    navigationAction: () -> Unit,
) {
    val context = LocalContext.current
    // Remembering keeps a single interaction source across recompositions. It is paired with
    // indication = null below, so the link shows no press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("Empty"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        EmptyImage()
        // This text has only top padding; any gap below it comes from the link's own padding.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .testTag("Text"),
            state = TextState.SiriusTextFieldsMedium,
            alignState = AlignState.Center,
            color = ContextCompat.getColor(context, R.color.color_black_120),
            text = text
        )
        // With an empty permanentText there is no link, so navigationAction cannot fire; in
        // MarketplaceContent that action is clickReload.
        if (permanentText.isNotEmpty()) {
            // clickable comes before padding in the chain, so the 16 dp padding lies inside the
            // tap area and widens the target around the text.
            TextContent(
                modifier = Modifier
                    .clickable(interactionSource = interactionSource, indication = null, onClick = navigationAction)
                    .fillMaxWidth()
                    .padding(16.dp)
                    .testTag("PermanentVacanciesLink"),
                state = TextState.SiriusButtonsSmall,
                alignState = AlignState.Center,
                color = ContextCompat.getColor(context, R.color.color_purple_100),
                text = permanentText
            )
        }
    }
}

/**
 * No offers for a guest: the picture, the text and the button that leads to sign-in, which
 * reports the list as empty.
 */
@Composable
fun EmptyNotAuthContent(
    modifier: Modifier = Modifier,
    text: String,
    emptyButton: String,
    onMarketplaceState: (MarketplaceState) -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("Empty"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        EmptyImage()
        // Vertical padding here puts 24 dp both above and below the text, which also keeps the
        // button 24 dp away from it.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp)
                .testTag("Text"),
            state = TextState.SiriusTextFieldsMedium,
            alignState = AlignState.Center,
            color = ContextCompat.getColor(context, R.color.color_black_120),
            text = text
        )
        // The button always shows, whatever emptyButton holds. It only reports
        // MarketplaceState.Empty and leaves the response to the caller.
        ActiveButton(
            text = emptyButton,
            state = ButtonState.LargePurple,
            onClick = { onMarketplaceState(MarketplaceState.Empty) }
        )
    }
}

/**
 * No offers for a guest coming from the new onboarding: the picture, a title and a description.
 */
@Composable
fun EmptyNewOnboardingNotAuthContent(
    modifier: Modifier = Modifier,
    text: String,
    subText: String,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("Empty"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        EmptyImage()
        // The title uses the larger SiriusH3 style and the color_black_140 colour, 24 dp below the
        // picture.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .testTag("Title"),
            state = TextState.SiriusH3,
            alignState = AlignState.Center,
            color = ContextCompat.getColor(context, R.color.color_black_140),
            text = text
        )
        // The description sits 16 dp under the title in the lighter color_black_120 colour used by
        // the other variants' texts.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .testTag("Text"),
            state = TextState.SiriusTextFieldsMedium,
            alignState = AlignState.Center,
            color = ContextCompat.getColor(context, R.color.color_black_120),
            text = subText
        )
    }
}

/**
 * Placeholder row of quick filter chips while the filters load.
 */
@Composable
fun QuickFiltersShimmerContent() {
    // ShimmerView receives the chip row as its content and spans the full width.
    ShimmerView(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Four chips of 88 dp with three 8 dp gaps take 4 × 88 + 3 × 8 = 376 dp, plus 32 dp of
            // side padding.
            repeat(4) {
                // A 16 dp corner radius on a 32 dp tall chip is half its height, so both ends are
                // fully rounded; the same radius is passed as cornerRadius as well.
                ShimmerItemView(
                    modifier = Modifier
                        .width(88.dp)
                        .height(32.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    cornerRadius = 16.dp
                )
            }
        }
    }
}
