/*
 * Shows an auth button only when its label is non-empty. A click reports MarketplaceState.Full to
 * onAuth, and an empty label emits nothing.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceState

@Composable
fun OffersButtonsContent(
    modifier: Modifier,
    buttonAuth: String,
    onAuth: (MarketplaceState) -> Unit = {},
) {
    if (buttonAuth.isNotEmpty()) {
        // Keyed on onAuth, so the click lambda is rebuilt only when the callback changes and
        // ActiveButton sees a stable onClick between recompositions.
        val onClick = remember(key1 = onAuth) {
            {
                onAuth(MarketplaceState.Full)
            }
        }

        ActiveButton(
            modifier = modifier,
            text = buttonAuth,
            buttonState = ButtonState.Normal,
            onClick = onClick,
        )
    }
}
