package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import kotlin.jvm.JvmOverloads

/**
 * A Compose-based content view for displaying a modal bottom sheet.
 *
 * This view provides a flexible bottom sheet that can be configured with different
 * states and supports additional actions beyond the main action.
 * It integrates into a traditional View-based hierarchy while using Jetpack Compose internally.
 *
 * Additional actions are identified by a string tag passed to the
 * additional action callback.
 *
 * Usage:
 * Use this class as a XML property container but as native call for Compose
 * `ModalSheet`. As property container it handles:
 * - Sheet state
 * - Display configuration (text, labels, styling)
 * - Action listeners (main action, additional actions, close)
 *
 * Default state:
 * - Uses `SheetState.DefaultFull`
 *
 * @param context The Android context used to create this view
 * @param attrs The attribute set from XML (optional)
 * @param defStyleAttr The default style attribute (optional)
 */
class SheetContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * The state configuration for the bottom sheet.
     *
     * Defaults to `SheetState.DefaultFull`.
     */
    var state: SheetState = com.seldevex.dap.mobile.uikit.sheets.state.SheetState.DefaultFull

    /**
     * The configuration item containing all display properties for the bottom sheet.
     *
     * Defaults to an empty SheetItem. Should be set to a valid item before
     * the view is composed to ensure proper display.
     */
    var item: SheetItem = SheetItem()

    /**
     * Internal mutable state holder for the additional action callback.
     */
    private var additionalActionState = mutableStateOf<(String) -> Unit>({})

    /**
     * Callback invoked when an additional action is triggered.
     *
     * The lambda receives a String tag identifying which action was triggered.
     *
     * Setting this property automatically triggers a recomposition of the view.
     */
    var additionalAction: (String) -> Unit
        get() = additionalActionState.value
        set(value) {
            // Writing to the snapshot state makes Compose recompose Content with the new callback.
            // state and item are plain properties, so changing them after composition is not
            // observed this way.
            additionalActionState.value = value
        }

    /**
     * Renders the modal sheet content using Jetpack Compose.
     *
     * This Composable internally calls `ModalSheet` and passes along all
     * configured state, item data, and action callbacks.
     */
    @Composable
    override fun Content() {
        // The callbacks are positional and must follow ModalSheet's parameter order.
        // additionalAction receives the string tag identifying which extra action fired.
        ModalSheet(state, item, mainAction, additionalAction, closeAction, textAction)
    }

}
