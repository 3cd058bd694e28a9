/*
 * Base class for Dagger-injected fragments whose view binding is of type T, bundling permission
 * requests, a progress loader, alert and image dialogs, and snackbars. Permission requests drop
 * names the host BaseActivity reports as granted and go through one launcher. Its results feed
 * onPermissionResult, which sends an analytics event per known permission. The binding must be
 * stored with setBinding before `binding` is read, and onDestroyView clears it. The loader is
 * created and dismissed only on the UI thread, and onStop and onDestroyView both dismiss it.
 */
package com.seldevex.dap.mobile.core.ui

import android.Manifest
import android.content.Context
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.SystemResourceType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.config.screens.data.RemoteScreensConfiguration
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.network.protocol.deprecated.ErrorResponse
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.ui.base.showAlert
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import com.seldevex.dap.mobile.ui.extension.hideKeyboard
import com.seldevex.dap.mobile.ui.util.DialogHelper
import com.seldevex.dap.mobile.ui.util.DialogImageType
import com.seldevex.dap.mobile.uikit.dialogs.progress.ProgressDialog
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.texts.LinkClickHandlerProvider
import com.seldevex.dap.mobile.uikit.utils.addSystemWindowInsetToMargin
import com.seldevex.dap.mobile.uikit.utils.showSnackbarMessage
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseFragment<T> : DaggerFragment() {
    /**
     * The progress dialog currently shown by showLoader, or null; at most one is referenced at a
     * time.
     */
    private var loader: ProgressDialog? = null

    private var _binding: T? = null

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; every result map goes to onPermissionResult.
     */
    private val permissionResults =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onPermissionResult(permissions)
        }

    /**
     * An empty array launches nothing; otherwise only names not yet granted are passed, e.g.
     * [CAMERA, ACCESS_FINE_LOCATION] with camera granted launches [ACCESS_FINE_LOCATION].
     */
    fun requestLocalPermissions(localPermissions: Array<String>) {
        if (localPermissions.isNotEmpty()) {
            val permissionsToRequest = localPermissions.filter { !isPermissionGranted(it) }
            permissionResults.launch(permissionsToRequest.toTypedArray())
        }
    }

    /**
     * Combines the remotely configured permissions for the screen type with the local ones,
     * skipping duplicates, e.g. configured [CAMERA] plus local [CAMERA, POST_NOTIFICATIONS] gives
     * [CAMERA, POST_NOTIFICATIONS].
     */
    fun requestPermissions(type: RemoteScreenType, localPermissions: Array<String> = emptyArray()) {
        val permissions = RemoteScreensConfiguration.getPermissions(type)
        // Local permissions that are not already in the configured list are merged in.
        // addAll writes into the collection that getPermissions returned.
        permissions.addAll(localPermissions.filter { it !in permissions })

        // When neither the configuration nor the caller supplies any permission, no request is
        // launched.
        if (permissions.isNotEmpty()) {
            val permissionsToRequest = permissions.filter { !isPermissionGranted(it) }
            permissionResults.launch(permissionsToRequest.toTypedArray())
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var storageManager: StorageManager

    @Inject
    lateinit var analytics: IAnalyticsTrackerInteractor

    /**
     * Throws NullPointerException if read before setBinding or after onDestroyView has cleared it.
     */
    internal val binding: T
        get() = _binding!!

    protected fun setBinding(binding: T) {
        _binding = binding
    }

    /**
     * Only fine location, notifications and camera produce analytics events, one per entry; other
     * permission names are ignored, so an override should call super to keep these events.
     */
    protected open fun onPermissionResult(permissions: Map<String, Boolean>) {
        permissions.forEach {
            when (it.key) {
                Manifest.permission.ACCESS_FINE_LOCATION -> sendPermissionEvent(
                    SystemResourceType.Geo,
                    it.value
                )

                Manifest.permission.POST_NOTIFICATIONS -> sendPermissionEvent(
                    SystemResourceType.Push,
                    it.value
                )

                Manifest.permission.CAMERA -> sendPermissionEvent(
                    SystemResourceType.Camera,
                    it.value
                )
            }
        }
    }

    /**
     * Sets compose content wrapped in the activity's link click handler provider.
     */
    protected fun setContentWithLinkHandler(composeView: ComposeView, content: @Composable () -> Unit) {
        // The listener is read inside composition; when the host activity is not a BaseActivity
        // the provider receives null.
        composeView.setContent {
            val listener = (activity as? BaseActivity)?.linkClickHandler
            LinkClickHandlerProvider(listener) {
                content()
            }
        }
    }

    /**
     * Pops the parent manager's back stack when it has entries; otherwise this fragment is the
     * last one there and the whole activity is finished.
     */
    protected open fun onBackClicked() {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /**
     * The keyboard is hidden only while a view exists, and before the fragment leaves the resumed
     * state.
     */
    override fun onPause() {
        view?.run { hideKeyboard() }
        super.onPause()
    }

    override fun onStop() {
        hideLoader()
        super.onStop()
    }

    /**
     * Only top and bottom system insets are added as margins; left and right are never applied.
     */
    fun setupEdge(
        view: View,
        top: Boolean = true,
        bottom: Boolean = true,
    ) {
        view.addSystemWindowInsetToMargin(
            left = false,
            right = false,
            top = top,
            bottom = bottom
        )
    }

    /**
     * A call with a single string, or a string and a trailing lambda, resolves to these alert
     * overloads rather than the snackbar ones, because Kotlin prefers the candidate that needs no
     * default arguments.
     */
    fun showError(error: ErrorResponse) {
        showErrorAlert(error)
    }

    fun showError(error: String) {
        showErrorAlert(error)
    }

    fun showError(error: String, completion: () -> (Unit)) {
        showErrorAlert(error, completion)
    }

    fun showMessage(message: String) {
        showAlert(message)
    }

    /**
     * The dialog work is posted to the UI thread, and any previous dialog is dismissed first, so
     * repeated calls leave one dialog. It is shown in the activity's fragment manager, and nothing
     * happens while the fragment is detached.
     */
    @Synchronized
    fun showLoader() {
        activity?.let { activity ->
            activity.runOnUiThread {
                loader?.dismissAllowingStateLoss()
                loader = null
                val progressDialog = ProgressDialog.newInstance()
                loader = progressDialog
                progressDialog.show(activity.supportFragmentManager, "ProgressDialog")
            }
        }
    }

    /**
     * When the fragment has no activity, nothing is posted and the loader reference is kept.
     */
    @Synchronized
    fun hideLoader() {
        activity?.runOnUiThread {
            loader?.dismissAllowingStateLoss()
            loader = null
        }
    }

    /**
     * Every dialog helper below builds its dialog through DialogHelper and shows it in
     * childFragmentManager, not cancelable unless asked. This one uses the OK image, and its
     * negative button runs an empty callback.
     */
    fun showAcceptedDialog(
        message: String,
        cancelable: Boolean = false,
        hasNegative: Boolean = false,
        negativeText: String = "",
        positiveText: String = getString(R.string.base_fragment_ok),
        action: () -> Unit,
    ) {
        val dialog = DialogHelper.getInstance().createDialog(
            DialogImageType.OK,
            hasNegative,
            message,
            positiveText,
            negativeText,
            { action() },
            {}
        )
        dialog.isCancelable = cancelable
        dialog.show(childFragmentManager, "CustomDialog")
    }

    fun showInfoDialog(
        message: String,
        cancelable: Boolean = false,
        hasNegative: Boolean = false,
        negativeText: String = "",
        positiveText: String = getString(R.string.base_fragment_ok),
        action: () -> Unit,
    ) {
        val dialog = DialogHelper.getInstance().createDialog(
            DialogImageType.INFO,
            hasNegative,
            message,
            positiveText,
            negativeText,
            { action() },
            {}
        )
        dialog.isCancelable = cancelable
        dialog.show(childFragmentManager, "CustomDialog")
    }

    /**
     * Of the single-message dialogs, only this one forwards a negative action; its defaults are a
     * "no" and an "ok" button.
     */
    fun showQuestionDialog(
        message: String,
        cancelable: Boolean = false,
        hasNegative: Boolean = true,
        negativeText: String = getString(R.string.base_fragment_no),
        positiveText: String = getString(R.string.base_fragment_ok),
        action: () -> Unit,
        negativeAction: () -> Unit = {}
    ) {
        val dialog = DialogHelper.getInstance().createDialog(
            DialogImageType.QUESTION,
            hasNegative,
            message,
            positiveText,
            negativeText,
            { action() },
            { negativeAction() }
        )
        dialog.isCancelable = cancelable
        dialog.show(childFragmentManager, "CustomDialog")
    }

    /**
     * Same as the question dialog but with the CANCEL image, a cancel-labelled negative button and
     * no negative action.
     */
    fun showCancelDialog(
        message: String,
        cancelable: Boolean = false,
        hasNegative: Boolean = true,
        negativeText: String = getString(R.string.base_fragment_cancel),
        positiveText: String = getString(R.string.base_fragment_ok),
        action: () -> Unit,
    ) {
        val dialog = DialogHelper.getInstance().createDialog(
            DialogImageType.CANCEL,
            hasNegative,
            message,
            positiveText,
            negativeText,
            { action() },
            {}
        )
        dialog.isCancelable = cancelable
        dialog.show(childFragmentManager, "CustomDialog")
    }

    /**
     * Confirmation with the DELETE image, yes/no labels by default and a no-op negative callback.
     */
    fun showDeleteDialog(
        message: String,
        cancelable: Boolean = false,
        hasNegative: Boolean = true,
        negativeText: String = getString(R.string.base_fragment_no),
        positiveText: String = getString(R.string.base_fragment_yes),
        action: () -> Unit,
    ) {
        val dialog = DialogHelper.getInstance().createDialog(
            DialogImageType.DELETE,
            hasNegative,
            message,
            positiveText,
            negativeText,
            { action() },
            {}
        )
        dialog.isCancelable = cancelable
        dialog.show(childFragmentManager, "CustomDialog")
    }

    /**
     * Three-button dialog with a title; the first and second button texts default to empty
     * strings, and cancelBtnAction is handed to the helper directly while the other two are
     * wrapped.
     */
    fun showLongInfoDialog(
        title: String,
        description: String,
        cancelable: Boolean = false,
        firstBtnText: String = "",
        secondBtnText: String = "",
        cancelBtnText: String = getString(R.string.fragment_work_details_cancel_button),
        firstBtnAction: () -> Unit,
        secondBtnAction: () -> Unit,
        cancelBtnAction: () -> Unit = {}
    ) {
        val dialog = DialogHelper.getInstance().createLongDialog(
            DialogImageType.INFO,
            title,
            description,
            firstBtnText, secondBtnText, cancelBtnText,
            { firstBtnAction() },
            { secondBtnAction() },
            cancelBtnAction
        )
        dialog.isCancelable = cancelable
        dialog.show(childFragmentManager, "CustomLongDialog")
    }

    /**
     * Injection runs before super.onAttach, so the injected fields are set by the time onAttach
     * returns.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Returns false when the fragment is detached or its activity is not a BaseActivity, so the
     * request methods then ask for every listed permission.
     */
    fun isPermissionGranted(permission: String): Boolean {
        return (activity as? BaseActivity)?.isPermissionGranted(permission) ?: false
    }

    fun hideKeyboard() {
        view?.run { hideKeyboard() }
    }

    /**
     * Maps the grant flag to a dialog-result tag, e.g. camera denied sends systemEvent(Camera,
     * {DialogResult tag → No tag}).
     */
    private fun sendPermissionEvent(type: SystemResourceType, access: Boolean) {
        val dialogResult = if (access) DialogResult.Yes.tag else DialogResult.No.tag
        val params = mapOf(ParameterType.DialogResult.tag to dialogResult)
        analytics.systemEvent(type, params)
    }

    /**
     * Snackbar with the error style that runs onDismiss when it closes; it is skipped when the
     * fragment is not added or has no view.
     */
    fun showError(
        message: String,
        testTag: String = "snackbar",
        anchorView: View? = null,
        onDismiss: () -> Unit
    ) {
        if (isAdded) {
            view?.let {
                it.showSnackbarMessage(
                    message = message,
                    state = SnackbarState.Error,
                    testTag = testTag,
                    anchorView = anchorView,
                    onDismiss = onDismiss
                )
            }
        }

    }

    /**
     * Like the overload above, but the style can be overridden and a click callback replaces the
     * dismiss callback.
     */
    fun showError(
        message: String,
        testTag: String = "snackbar",
        anchorView: View? = null,
        state: SnackbarState = SnackbarState.Error,
        onClick: () -> Unit = {},
    ) {
        if (isAdded) {
            view?.let {
                it.showSnackbarMessage(
                    message = message,
                    state = state,
                    testTag = testTag,
                    anchorView = anchorView,
                    onClick = onClick
                )
            }
        }
    }

    /**
     * Success-styled snackbar, shown under the same added-and-has-view condition.
     */
    fun showSuccess(
        message: String,
        testTag: String = "snackbar",
        anchorView: View? = null,
        state: SnackbarState = SnackbarState.Success,
    ) {
        if (isAdded) {
            view?.let {
                it.showSnackbarMessage(
                    message = message,
                    state = state,
                    testTag = testTag,
                    anchorView = anchorView
                )
            }
        }
    }

    fun showInfo(message: String, testTag: String = "snackbar", anchorView: View? = null) {
        if (isAdded) {
            view?.let {
                it.showSnackbarMessage(
                    message = message,
                    state = SnackbarState.Info,
                    testTag = testTag,
                    anchorView = anchorView
                )
            }
        }
    }

    /**
     * The loader is dismissed first, and the binding is dropped after super so that it no longer
     * points to views that have been destroyed.
     */
    override fun onDestroyView() {
        hideLoader()
        super.onDestroyView()
        _binding = null
    }
}
