/*
 * Builds the app's dialogs from string resources and caller-supplied callbacks. A single shared
 * instance is reached through getInstance. The custom dialogs are delegated to CustomDialog and
 * CustomLongDialog factory methods, while the chooser and picker dialogs use AlertDialog directly.
 * None of the methods show anything; callers must show the returned builder, dialog or fragment
 * themselves.
 */
package com.seldevex.dap.mobile.ui.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.ui.custom.dialog.CustomDialog
import com.seldevex.dap.mobile.ui.custom.dialog.CustomLongDialog
import com.seldevex.dap.mobile.ui.extension.getString

class DialogHelper {
    companion object {
        private val instance = DialogHelper()

        fun getInstance(): DialogHelper = instance
    }

    /**
     * Maps the three AlertDialog button slots to gallery, photo and files actions; the returned
     * builder can still be adjusted before show() is called.
     */
    fun createGalleryOrFilesDialog(
        context: Context,
        galleryClick: () -> Unit,
        photoClick: () -> Unit,
        filesClick: () -> Unit
    ): AlertDialog.Builder {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(getString(R.string.dialog_helper_gallery_or_files_title))
        // The positive button is labeled with the dialog_helper_gallery_or_files_photo string but
        // runs galleryClick.
        dialogBuilder.setPositiveButton(getString(R.string.dialog_helper_gallery_or_files_photo)) { _, _ -> galleryClick() }
        dialogBuilder.setNegativeButton(getString(R.string.dialog_helper_photo)) { _, _ -> photoClick() }
        dialogBuilder.setNeutralButton(getString(R.string.dialog_helper_gallery_or_files_files)) { _, _ -> filesClick() }
        dialogBuilder.setCancelable(true)
        return dialogBuilder
    }

    /**
     * Passes every argument unchanged to CustomDialog.newInstance; a null callback is forwarded as
     * null.
     */
    fun createDialog(
        imageState: DialogImageType,
        needNegativeButton: Boolean,
        infoMessage: String,
        textPositiveButton: String,
        textNegativeButton: String,
        callbackPositiveButton: (() -> Unit)?,
        callbackNegativeButton: (() -> Unit)?
    ): DialogFragment {
        return CustomDialog.newInstance(imageState, needNegativeButton, infoMessage, textPositiveButton, textNegativeButton, callbackPositiveButton, callbackNegativeButton)
    }

    fun createLongDialog(
        type: DialogImageType,
        title: String,
        description: String,
        firstBtnText: String,
        secondBtnText: String,
        cancelBtnText: String,
        firstBtnAction: (() -> Unit)?,
        secondBtnAction: (() -> Unit)?,
        cancelBtnAction: (() -> Unit)?
    ): DialogFragment {
        return CustomLongDialog.newInstance(
            type, title, description, firstBtnText, secondBtnText,
            cancelBtnText, firstBtnAction, secondBtnAction, cancelBtnAction
        )
    }

    /**
     * Shows a single-choice list whose selectAction fires on every tap, and whose OK button runs
     * closeAction.
     */
    fun createPickerDialog(
        context: Context,
        items: Array<String>,
        selectedElementIndex: Int,
        title: String,
        selectAction: ((index: Int) -> Unit)?,
        closeAction: (() -> Unit)?
    ): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)
        // Choosing an item does not dismiss the dialog, so a user can tap several items and
        // selectAction is invoked once per tap.
        dialogBuilder.setSingleChoiceItems(items, selectedElementIndex) { _, index ->
            selectAction?.invoke(index)
        }
        // Being non-cancelable means back presses and outside touches are ignored, leaving the OK
        // button as the way to close.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setNegativeButton(getString(R.string.dialog_helper_ok)) { _, _ -> closeAction?.invoke() }
        dialogBuilder.setTitle(title)
        return dialogBuilder.create()
    }

}
