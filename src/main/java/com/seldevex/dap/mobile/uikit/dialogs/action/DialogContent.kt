/*
 * Hosts the Dialog composable inside an ordinary View so that a DialogFragment can return it from
 * onCreateView. The item and the callbacks are held in Compose state. A setup call after the view
 * is attached therefore recomposes with the new values. Until setup runs, the view renders an
 * empty item with no-op callbacks.
 */
package com.seldevex.dap.mobile.uikit.dialogs.action

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType

class DialogContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val itemState = mutableStateOf(DialogItem())
    private val dismissState = mutableStateOf({})
    private val positiveActionState = mutableStateOf({})
    private val negativeActionState = mutableStateOf({})

    private var item: DialogItem by itemState
    private var dismiss: () -> Unit by dismissState
    private var positiveAction: () -> Unit by positiveActionState
    private var negativeAction: () -> Unit by negativeActionState

    @Composable
    override fun Content() {
        Dialog(
            item = item,
            dismissAction = dismiss,
            positiveAction = positiveAction,
            negativeAction = negativeAction
        )
    }

    fun setup(
        item: DialogItem,
        dismiss: () -> Unit,
        positive: (type: DialogType) -> Unit,
        negative: (type: DialogType) -> Unit
    ) {
        this.item = item
        this.dismiss = dismiss
        // Turns the typed callbacks into no-argument ones. Each captures the type of the item
        // passed to this call.
        this.positiveAction = { positive(item.type) }
        this.negativeAction = { negative(item.type) }
    }

}
