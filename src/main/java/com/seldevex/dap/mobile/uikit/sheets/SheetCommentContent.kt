package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.content.Context
import android.util.AttributeSet
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCommentItem
import kotlin.jvm.JvmOverloads

@Composable
fun SheetCommentBoxContent(paddingValues: PaddingValues) {
    // With no size modifier the box wraps its content, with children anchored top-start.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {}
}

/**
 * A Compose-based content view for displaying a modal bottom sheet with comment functionality.
 *
 * This view provides a comment bottom sheet that integrates into a traditional View-based
 * hierarchy while using Jetpack Compose internally. It displays:
 * - An editable text input field for comments
 * - A primary action button
 * - A close button
 *
 * Usage:
 * Use this class as a XML property container but as native call for Compose
 * `ModalSheet`. As property container it handles:
 * - Display configuration (text, labels, styling)
 * - Action listeners (button clicks, focus changes, errors)
 *
 * @param context The Android context used to create this view
 * @param attrs The attribute set from XML (optional)
 * @param defStyleAttr The default style attribute (optional)
 */
class SheetCommentContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * The configuration item containing all display properties for the comment bottom sheet.
     *
     * Defaults to an empty SheetCommentItem. Should be set to a valid item before
     * the view is composed to ensure proper display.
     */
    var item: SheetCommentItem = SheetCommentItem()

    /**
     * Renders the comment bottom sheet content using Jetpack Compose.
     *
     * This Composable displays the comment input field, action button, and close button,
     * passing along the configured item and action callbacks to the underlying
     * ModalSheet component.
     */
    @Composable
    override fun Content() {
        // Passing a SheetCommentItem selects the comment variant of ModalSheet. The callbacks are
        // positional, so their order must match ModalSheet's parameters. item is a plain property,
        // so changing it after composition does not trigger a recompose by itself.
        ModalSheet(item, mainAction, focus, error, closeAction)
    }
}
