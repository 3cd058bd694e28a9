/*
 * Draws a horizontal row with a label that fills the free width and a selected or unselected
 * indicator icon at its right end. The two overloads differ only in taking a plain String or an
 * AnnotatedString label. Both pass the label to TextContent in the SiriusTextFieldsLarge style and
 * pick the icon drawable from the selected flag. Neither keeps any state between recompositions,
 * so the caller owns the selection and must recompose with a new flag to flip the icon.
 */
package com.seldevex.dap.mobile.uikit.selector

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * This is the plain-text variant that SelectListItem uses. The caller's modifier goes only to the
 * Row, and each child builds its own modifier from scratch.
 */
@Composable
fun Selector(
    modifier: Modifier,
    name: String,
    selected: Boolean
) {
    // The colour is read from resources on each recomposition and applied to the label text, not
    // the icon, which keeps its drawable's own colours.
    val iconColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the label all the width left after the icon, so the icon keeps its
        // place at the right end however long the name is, and the 16 dp end padding keeps the two
        // apart.
        TextContent(
            modifier = Modifier
                .weight(1f)
                .padding(end = ComposeConstants.Value16.value.dp)
                .align(Alignment.CenterVertically),
            textState = TextState.SiriusTextFieldsLarge,
            text = name,
            textColor = iconColor
        )
        // This switches between the active and inactive drawables, and centring it vertically
        // overrides the Row's top alignment.
        Image(
            imageVector = ImageVector.vectorResource(if (selected) R.drawable.ic_selected_item_active else R.drawable.ic_selected_item_inactive),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * This gives the same layout for a styled label, so spans set in the AnnotatedString reach
 * TextContent.
 */
@Composable
fun Selector(
    modifier: Modifier,
    nameAnnotated: AnnotatedString,
    selected: Boolean
) {
    val iconColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The styled label goes through annotatedText next to a blank plain-text argument, and
        // textColor is passed exactly as in the plain variant.
        TextContent(
            modifier = Modifier
                .weight(1f)
                .padding(end = ComposeConstants.Value16.value.dp)
                .align(Alignment.CenterVertically),
            textState = TextState.SiriusTextFieldsLarge,
            text = "",
            annotatedText = nameAnnotated,
            textColor = iconColor
        )
        // The icon choice matches the plain overload, so both variants show the same indicator for
        // the same selected value.
        Image(
            imageVector = ImageVector.vectorResource(if (selected) R.drawable.ic_selected_item_active else R.drawable.ic_selected_item_inactive),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
        )
    }
}
