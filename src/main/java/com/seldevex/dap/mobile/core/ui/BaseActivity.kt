/*
 * Shared base for the app's activities: it ties injected services to common screen behaviour,
 * including edge-to-edge window setup, portrait lock, back handling, permission requests with
 * analytics, dialogs, snackbars, a progress loader, link and map opening, and navigation helpers.
 * onCreate sets the link handler, window style and back callback. It also registers the
 * developer-view close listener and builds an accelerometer listener that is attached only between
 * onResume and onPause. A shake pushes a smoothed acceleration value over a threshold and opens a
 * single developer view, which stays the only one until it reports that it closed. Results from
 * the one registered permission launcher flow into the overridable onPermissionResult, and saved
 * state is measured after the framework writes it and trimmed when it is too large.
 */
package com.seldevex.dap.mobile.core.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.PatternsCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import cloud.galvenor.mobile_sdk.Galvenor
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.SystemResourceType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.config.manager.RemoteConfigManager
import com.seldevex.dap.mobile.config.screens.data.RemoteScreensConfiguration
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.developerview.presentation.view.DeveloperViewFragment
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoInteractor
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.ui.base.showAlert
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import com.seldevex.dap.mobile.ui.custom.dialog.CustomButtonDialog
import com.seldevex.dap.mobile.ui.util.DialogHelper
import com.seldevex.dap.mobile.ui.util.DialogImageType
import com.seldevex.dap.mobile.uikit.dialogs.map.BottomSheetMapDialog
import com.seldevex.dap.mobile.uikit.dialogs.map.data.IntentApplication
import com.seldevex.dap.mobile.uikit.dialogs.progress.ProgressDialog
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.texts.LinkClickHandlerProvider
import com.seldevex.dap.mobile.uikit.utils.addSystemWindowInsetToMargin
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.showSnackbarMessage
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlin.math.sqrt
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Dependencies are injected by DaggerAppCompatActivity during onCreate, so the lateinit fields
 * below can be read only after super.onCreate has run.
 */
