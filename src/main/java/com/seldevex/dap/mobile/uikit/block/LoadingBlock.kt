/*
 * Shows a full-screen loading screen: a clock image, a centered title and text taken from a
 * LoadingBlockItem, and below them a list with one LoaderText per loading stage. The stages arrive
 * as a Compose State, so when the caller replaces its value the list recomposes with the new
 * titles and states. Test tags on the root and on each part let UI tests locate them.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.LoadingBlockItem
import com.seldevex.dap.mobile.uikit.block.data.LoadingItem
import com.seldevex.dap.mobile.uikit.clocks.ClockImage
import com.seldevex.dap.mobile.uikit.loaderText.LoaderText
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.itemPosition

/**
 * Экран загрузки: часы, заголовок, текст и список этапов загрузки
 */
@Composable
fun LoadingBlock(
    item: LoadingBlockItem,
    items: State<List<LoadingItem>>
) {
    // ContextCompat gives an Int color, the form TextContent takes. The root background instead
    // uses colorResource, which yields a Compose Color.
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val paddingHorizontal = ComposeConstants.Value16.value.dp
    val paddingTop = ComposeConstants.Value24.value.dp
    val paddingTotal = ComposeConstants.Value8.value.dp
    // The white background covers the whole screen, and the "LoadingBlock" tag marks the root for
    // tests.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_white_solid))
            .testTag("LoadingBlock"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // fillMaxWidth together with CenterHorizontally centers the clock across the screen.
            // The top padding sets its distance from the top edge.
            ClockImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ComposeConstants.Value60.value.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag("ClockImage")
            )

            // The title gets side and top padding only, because the text below supplies the gap
            // under it.
            TextContent(
                text = item.title,
                state = TextState.H3,
                alignState = AlignState.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = paddingHorizontal,
                        end = paddingHorizontal,
                        top = paddingTop
                    )
                    .testTag("Title"),
                colorText = textColor
            )

            // padding(paddingHorizontal) pads all four sides, which gives the space above this
            // text and before the list.
            TextContent(
                text = item.text,
                state = TextState.Small,
                alignState = AlignState.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingHorizontal)
                    .testTag("Text"),
                colorText = textColor
            )

            // The Column does not scroll, so the list is measured in the height left below the
            // header, and only the stages scroll. spacedBy puts a paddingHorizontal gap between
            // stages, but not before the first stage or after the last.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = paddingHorizontal, vertical = paddingTotal)
                    .fillMaxWidth()
                    .testTag("LoaderList"),
                verticalArrangement = Arrangement.spacedBy(paddingHorizontal)
            ) {
                // Reading items.value here ties the list to the State. An empty list shows no rows
                // while the header still appears. Each row passes its index to itemPosition.
                itemsIndexed(items.value) { index, it ->
                    LoaderText(
                        text = it.title,
                        state = it.state,
                        modifier = Modifier
                            .fillMaxWidth()
                            .itemPosition(index)
                    )
                }
            }
        }
    }
}
