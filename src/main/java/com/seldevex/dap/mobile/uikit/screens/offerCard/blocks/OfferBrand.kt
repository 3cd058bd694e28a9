/*
 * Renders the brand part of an offer card with four stateless composables. Two draw the logo from
 * an OfferCardItem as a circle-clipped image; they differ only in size and test tag. The other two
 * draw a single text line in the same large text style with 16 dp end padding; they differ in
 * color and line limit. The logo functions pass item.logo to ComposeImageViewLoader and draw only
 * when its value is a bitmap.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Draws the logo at 24 dp with an 8 dp gap after it. ContentScale.Crop scales the image to cover
 * the circle and trims the overflow.
 */
@Composable
internal fun OfferBrandSheet(item: OfferCardItem) {
    // The logo is only loaded when a path is present; otherwise nothing is drawn
    val bitmap = if (item.logo.isNotEmpty()) {
        ComposeImageViewLoader.loadImage(url = item.logo).value
    } else {
        null
    }
    // A null result from the loader also skips the Image, so the padding is not laid out either.
    bitmap?.let { imageBitmap ->
        Image(
            bitmap = imageBitmap.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier
                .padding(end = ComposeConstants.Value8.value.dp)
                .size(ComposeConstants.Value24.value.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Same as OfferBrandSheet, but at 32 dp and with a test tag that UI tests can use to find the
 * image.
 */
@Composable
internal fun OfferBrand(item: OfferCardItem) {
    // The logo is only loaded when a path is present; otherwise nothing is drawn
    val bitmap = if (item.logo.isNotEmpty()) {
        ComposeImageViewLoader.loadImage(url = item.logo).value
    } else {
        null
    }
    bitmap?.let { imageBitmap ->
        Image(
            bitmap = imageBitmap.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier
                .padding(end = ComposeConstants.Value8.value.dp)
                .size(ComposeConstants.Value32.value.dp)
                .clip(CircleShape)
                .testTag("OfferCardScreenBrandImage"),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
internal fun OfferBrandNameSheet(item: OfferCardItem, modifier: Modifier) {
    // The end padding is chained after the caller's modifier. The color is resolved from resources
    // on each composition.
    TextContent(
        modifier = modifier.padding(end = ComposeConstants.Value16.value.dp),
        textState = TextState.SiriusTextFieldsLarge,
        node = item.nameBrand,
        color = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    )
}

@Composable
internal fun OfferName(name: String, modifier: Modifier) {
    // Takes a plain string rather than the item, caps the text at two lines and uses color_black
    // instead of color_black_140.
    TextContent(
        modifier = modifier.padding(end = ComposeConstants.Value16.value.dp),
        textState = TextState.SiriusTextFieldsLarge,
        node = name,
        maxLines = 2,
        color = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    )
}