abstract class BaseActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var analytics: IAnalyticsTrackerInteractor

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var updateGeoInteractor: IUpdateGeoInteractor

    @Inject
    lateinit var linkInteractor: ILinkInteractor

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    /**
     * onCreate replaces this through setupClickHandler with a handler that opens deep links
     * through linkInteractor; it is open so subclasses may supply another.
     */
    open var linkClickHandler: ((String) -> Unit)? = null
    private val needUpdateConfigFlags: Boolean = true

    /**
     * Touched only inside the runOnUiThread blocks of showLoader and hideLoader, so this holds at
     * most one tracked ProgressDialog.
     */
    private var loader: ProgressDialog? = null
    private var sensorManager: SensorManager? = null
    private var sensorListener: SensorEventListener? = null
    /**
     * Shake-detector state: currentAcceleration and lastAcceleration hold the two latest
     * magnitudes of the accelerometer vector, and acceleration holds their smoothed change;
     * onCreate seeds all three.
     */
    private var acceleration = 0f
    private var currentAcceleration = 0f
    private var lastAcceleration = 0f
    /**
     * Non-null while a developer view is showing, which blocks a second one from opening.
     */
    private var developerDialog: DeveloperViewFragment? = null

    /**
     * Enabled from construction, so every back press reaches onHandleOnBackPressed once onCreate
     * has added the callback.
     */
    private val onBackPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onHandleOnBackPressed()
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, as the result API requires; both permission request methods share it.
     */
    private val permissionResults = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        onPermissionResult(permissions)
    }

    fun openBrowser(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // If no app handles the VIEW intent, the exception is logged and a chooser is started
        // instead; that second start is not caught.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
            startActivity(Intent.createChooser(intent, ""))
        }
    }

    fun openCallLink(phone: String) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed; the number goes
        // into the tel: URI unencoded.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(Intent.createChooser(intent, ""))
    }

    fun openMap(taskId: Int, latitude: Double, longitude: Double, place: String) {
        // Example: 55.75, 37.62 and the place "Red Square" give geo:55.75,37.62?q=Red%20Square.
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=${Uri.encode(place)}"))

        val applicationInfoList = arrayListOf<IntentApplication>()

        // Each resolved app gets its own copy of the intent, pinned to its package, so the sheet
        // can launch that app directly; with no matches the list stays empty and the sheet is
        // still shown.
        val resolveInfoList = packageManager.queryIntentActivities(mapIntent, 0)
        if (resolveInfoList.isNotEmpty()) {
            resolveInfoList.forEach { resolveInfo ->
                applicationInfoList.add(
                    IntentApplication(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("geo:$latitude,$longitude?q=${Uri.encode(place)}")
                        ).apply {
                            setPackage(resolveInfo.activityInfo.packageName)
                        }, resolveInfo
                    )
                )
            }
        }

        // taskId reaches the dialog in its arguments under the key vacancyId.
        val dialog = BottomSheetMapDialog.newInstance(
            applicationInfoList, place, bundleOf("vacancyId" to taskId)
        )
        dialog.show(supportFragmentManager, "BottomSheetMapDialog")
    }

    fun requestLocalPermissions(localPermissions: Array<String>) {
        // Granted permissions are filtered out before launch, so the result map and the analytics
        // events cover only the permissions actually asked for; an empty input launches nothing.
        if (localPermissions.isNotEmpty()) {
            permissionResults.launch(localPermissions.filter { !isPermissionGranted(it) }.toTypedArray())
        }
    }

    fun requestPermissions(type: RemoteScreenType, localPermissions: Array<String> = arrayOf()) {
        val permissions = RemoteScreensConfiguration.getPermissions(type)
        // Local permissions that are not already in the configured list are merged in.
        // addAll writes into the list returned by getPermissions.
        permissions.addAll(localPermissions.filter { it !in permissions })
        // The emptiness check runs on the merged list, before granted permissions are filtered
        // out.
        if (permissions.isNotEmpty()) {
            permissionResults.launch(permissions.filter { !isPermissionGranted(it) }.toTypedArray())
        }
    }

    /**
     * The composition reads linkClickHandler when it runs, so call this after onCreate has set the
     * handler.
     */
    protected fun setContentWithLinkHandler(content: @Composable () -> Unit) {
        setContent { LinkClickHandlerProvider(linkClickHandler, content) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The link handler is set first, so content built later by subclasses picks up the
        // deep-link handler.
        setupClickHandler()
        setupEdgeColor()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Reports a push click on a cold start; onNewIntent covers launches that reuse this
        // instance.
        processGalvenorIntent(intent)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // acceleration starts at 10, below the shake threshold of 12. Both magnitudes start at
        // standard gravity, so a first reading near rest gives a delta close to zero.
        acceleration = 10f
        currentAcceleration = SensorManager.GRAVITY_EARTH
        lastAcceleration = SensorManager.GRAVITY_EARTH

        sensorListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                lastAcceleration = currentAcceleration
                // Magnitude of the vector including gravity; at rest it is about 9.81.
                currentAcceleration = sqrt(x * x + y * y + z * z)
                val delta = currentAcceleration - lastAcceleration
                // Decay plus the latest change. At rest the value falls 10, 9, 8.1 and so on
                // toward zero, while a jolt from 9.81 to 25 adds about 15.2 and passes 12 in one
                // step.
                acceleration = acceleration * 0.9f + delta

                // Further readings above the threshold call showDeveloperView again, which ignores
                // them while a view is open.
                if (acceleration > 12) {
                    showDeveloperView()
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }

        setupDeveloperViewListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the framework and fragments have written their state, so the measured size
        // includes all of it.
        trimSavedStateIfTooLarge(outState)
    }

    private fun trimSavedStateIfTooLarge(outState: Bundle) {
        // Limit in bytes on the parceled size of the bundle.
        val maxBytes = 500_000
        val size = getBundleSize(outState)
        if (size <= maxBytes) {
            return
        }
        // Once the bundle is over the limit, the saved-state registry entry is always removed
        // first, even if removing it alone brings the size under the limit.
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
        var keys = outState.keySet().toList()
        // Keys are then removed one at a time in the bundle's own key order, with a new
        // measurement after each removal, until the size fits or no keys remain; which keys
        // survive depends on that order.
        while (getBundleSize(outState) > maxBytes && keys.isNotEmpty()) {
            outState.remove(keys.first())
            keys = outState.keySet().toList()
        }
    }

    private fun getBundleSize(bundle: Bundle): Int {
        // Measures by writing into a pooled Parcel; the finally block returns it to the pool on
        // both success and failure.
        val parcel = Parcel.obtain()
        return try {
            bundle.writeToParcel(parcel, 0)
            parcel.dataSize()
        } finally {
            parcel.recycle()
        }
    }

    fun setupEdge(view: View, top: Boolean = true, bottom: Boolean = true, withImePadding: Boolean = false) {
        // Applies system window insets as margins on the chosen top and bottom edges only;
        // withImePadding is passed through to the helper.
        view.addSystemWindowInsetToMargin(false, top, false, bottom, withImePadding)
    }

    private fun setupClickHandler() {
        // Each tapped link starts a coroutine in lifecycleScope, so a pending deep-link call is
        // cancelled when the activity is destroyed.
        linkClickHandler = { deepLink ->
            lifecycleScope.launch {  linkInteractor.goToDeeplink(deepLink) }
        }
    }

    open fun setupEdgeColor() {
        // Both bars use fully transparent scrims in light and dark mode; the light style and the
        // insets controller below keep the status bar icons dark.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = ContextCompat.getColor(this, R.color.color_transparent),
                darkScrim = ContextCompat.getColor(this, R.color.color_transparent)
            ),
            navigationBarStyle = SystemBarStyle.light(
                scrim = ContextCompat.getColor(this, R.color.color_transparent),
                darkScrim = ContextCompat.getColor(this, R.color.color_transparent)
            )
        )
        // Content draws behind the system bars, which is why setupEdge exists to add the insets
        // back as margins.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun onResume() {
        // The listener is registered only while the activity is resumed and removed in onPause, so
        // shake detection never runs in the background; devices without an accelerometer only log.
        sensorListener?.let { listener ->
            sensorManager?.let { manager ->
                manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { sensor ->
                    manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
                } ?: run {
                    Timber.e("Accelerometer sensor is not available on this device.")
                }
            }
        }
        super.onResume()
    }

    override fun onPause() {
        sensorListener?.let { listener ->
            sensorManager?.unregisterListener(listener)
        }
        super.onPause()
    }

    override fun onStop() {
        // Any loader still on screen is dismissed whenever the activity leaves the foreground.
        hideLoader()
        super.onStop()
    }

    /**
     * Clears this activity's ViewModels when it is destroyed for good; a configuration change
     * keeps them for the recreated instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) viewModelStore.clear()
    }

    override fun startActivity(intent: Intent) {
        // Every start from this class and its subclasses is dropped silently once the activity is
        // finishing.
        if (!isFinishing) {
            super.startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processGalvenorIntent(intent)
    }

    open fun onHandleOnBackPressed() {
        // Checks run in order: first the activity's own fragment back stack, then the child back
        // stack of the first NavHostFragment found, and only then finish.
        val navHost = supportFragmentManager.fragments.firstOrNull { fragment ->
            fragment is NavHostFragment
        }
        val childCount = navHost?.childFragmentManager?.backStackEntryCount ?: 0
        when {
            supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
            childCount > 0 -> navHost?.childFragmentManager?.popBackStack() ?: finish()
            else -> {
                finish()
            }
        }
    }

    /**
     * Permissions other than notifications, fine location and camera are ignored. For location the
     * geo update runs in a coroutine, so its analytics event may be sent before the update
     * finishes.
     */
    open fun onPermissionResult(permissions: Map<String, Boolean>) {
        permissions.forEach {
            when (it.key) {
                Manifest.permission.POST_NOTIFICATIONS -> {
                    sendPermissionEvent(SystemResourceType.Push, it.value)
                    updatePushPermissionState(it.value)
                }
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    lifecycleScope.launch { updateGeoInteractor.updateGeoPermission(it.value) }
                    sendPermissionEvent(SystemResourceType.Geo, it.value)
                }
                Manifest.permission.CAMERA -> sendPermissionEvent(SystemResourceType.Camera, it.value)
            }
        }
    }

    private fun updatePushPermissionState(access: Boolean) {
        Timber.v("Send update push permissions to backend")
        // The second argument is always false on this path.
        pushManager.updatePushPermission(access, false)
    }

    /**
     * Used to filter requests so permissions that are already granted are not asked for again.
     */
    fun isPermissionGranted(permission: String) =
        ContextCompat.checkSelfPermission(
            this, permission
        ) == PackageManager.PERMISSION_GRANTED

    private fun setupDeveloperViewListener() {
        // Tied to this activity's lifecycle; when the developer view posts its close result, the
        // reference is cleared so the next shake can open a new one.
        supportFragmentManager.setFragmentResultListener(
            DEVELOPER_VIEW_DIALOG_CLOSE,
            this
        ) { _, _ ->
            developerDialog = null
        }
    }

    fun showError(error: String) {
        showErrorAlert(error)
    }

    fun showMessage(message: String) {
        showAlert(message)
    }

    fun showMessage(message: String, completion: () -> Unit) {
        // Goes to the private three-argument showErrorAlert below, so completion runs when OK is
        // tapped.
        showErrorAlert(this, message, completion)
    }

    fun showErrorMessage(
        error: String,
        testTag: String = "snackbar",
        state: SnackbarState = SnackbarState.Error,
        onDismiss: () -> Unit = {}
    ) {
        // Returns silently if the content view is not there yet; the same holds for the two
        // methods below.
        val rootView = window.decorView.findViewById<View>(android.R.id.content) ?: return
        rootView.showSnackbarMessage(error, state, testTag, onDismiss = onDismiss)
    }

    fun showSuccessMessage(
        message: String,
        testTag: String = "snackbar",
        state: SnackbarState = SnackbarState.Success,
        onDismiss: () -> Unit = {}
    ) {
        val rootView = window.decorView.findViewById<View>(android.R.id.content) ?: return
        rootView.showSnackbarMessage(message, state, testTag, onDismiss = onDismiss)
    }

    fun showInfoMessage(
        message: String,
        testTag: String = "snackbar",
        onDismiss: () -> Unit = {}
    ) {
        val rootView = window.decorView.findViewById<View>(android.R.id.content) ?: return
        // The state is fixed to Info, unlike the two methods above, which let the caller pick it.
        rootView.showSnackbarMessage(message, SnackbarState.Info, testTag, onDismiss = onDismiss)
    }

    fun showAcceptedDialog(
        message: String,
        cancelable: Boolean = false,
        hasNegative: Boolean = false,
        negativeText: String = "",
        positiveText: String = getString(R.string.base_activity_ok),
        action: () -> Unit
    ) {
        // The five dialog helpers differ only in image type, default button texts and negative
        // callback, and all use the tag CustomDialog; here the negative callback is empty.
        DialogHelper.getInstance().createDialog(
            imageState = DialogImageType.OK,
            needNegativeButton = hasNegative,
            infoMessage = message,
            textPositiveButton = positiveText,
            textNegativeButton = negativeText,
            callbackPositiveButton = { action() },
            callbackNegativeButton = {}
        ).apply {
            // Not cancelable by default, so only a button closes the dialog.
            this.isCancelable = cancelable
            show(supportFragmentManager, "CustomDialog")
        }
    }

    fun showInfoDialog(
        message: String,
        cancelable: Boolean = false,
        hasNegative: Boolean = false,
        negativeText: String = "",
        positiveText: String = getString(R.string.base_activity_ok),
        action: () -> Unit
    ) {
        DialogHelper.getInstance().createDialog(
            imageState = DialogImageType.INFO,
            needNegativeButton = hasNegative,
            infoMessage = message,
            textPositiveButton = positiveText,
            textNegativeButton = negativeText,
            callbackPositiveButton = { action() },
            callbackNegativeButton = {}
        ).apply {
            this.isCancelable = cancelable
            show(supportFragmentManager, "CustomDialog")
        }
    }

    fun showQuestionDialog(
        message: String,
        cancelable: Boolean = false,
        hasNegative: Boolean = true,
        negativeText: String = getString(R.string.base_activity_no),
        positiveText: String = getString(R.string.base_activity_ok),
        action: () -> Unit,
        negativeAction: () -> Unit = {}
    ) {
        // The only dialog helper whose negative button runs a caller action, which defaults to
        // doing nothing.
        DialogHelper.getInstance().createDialog(
            imageState = DialogImageType.QUESTION,
            needNegativeButton = hasNegative,
            infoMessage = message,
            textPositiveButton = positiveText,
            textNegativeButton = negativeText,
            callbackPositiveButton = { action() },
            callbackNegativeButton = { negativeAction() }
        ).apply {
            this.isCancelable = cancelable
            show(supportFragmentManager, "CustomDialog")
        }
    }

    fun showCancelDialog(
        message: String,
        cancelable: Boolean = false,
        hasNegative: Boolean = true,
        negativeText: String = getString(R.string.base_activity_cancel),
        positiveText: String = getString(R.string.base_activity_ok),
        action: () -> Unit
    ) {
        DialogHelper.getInstance().createDialog(
            imageState = DialogImageType.CANCEL,
            needNegativeButton = hasNegative,
            infoMessage = message,
            textPositiveButton = positiveText,
            textNegativeButton = negativeText,
            callbackPositiveButton = { action() },
            callbackNegativeButton = {}
        ).apply {
            this.isCancelable = cancelable
            show(supportFragmentManager, "CustomDialog")
        }
    }

    fun showDeleteDialog(
        message: String,
        cancelable: Boolean = false,
        hasNegative: Boolean = true,
        negativeText: String = getString(R.string.base_activity_no),
        positiveText: String = getString(R.string.base_activity_yes),
        action: () -> Unit
    ) {
        DialogHelper.getInstance().createDialog(
            imageState = DialogImageType.DELETE,
            needNegativeButton = hasNegative,
            infoMessage = message,
            textPositiveButton = positiveText,
            textNegativeButton = negativeText,
            callbackPositiveButton = { action() },
            callbackNegativeButton = {}
        ).apply {
            this.isCancelable = cancelable
            show(supportFragmentManager, "CustomDialog")
        }
    }

    fun showBottomDialog(
        actionText: String,
        cancelText: String,
        action: () -> Unit,
        isAccentButton: Boolean
    ) {
        // This overload passes no cancel action, unlike the one below.
        val dialog = CustomButtonDialog.newInstance(actionText, cancelText, action, isAccentButton = isAccentButton)
        dialog.show(supportFragmentManager, "CustomButtonDialog")
    }

    fun showBottomDialog(
        actionText: String,
        cancelText: String,
        action: () -> Unit,
        actionCancel: () -> Unit,
        isAccentButton: Boolean
    ) {
        val dialog = CustomButtonDialog.newInstance(
            actionText, cancelText, action, actionCancel, isAccentButton
        )
        dialog.show(supportFragmentManager, "CustomButtonDialog")
    }

    private fun showErrorAlert(activity: Activity, error: String, action: () -> Unit) {
        // Runs on the UI thread and is skipped if the activity is already destroyed or finishing,
        // so a late call shows no dialog on a dead window.
        activity.runOnUiThread {
            if (!activity.isDestroyed && !activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setMessage(error)
                    .setPositiveButton(
                        activity.getString(R.string.base_activity_ok)
                    ) { dialog, _ ->
                        action()
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    @Synchronized
    fun showLoader() {
        runOnUiThread {
            // The state-loss variant lets dismissal happen after onSaveInstanceState without
            // throwing.
            loader?.dismissAllowingStateLoss()
            loader = null
            loader = ProgressDialog.newInstance().apply {
                show(supportFragmentManager, "ProgressDialog")
            }
        }
    }

    @Synchronized
    fun hideLoader() {
        runOnUiThread {
            loader?.dismissAllowingStateLoss()
            loader = null
        }
    }

    fun returnToMain() {
        onReturnToActivity(ActivityMainPersonal::class.java)
    }

    fun returnToMainBottomNav() {
        onReturnToActivity(MainActivity::class.java)
    }

    fun onReturnToActivity(activity: Class<*>) {
        val newIntent = Intent(this, activity)
        // With CLEAR_TOP and SINGLE_TOP, if the target already exists in the task, the activities
        // above it are finished and the existing instance receives the intent in onNewIntent
        // instead of being recreated.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(newIntent)
    }

    /**
     * Branch order matters. inApp always wins. Links containing "com.seldevex.dap" go to an
     * external handler. Other web URLs open in-app unless they came from a push. Everything else
     * goes external.
     */
    fun openLink(link: AppLink) = when {
        link.inApp -> openBrowserLink(link.link, link.authEnabled)
        // substringBeforeLast(".") turns "com.seldevex.dap.mobile" into "com.seldevex.dap".
        link.link.contains("com.seldevex.dap.mobile".substringBeforeLast(".")) ->
            openBrowser(link.link)
        // inPush matters only here: a web URL that came from a push skips the in-app browser and
        // opens externally.
        PatternsCompat.WEB_URL.matcher(link.link).matches() && !link.inPush ->
            openBrowserLink(link.link, link.authEnabled)
        else -> openBrowser(link.link)
    }

    fun openGallery(resultLauncher: ActivityResultLauncher<Intent>) {
        // Asks any app for image content through a titled chooser; the result goes back to the
        // caller's launcher.
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(
            intent, getString(R.string.support_router_select_image)
        )
        resultLauncher.launch(chooser)
    }

    fun launchWithResult(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        // If the launcher throws IllegalStateException, the intent is started without result
        // delivery, and any failure there is only logged.
        try {
            launcher.launch(intent)
        } catch (e: IllegalStateException) {
            Timber.e(e)
            launch(intent)
        }
    }

    private fun launch(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun safeNavigate(hostController: NavHostController, route: String) {
        // Navigation always runs on the UI thread; an IllegalStateException from the controller is
        // logged and that navigation is dropped, not retried.
        runOnUiThread {
            try {
                hostController.navigate(route)
            } catch (e: IllegalStateException) {
                Timber.w(e, "Navigation skipped: back stack not ready for route=%s", route)
            }
        }
    }

    /**
     * Same as the overload above, with navOptions passed through.
     */
    fun safeNavigate(hostController: NavHostController, route: String, navOptions: NavOptions) {
        runOnUiThread {
            try {
                hostController.navigate(route, navOptions)
            } catch (e: IllegalStateException) {
                Timber.w(e, "Navigation skipped: back stack not ready for route=%s", route)
            }
        }
    }

    private fun openBrowserLink(link: String, authEnabled: Boolean) {
        // authEnabled is forwarded as authEnable to BrowserActivity.
        startActivity(
            BrowserActivity.newIntent(
                context = this,
                link = link,
                authEnable = authEnabled
            )
        )
    }

    fun openCopyLink(link: String) {
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label and replaces the current primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, link))
    }

    fun setupTutorialDialogListener(
        actionSupport: () -> Unit,
        actionCopyLink: (String) -> Unit
    ) {
        // Both listeners are tied to this activity's lifecycle; calling this again with the same
        // keys replaces the earlier listeners.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_TUTORIAL_DIALOG_ACTION",
            this
        ) { _, _ ->
            actionSupport()
        }
        supportFragmentManager.setFragmentResultListener(
            "RESULT_TUTORIAL_DIALOG_ACTION_LINK_COPY",
            this
        ) { _, result ->
            actionCopyLink(result.getString("RESULT_TUTORIAL_DIALOG_ACTION_LINK_VALUE").orEmpty())
        }
    }

    private fun processGalvenorIntent(intent: Intent?) {
        // The push flag and a non-empty key are both required; a null intent counts as not opened
        // from a push.
        val isOpenedFromPush = intent?.getBooleanExtra("isOpenedFromPush", false) ?: false
        val uniqueKey = intent?.getStringExtra("GALVENOR_KEY")
        if (isOpenedFromPush && !uniqueKey.isNullOrEmpty()) {
            Galvenor.onPushClicked(this, uniqueKey, "")
        }
    }

    private fun sendPermissionEvent(type: SystemResourceType, access: Boolean) {
        // Maps the grant flag to the Yes or No dialog-result tag sent with the event.
        val tag = if (access) DialogResult.Yes.tag else DialogResult.No.tag
        analytics.systemEvent(type, mapOf(ParameterType.DialogResult.tag to tag))
    }

    private fun showDeveloperView() {
        // The guard stays in place until the close result clears the field, so repeated shakes
        // open only one view.
        if (developerDialog != null) return
        developerDialog = DeveloperViewFragment().also {
            it.show(supportFragmentManager, DeveloperViewFragment.TAG)
        }
    }

    companion object {
        /**
         * Result key the developer view uses to report that it closed; it must match on both
         * sides.
         */
        private const val DEVELOPER_VIEW_DIALOG_CLOSE = "DEVELOPER_VIEW_DIALOG_CLOSE"
    }
}
