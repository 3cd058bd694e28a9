/*
 * Renders a selectable list row by passing its title and selected flag straight to the plain-text
 * Selector. It adds 16 dp of padding on every side of the caller's modifier, so the whole row gets
 * the same inset.
 */
package com.seldevex.dap.mobile.uikit.selectListItem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.compose.foundation.layout.padding
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.selector.Selector
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun SelectListItem(
    modifier: Modifier,
    title: String,
    selected: Boolean
) {
    val defaultHeight: Dp = ComposeConstants.Value8.value.dp
    val minHeight: Dp = ComposeConstants.Value56.value.dp
    val grayColor: Int = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)

    // The padding is chained after the caller's modifier, so it sits inside any size or background
    // the caller has already applied.
    Selector(
        modifier = modifier.padding(ComposeConstants.Value16.value.dp),
        name = title,
        selected = selected
    )
}
