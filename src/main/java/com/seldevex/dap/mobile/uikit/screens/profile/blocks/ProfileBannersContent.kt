/*
 * Draws the profile screen's promotional banners as rounded, tappable rows, and each tap reports
 * the banner's type to the caller. ProfileBannersContent chooses the layout: nothing when the list
 * is empty, one full-width banner when there is a single item, and a horizontally scrolling row of
 * fixed-width cards otherwise. Every banner goes through ProfileBannerContent, which sends the
 * referral-bonus type to a variant colored straight from the item's color values and all other
 * types to a variant that resolves a color resource. Both variants put a text column that fills
 * the leftover width beside an optional image.
 */
package com.seldevex.dap.mobile.uikit.screens.profile.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileBannersItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileBannersItemType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The referral branch gets a plain Modifier for its image, so any image modifier the caller
 * passes, such as the carousel's offset, only affects non-referral banners.
 */
@Composable
fun ProfileBannerContent(
    modifier: Modifier = Modifier,
    modifierImage: Modifier = Modifier,
    item: ProfileBannersItem,
    onProfileBannerItem: (ProfileBannersItemType) -> Unit
) {
    if (item.type == ProfileBannersItemType.ReferralBonus) {
        ProfileBannerReferralBonusContent(
            modifier = modifier,
            modifierImage = Modifier,
            item = item,
            onProfileBannerItem = onProfileBannerItem
        )
    } else {
        ProfileBannerDefaultContent(
            modifier = modifier,
            modifierImage = modifierImage,
            item = item,
            onProfileBannerItem = onProfileBannerItem
        )
    }
}

/**
 * Background comes from a color resource, and text is always the white color resource. The title's
 * style depends on whether a subtitle is present.
 */
@Composable
fun ProfileBannerDefaultContent(
    modifier: Modifier,
    modifierImage: Modifier,
    item: ProfileBannersItem,
    onProfileBannerItem: (ProfileBannersItemType) -> Unit
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val spacing4 = ComposeConstants.Value4.value.dp
    val cornerRadius20 = ComposeConstants.Value20.value.dp
    val minHeight80 = ComposeConstants.Value80.value.dp
    val imageHeight74 = ComposeConstants.Value74.value.dp

    // item.color is used as a color resource id and resolved against the current context, so it
    // follows that context's configuration.
    val itemBackColor = ContextCompat.getColor(LocalContext.current, item.color)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)

    // Remembered so the same interaction source survives recomposition. With indication set to
    // null below, a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The background is painted with the rounded shape, and the clip placed at the end of the
    // chain trims the children to that shape. This keeps an offset or bottom-aligned image inside
    // the rounded corners.
    Row(
        modifier = modifier
            .background(
                color = Color(itemBackColor),
                shape = RoundedCornerShape(
                    cornerRadius20
                )
            )
            .heightIn(
                min = minHeight80
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onProfileBannerItem(item.type) }
            )
            .clip(
                RoundedCornerShape(
                    cornerRadius20
                )
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A weight of 1F lets the column take only the width left after the image is measured.
        // Long titles therefore wrap, up to two lines, instead of pushing the image out of the
        // row.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    horizontal = padding16
                )
                .weight(
                    weight = 1F
                ),
            verticalArrangement = Arrangement.spacedBy(
                spacing4
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // A banner with an empty subtitle shows its title in the button-large style. A banner
            // with a subtitle uses the text-fields-large style above it.
            TextContent(
                text = item.title,
                state = if (item.text.isNotEmpty()) TextState.SiriusTextFieldsLarge else TextState.SiriusButtonsLarge,
                hexColor = textColor,
                maxLines = 2
            )
            if (item.text.isNotEmpty()) {
                TextContent(
                    text = item.text,
                    state = TextState.H2,
                    hexColor = textColor
                )
            }
        }
        // item.image is used as a drawable resource id, and a value of zero or below means the
        // banner has no image.
        if (item.image > 0) {
            // Bottom alignment keeps the 74dp image on the row's lower edge even when the text
            // makes the row taller than the 80dp minimum.
            Image(
                modifier = modifierImage
                    .align(
                        Alignment.Bottom
                    )
                    .height(
                        imageHeight74
                    ),
                painter = painterResource(
                    id = item.image
                ),
                contentDescription = "",
            )
        }
    }
}

