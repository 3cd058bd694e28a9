/*
 * Shows the phone number as heading-style text in solid black, adding the test tag "Phone" to the
 * caller's modifier so UI tests can find it.
 */
package com.seldevex.dap.mobile.uikit.screens.profile.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState

@Composable
internal fun ProfilePhoneContent(modifier: Modifier, phone: String) {
    TextContent(
        modifier = modifier.testTag("Phone"),
        textState = TextState.H4,
        color = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid),
        text = phone,
    )
}
