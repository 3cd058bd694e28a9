/*
 * Two composables draw the empty state of an offers list from caller-supplied texts and navigation
 * lambdas. OffersEmptyContent picks one of three marketplace empty layouts and can float a filter
 * FAB over it. OffersCommonEmptyContent is a self-contained centered column: a height-capped
 * illustration, a title, a description, a filter button and an optional tappable link. Neither
 * function keeps state apart from a remembered interaction source, so every change in the shown
 * content comes from new arguments on recomposition.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.FabButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.buttons.state.FabButtonState
import com.seldevex.dap.mobile.uikit.screens.marketplace.EmptyDefaultContent
import com.seldevex.dap.mobile.uikit.screens.marketplace.EmptyNewOnboardingNotAuthContent
import com.seldevex.dap.mobile.uikit.screens.marketplace.EmptyNotAuthContent
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The lint suppression is needed because this body never reads maxWidth or maxHeight from the
 * constraints scope. The box serves only as a tagged container that centers the column.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun OffersCommonEmptyContent(
    modifier: Modifier,
    permanentText: String,
    emptyTitleText: String,
    emptyDescriptionText: String,
    emptyFilterButton: String,
    navigationFilterAction: () -> Unit,
    navigationPermanent: () -> Unit
) {
    BoxWithConstraints(
        modifier = modifier.testTag("Empty")
    ) {
        // The horizontal spacing is reused as the gap above the description, the button's vertical
        // padding and the link's padding on all sides. The vertical spacing sets the column's top
        // and bottom padding and the gap above the title.
        val paddingMarginHorizontal = ComposeConstants.Value16.value.dp
        val paddingMarginVertical = ComposeConstants.Value24.value.dp
        // Colors are resolved from resources as ARGB ints on each composition and passed to
        // TextContent as textColor.
        val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
        val textLinkColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
        val textDescriptionColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
        // The source is remembered so it survives recompositions. Paired with indication = null on
        // the link, taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    start = paddingMarginHorizontal,
                    top = paddingMarginVertical,
                    end = paddingMarginHorizontal,
                    bottom = paddingMarginVertical,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With weight 1f and fill = false, the column measures the texts and button first and
            // gives this box at most the leftover height. The image therefore shrinks on short
            // screens instead of pushing the button off, and heightIn caps it at Value192 dp on
            // tall ones.
            Box(
                modifier = Modifier
                    .heightIn(
                        max = ComposeConstants.Value192.value.dp
                    )
                    .align(
                        alignment = Alignment.CenterHorizontally
                    )
                    .weight(
                        weight = 1f,
                        fill = false
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                val painter = painterResource(
                    id = R.drawable.ic_empty_marketplace
                )
                // The image fills the box height and takes its width from the drawable's own
                // proportions. For example, a 300×200 drawable in a 150 dp tall box ends up 225 dp
                // wide.
                Image(
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(
                            ratio = painter.intrinsicSize.width / painter.intrinsicSize.height,
                            matchHeightConstraintsFirst = false
                        )
                        .testTag("Icon"),
                    painter = painter,
                    contentDescription = ""
                )
            }
            // Title and description both carry the test tag "Text", so tests can tell them apart
            // only by their order.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = paddingMarginVertical,
                    )
                    .testTag("Text"),
                textState = TextState.SiriusH3,
                alignState = AlignState.Center,
                textColor = textColor,
                text = emptyTitleText
            )
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = paddingMarginHorizontal,
                    )
                    .testTag("Text"),
                textState = TextState.SiriusTextFieldsMedium,
                alignState = AlignState.Center,
                textColor = textDescriptionColor,
                text = emptyDescriptionText
            )
            // The button sits horizontally centered and only as wide as its label, unlike the
            // full-width texts above it.
            ActiveButton(
                modifier = Modifier
                    .align(
                        alignment = Alignment.CenterHorizontally
                    )
                    .wrapContentWidth()
                    .padding(
                        vertical = paddingMarginHorizontal
                    ),
                buttonModifier = Modifier
                    .wrapContentWidth(),
                textButton = emptyFilterButton,
                state = ButtonState.MediumCoral,
                navigationAction = { navigationFilterAction() }
            )
            // An empty permanentText hides the link completely. clickable is applied before
            // padding, so the padded area is part of the tap target.
            if (permanentText.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { navigationPermanent() }
                        )
                        .fillMaxWidth()
                        .padding(
                            all = paddingMarginHorizontal,
                        )
                        .testTag("PermanentVacanciesLink"),
                    textState = TextState.SiriusButtonsSmall,
                    alignState = AlignState.Center,
                    textColor = textLinkColor,
                    text = permanentText
                )
            }
        }
    }
}

/**
 * Layout choice goes in priority order. isNewOnboarding wins regardless of emptyButton. Otherwise
 * a non-empty emptyButton selects the not-authenticated layout, and any other case falls back to
 * the default layout.
 */
@Composable
fun OffersEmptyContent(
    modifier: Modifier,
    emptyText: String,
    emptyButton: String,
    permanentText: String,
    isNewOnboarding: Boolean,
    emptyTitleText: String,
    emptyDescriptionText: String,
    emptyFilterButton: String,
    navigationFilterAction: () -> Unit,
    navigationPermanent: () -> Unit,
    onMarketplaceState: (marketplaceState: MarketplaceState) -> Unit = {}
) {
    // maxHeight here is the height offered by the parent, and it drives only the default layout's
    // bottom padding.
    BoxWithConstraints {
        // Extra bottom space on short screens so the content clears the filter button
        val bottomPadding = if (maxHeight < ComposeConstants.Value720.value.dp) {
            // For example, a 640 dp tall box is under the Value720 threshold and gets the Value40
            // padding, while an 800 dp box gets Value0.
            ComposeConstants.Value40.value.dp
        } else {
            ComposeConstants.Value0.value.dp
        }
        // The column keeps a bare Modifier. The caller's modifier is handed to whichever empty
        // layout is chosen.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (isNewOnboarding) {
                EmptyNewOnboardingNotAuthContent(
                    modifier = modifier,
                    text = emptyTitleText,
                    subText = emptyDescriptionText
                )
            } else {
                if (emptyButton.isNotEmpty()) {
                    // Only this branch forwards onMarketplaceState. Its default of {} makes that
                    // callback optional for callers.
                    EmptyNotAuthContent(
                        modifier = modifier,
                        text = emptyText,
                        emptyButton = emptyButton,
                        onMarketplaceState = onMarketplaceState
                    )
                } else {
                    // The caller's modifier is extended with top and bottom padding here only.
                    // Only this branch uses permanentText and navigationPermanent, which it takes
                    // as navigationAction.
                    EmptyDefaultContent(
                        modifier = modifier.padding(
                            top = ComposeConstants.Value16.value.dp,
                            bottom = bottomPadding
                        ),
                        text = emptyText,
                        permanentText = permanentText,
                        navigationAction = navigationPermanent
                    )
                }
            }
        }
        // The FAB is declared after the column, so it draws on top of it at the bottom center. It
        // is omitted during new onboarding or when the filter label is empty, and in those cases
        // navigationFilterAction is never wired to anything.
        if (isNewOnboarding == false) {
            if (emptyFilterButton.isNotEmpty()) {
                FabButton(
                    modifier = Modifier
                        .align(
                            alignment = Alignment.BottomCenter
                        ),
                    text = emptyFilterButton,
                    state = FabButtonState.Filter,
                    onClick = navigationFilterAction
                )
            }
        }
    }
}