/**
 * Here the colors are not resource ids. item.backgroundColor and item.textHexColor are handed on
 * as color values directly, for the background and for both texts.
 */
@Composable
fun ProfileBannerReferralBonusContent(
    modifier: Modifier,
    modifierImage: Modifier,
    item: ProfileBannersItem,
    onProfileBannerItem: (ProfileBannersItemType) -> Unit
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val spacing4 = ComposeConstants.Value4.value.dp
    val cornerRadius20 = ComposeConstants.Value20.value.dp
    val minHeight80 = ComposeConstants.Value80.value.dp
    val imageHeight74 = ComposeConstants.Value74.value.dp

    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .background(
                color = Color(item.backgroundColor),
                shape = RoundedCornerShape(
                    cornerRadius20
                )
            )
            .heightIn(
                min = minHeight80
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onProfileBannerItem(item.type) }
            )
            .clip(
                RoundedCornerShape(
                    cornerRadius20
                )
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    horizontal = padding16
                )
                .weight(
                    weight = 1F
                ),
            verticalArrangement = Arrangement.spacedBy(
                spacing4
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Unlike the default variant, the title style is fixed, and the subtitle below is
            // drawn even when item.text is empty.
            TextContent(
                text = item.title,
                state = TextState.SiriusH3,
                hexColor = item.textHexColor,
                maxLines = 2
            )

            TextContent(
                text = item.text,
                state = TextState.SiriusTextFieldsMedium,
                hexColor = item.textHexColor
            )
        }
        // The padding is applied before the height, so the image box measures 16 + 74 + 16 =
        // 106dp. This makes the row taller than its 80dp minimum whenever an image is present.
        if (item.image > 0) {
            Image(
                modifier = modifierImage
                    .padding(padding16)
                    .align(
                        Alignment.CenterVertically
                    )
                    .height(
                        imageHeight74
                    ),
                painter = painterResource(
                    id = item.image
                ),
                contentDescription = "",
            )
        }
    }
}

/**
 * Receives the whole profile, but only reads profile.banners. Every banner shares one callback,
 * which is told which banner type was tapped.
 */
@Composable
fun ProfileBannersContent(
    profile: ProfileItem,
    onProfileBannerItem: (ProfileBannersItemType) -> Unit
) {
    val spacing8 = ComposeConstants.Value8.value.dp
    val padding16 = ComposeConstants.Value16.value.dp
    val itemWidth = ComposeConstants.Value268.value.dp
    val itemOffset = ComposeConstants.Value36.value.dp

    // An empty banner list renders nothing, not even the bottom spacing.
    if (profile.banners.isNotEmpty()) {
        if (profile.banners.size == 1) {
            // A lone banner stretches to the full width less 16dp on each side, and it gets no
            // image offset.
            ProfileBannerContent(
                modifier = Modifier
                    .padding(
                        horizontal = padding16
                    )
                    .padding(
                        bottom = spacing8
                    )
                    .fillMaxWidth(),
                modifierImage = Modifier,
                item = profile.banners.first(),
                onProfileBannerItem = onProfileBannerItem
            )
        } else {
            // Only the start gets content padding, so the first card lines up with the screen's
            // 16dp margin. Cards are spaced 16dp apart.
            LazyRow(
                modifier = Modifier.padding(
                    bottom = spacing8
                ),
                contentPadding = PaddingValues(
                    start = padding16
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    padding16
                )
            ) {
                // Each card is fixed at 268dp wide. Its image is shifted 36dp to the right, which
                // does not change the layout size; the banner row's clip cuts off the part that
                // crosses the card edge. Referral banners ignore this offset.
                itemsIndexed(profile.banners) { _, it ->
                    ProfileBannerContent(
                        modifier = Modifier
                            .width(itemWidth),
                        modifierImage = Modifier
                            .offset(
                                x = itemOffset
                            ),
                        item = it,
                        onProfileBannerItem = onProfileBannerItem
                    )
                }
            }
        }
    }
}
