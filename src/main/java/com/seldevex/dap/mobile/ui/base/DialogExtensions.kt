/*
 * Extension functions that show a non-cancelable AlertDialog with a single OK button from either a
 * Fragment or an Activity. Each one posts its work with runOnUiThread and checks once the block
 * runs that the host can still show a dialog: a Fragment must be added and have a context, and an
 * Activity must be neither destroyed nor finishing. Variants that take an action run it when OK is
 * tapped. The ErrorResponse variant picks a message and hands it to the plain Fragment variant.
 */
package com.seldevex.dap.mobile.ui.base

import android.app.Activity
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.network.protocol.deprecated.ErrorResponse

fun Fragment.showAlert(message: String) {
    // When the fragment is detached, activity is null, so nothing is posted and no dialog appears.
    activity?.runOnUiThread {
        // The check runs inside the posted block because the fragment can be removed between
        // posting and running, and requireContext throws when there is no context.
        if (context != null && isAdded) {
            AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(getString(R.string.dialog_extensions_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}

fun Activity.showAlert(message: String) {
    runOnUiThread {
        if (!isDestroyed && !isFinishing) {
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(getString(R.string.dialog_extensions_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}

fun Fragment.showErrorAlert(message: String) {
    activity?.runOnUiThread {
        if (context != null && isAdded) {
            AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(getString(R.string.dialog_extensions_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}

fun Fragment.showErrorAlert(message: String, action: () -> Unit) {
    activity?.runOnUiThread {
        if (context != null && isAdded) {
            AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(getString(R.string.dialog_extensions_ok)) { dialog, _ ->
                    action.invoke()
                    // The caller's action runs before the dialog is dismissed.
                    dialog.dismiss()
                }
                .show()
        }
    }
}

fun Fragment.showErrorAlert(error: ErrorResponse) {
    activity?.runOnUiThread {
        if (context != null && isAdded) {
            // An empty errorMessage such as "" shows the dialog_extensions_error string instead,
            // while "Timeout" is shown as is.
            val errorMessage = error.errorMessage.ifEmpty { getString(R.string.dialog_extensions_error) }
            // This call posts a second time to the UI thread and repeats the fragment check before
            // building the dialog.
            showErrorAlert(errorMessage)
        }
    }
}

/**
 * With the default null action, OK only dismisses the dialog.
 */
fun Activity.showErrorAlert(message: String, action: (() -> Unit)? = null) {
    runOnUiThread {
        if (!isDestroyed && !isFinishing) {
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(getString(R.string.dialog_extensions_ok)) { dialog, _ ->
                    action?.invoke()
                    dialog.dismiss()
                }
                .show()
        }
    }
}
