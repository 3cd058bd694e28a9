/*
 * Base bottom sheet dialog fragment that injects its fields through Dagger when attached, applies
 * a fixed theme, and sets up the sheet's behaviour each time the dialog is shown. Subclasses
 * override four open values to control dragging, hiding and peek height, and the sheet always
 * opens expanded. dismiss and show avoid errors once the fragment manager has saved its state. Two
 * helpers show a snackbar on the fragment's view and do nothing while that view is null.
 */
package com.seldevex.dap.mobile.core.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import com.seldevex.dap.mobile.uikit.utils.showSnackbarMessage
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    // Dependency Injection
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun androidInjector(): AndroidInjector<Any> = activityInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetActionDialogStyle
    }

    // Override peekHeight, peekedHeight, isDraggable, isHideable in concrete class if needed
    // by default bottom sheet would be full screen expanded
    open val peekHeightValue: Int = 0
    /**
     * When false, peekHeightValue is ignored and the peek height is set to -1, which
     * BottomSheetBehavior treats as an automatic peek height.
     */
    open val peekedHeightValue: Boolean = false
    open val draggableValue: Boolean = true
    open val hideableValue: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val fragment  = this
        // The setup runs in the show listener because the sheet container is looked up by its id
        // on the shown dialog.
        dialog.setOnShowListener { shownDialog ->
            val bottomSheetDialog = shownDialog as BottomSheetDialog
            // Back presses and outside touches never dismiss the dialog, whatever hideableValue is
            // set to.
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)

                // The sheet opens expanded in every case. The peek height only decides where it
                // settles when it collapses.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = fragment.draggableValue
                behavior.isHideable = fragment.hideableValue

                // The peek height is measured from the top of the display: if the display is
                // 2400px tall and getPxFromDp returns 300 for peekHeightValue, the peek height
                // becomes 2100px.
                behavior.peekHeight = if (fragment.peekedHeightValue) {
                    fragment.getDisplayHeight(it.context) - fragment.peekHeightValue.getPxFromDp(it.context)
                } else {
                    -1
                }
            }
        }
        return dialog
    }

    /**
     * Allowing state loss keeps dismissal from throwing when it is called after the state was
     * saved, but then the dismissal may not survive a restore.
     */
    override fun dismiss() {
        // No data saving allowed
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skip showing once the manager can no longer commit transactions
        if (!manager.isDestroyed && !manager.isStateSaved) {
            // When this call is skipped, nothing is shown and the caller gets no signal of it.
            super.show(manager, tag)
        }
    }

    /**
     * Has the same effect as showSnackbarMessage with SnackbarState.Error, and does nothing before
     * the view is created or after it is destroyed.
     */
    fun showError(message: String, testTag: String = "snackbar", anchorView: View? = null) {
        view?.let {
            it.showSnackbarMessage(
                message, state = SnackbarState.Error, testTag = testTag, anchorView = anchorView
            )
        }
    }

    fun showSnackbarMessage(
        message: String,
        testTag: String = "snackbar",
        anchorView: View? = null,
        state: SnackbarState = SnackbarState.Default
    ) {
        view?.let {
            it.showSnackbarMessage(
                message, state = state, testTag = testTag, anchorView = anchorView
            )
        }
    }

    /**
     * If the context is not an Activity, for example a themed wrapper around one, both branches
     * fall back to the height in the resources' display metrics.
     */
    private fun getDisplayHeight(context: Context): Int {
        val activity = context as? Activity

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Use WindowMetrics for API 30+
            activity?.windowManager?.currentWindowMetrics?.bounds?.height() ?: context.resources.displayMetrics.heightPixels
        } else {
            // Fallback for older versions
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.let { display ->
                val metrics = android.util.DisplayMetrics()
                // getRealMetrics reports the full physical display size, including areas taken by
                // system bars.
                display.getRealMetrics(metrics)
                metrics.heightPixels
            } ?: context.resources.displayMetrics.heightPixels
        }
    }

}
