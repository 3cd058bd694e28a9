/*
 * Shows offer banners as clickable, rounded, cropped images. TaskBanners picks the layout from the
 * list size: one banner is centred, and several go in a horizontally scrolling row. Both layouts
 * get a bitmap from ComposeImageViewLoader, using the remote image when its string is non-empty
 * and the local resource otherwise. A banner with no bitmap yet is not drawn, and each drawn image
 * passes its own banner to onClick.
 */
package com.seldevex.dap.mobile.uikit.block

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.block.data.OffersListBanner
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Draws the bitmap cropped to fill whatever size the caller's modifier sets, and gives it an empty
 * content description.
 */
@SuppressLint("ModifierParameter")
@Composable
private fun BannerImage(bitmap: Bitmap, modifier: Modifier) {
    androidx.compose.foundation.Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = "",
        modifier,
        contentScale = ContentScale.Crop
    )
}

@Composable
fun MultipleBanners(banners: List<OffersListBanner>, modifier: Modifier, onClick: (OffersListBanner) -> Unit) {
    // This state starts at zero, so an empty or still-loading row takes no vertical space beyond
    // its fixed height. Writing 12dp to it during composition triggers a recomposition, and the
    // row is then padded by that amount on both top and bottom.
    var bottomMargin = remember { mutableStateOf(ComposeConstants.Value0.value.dp) }
    Row(
        modifier
            .fillMaxWidth()
            .padding(vertical = bottomMargin.value)
            .height(ComposeConstants.Value148.value.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(ComposeConstants.Value16.value.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each banner is loaded on its own. Where the bitmap is null the banner is skipped, so the
        // row can show fewer images than the list holds.
        banners.forEachIndexed { index, banner ->
            val bitmap = if (banner.image.isNotEmpty()) {
                ComposeImageViewLoader.loadImage(url = banner.image).value
            } else {
                ComposeImageViewLoader.loadImage(resourceId = banner.imageLocal).value
            }

            bitmap?.let {
                // Add vertical padding to the row once any banner image is loaded
                bottomMargin.value = ComposeConstants.Value12.value.dp

                // Start padding for the first banner, end padding for the last banner
                val startPadding = if (index == 0) ComposeConstants.Value16.value.dp else ComposeConstants.Value0.value.dp
                // Edge padding follows the list index, not the position among drawn images. With
                // three banners, index 0 gets a 16dp start, index 2 gets a 16dp end, and spacedBy
                // puts 16dp between neighbours.
                val endPadding = if (index == banners.size - 1) ComposeConstants.Value16.value.dp else ComposeConstants.Value0.value.dp

                BannerImage(
                    bitmap = bitmap,
                    modifier = Modifier
                        .padding(start = startPadding, end = endPadding)
                        .clip(RoundedCornerShape(ComposeConstants.Value16.value.dp)) // Rounded corners
                        .width(ComposeConstants.Value312.value.dp)
                        .height(ComposeConstants.Value148.value.dp)
                        .clickable {
                            // The callback receives the same list element that was drawn.
                            onClick(banner)
                        }
                )
            }
        }
    }
}

/**
 * Unlike MultipleBanners, the caller's modifier goes on the image rather than the row, and the
 * width is a fixed 343dp, centred.
 */
@Composable
fun SingleBanner(item: OffersListBanner, modifier: Modifier, onClick: (OffersListBanner) -> Unit) {
    // Load the banner bitmap from its URL, or from the local resource if no URL is set
    val bitmap = if (item.image.isNotEmpty())
        ComposeImageViewLoader.loadImage(url = item.image).value
    else ComposeImageViewLoader.loadImage(resourceId = item.imageLocal).value

    Row(
        Modifier
            .padding(vertical = ComposeConstants.Value12.value.dp)
            .height(ComposeConstants.Value148.value.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Until the bitmap arrives the row is empty, but it still takes its 148dp height plus 12dp
        // vertical padding.
        bitmap?.let {
            BannerImage(
                bitmap = bitmap,
                modifier = modifier
                    .padding(horizontal = ComposeConstants.Value16.value.dp)
                    .clip(RoundedCornerShape(ComposeConstants.Value16.value.dp)) // Rounded corners
                    .width(ComposeConstants.Value343.value.dp)
                    .height(ComposeConstants.Value148.value.dp)
                    .clickable {
                        onClick(item)
                    }
            )
        }
    }
}

/**
 * An empty list renders nothing. Exactly one banner uses SingleBanner, and two or more use
 * MultipleBanners.
 */
@Composable
fun TaskBanners(modifier: Modifier = Modifier,banners: List<OffersListBanner>, onClick: (OffersListBanner) -> Unit) {
    if (banners.isNotEmpty())
        if (banners.size == 1)
            SingleBanner(banners[0], modifier,onClick)
        else MultipleBanners(banners,modifier,onClick)
}
