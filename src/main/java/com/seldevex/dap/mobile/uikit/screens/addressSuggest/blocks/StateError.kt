/*
 * Shows a placeholder block with the search image and a given message for the address suggestions'
 * empty and error states. StateEmptyError goes through the private EmptyState, while StateError
 * builds the same EmptyBlock directly, so both render alike.
 */
package com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.EmptyBlock
import com.seldevex.dap.mobile.uikit.block.data.EmptyBlockItem

@Composable
private fun EmptyState(
    modifier: Modifier,
    message: String
) {

    EmptyBlock(
        modifier,
        EmptyBlockItem(
            text = message,
            localImage = R.drawable.bsx_search_placeholder
        ),
        false
    )
}

@Composable
fun StateEmptyError(
    modifier: Modifier,
    message: String
) {
    EmptyState(
        modifier = modifier,
        message = message
    )
}

@Composable
fun StateError(
    modifier: Modifier,
    message: String
) {

    EmptyBlock(
        modifier,
        EmptyBlockItem(
            text = message,
            localImage = R.drawable.bsx_search_placeholder
        ),
        false
    )
}
