/*
 * Builds the profile header row: an avatar followed by either the name block or, when the profile
 * has no name, the phone number. ProfileNameContent passes the image State and reload counter
 * straight to ProfileImageContent and hands the two click callbacks to the image and info blocks.
 * ProfileNameShimmerContent repeats the same padding and alignment with placeholder blocks, so the
 * row keeps its position while data loads.
 */
package com.seldevex.dap.mobile.uikit.screens.profile.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
internal fun ProfileNameContent(
    profile: ProfileItem,
    image: State<String>,
    reloadCount: MutableIntState,
    onProfileInfo: () -> Unit,
    onProfileImage: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = ComposeConstants.Value16.value.dp)
            .padding(bottom = ComposeConstants.Value8.value.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image comes first because the row is start-aligned, and the text block then fills
        // whatever width is left.
        ProfileImageContent(
            imageUrl = image,
            reloadCount = reloadCount,
            onClick = onProfileImage,
        )

        // Only a zero-length name selects the phone view, so a name of spaces still shows the info
        // block with its click handler.
        if (profile.name.isNotEmpty()) {
            ProfileInfoContent(
                modifier = Modifier.weight(1f),
                profile = profile,
                onProfileInfo = onProfileInfo,
            )
        } else {
            ProfilePhoneContent(
                modifier = Modifier.weight(1f),
                phone = profile.phone,
            )
        }
    }
}

@Composable
internal fun ProfileNameShimmerContent() {
    Row(
        modifier = Modifier
            .padding(horizontal = ComposeConstants.Value16.value.dp)
            .padding(bottom = ComposeConstants.Value8.value.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProfileImageShimmerContent()
        ProfileInfoShimmerContent()
    }
}
