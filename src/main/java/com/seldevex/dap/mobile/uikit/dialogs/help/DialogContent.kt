/*
 * Hosts the help tutorial Compose UI inside a classic Android View, so a DialogFragment can return
 * it from onCreateView; setup swaps in the item and tap action that Content renders.
 */
package com.seldevex.dap.mobile.uikit.dialogs.help

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialItem

class DialogContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Backed by Compose state, so setting it in setup recomposes Content; until setup runs, an
     * empty HelpTutorialItem() is shown.
     */
    private var item by mutableStateOf(HelpTutorialItem())

    private var action by mutableStateOf({ })

    @Composable
    override fun Content() {
        HelpTutorialDialogContent(item = item, action = action)
    }

    fun setup(item: HelpTutorialItem, action: () -> Unit) {
        this.action = action
        this.item = item
    }

}
