/*
 * Runs the app's entry screen, which swaps Compose content between the splash, error and update
 * screens according to the states the launch view model emits. A cold launch shows the splash and
 * asks the view model to check for updates. The resulting state leads to an update screen, a Play
 * in-app update, an error screen, or init(), which takes the push payload and deeplink from the
 * current intent and then starts auth. Intents that arrive while the activity lives are sorted in
 * onNewIntent. The fields pushData, isOpenFromIcon and stateError carry data between these calls,
 * so setIntent must run before init() when a new intent is adopted.
 */
package com.seldevex.dap.mobile.feature.launch

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.seldevex.dap.mobile.config.screens.data.resources.forceUpdate.ForceUpdateResource
import com.seldevex.dap.mobile.config.screens.data.resources.forceUpdate.ForceUpdateType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Link
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.forceUpdate.domain.entity.CheckUpdateState
import com.seldevex.dap.mobile.feature.forceUpdate.ui.ForceUpdateScreen
import com.seldevex.dap.mobile.feature.launch.viewModel.LaunchViewModel
import com.seldevex.dap.mobile.feature.launch.viewModel.SetupConfiguration
import com.seldevex.dap.mobile.feature.launch.viewModel.SetupForceUpdate
import com.seldevex.dap.mobile.feature.launch.viewModel.SetupInternetError
import com.seldevex.dap.mobile.feature.launch.viewModel.SetupServerError
import com.seldevex.dap.mobile.feature.launch.viewModel.SetupSoftUpdate
import com.seldevex.dap.mobile.feature.launch.viewModel.ShowError
import com.seldevex.dap.mobile.feature.serverErrorDialog.viewModel.ServerErrorDialogViewModel
import com.seldevex.dap.mobile.receivers.LogoutReceiver
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.dialogs.error.state.ServerErrorState
import com.seldevex.dap.mobile.uikit.screens.launch.error.ErrorScreen
import com.seldevex.dap.mobile.uikit.screens.launch.splash.SplashScreen
import com.seldevex.dap.mobile.uikit.sheets.ActionSheet
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraString
import com.yandex.metrica.push.YandexMetricaPush
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class LaunchActivity : BaseActivity() {

    private val launchViewModel: LaunchViewModel by viewModels { viewModelFactory }
    private val serverErrorViewModel: ServerErrorDialogViewModel by viewModels { viewModelFactory }
    /**
     * Set to true only when a running task is reopened from the launcher icon; while it is true,
     * setupDeeplink clears the deeplink instead of reading the intent.
     */
    private var isOpenFromIcon: Boolean = false
    /**
     * Holds the push payload from the "data" extra until setupPush hands it to the view model; a
     * payload that has not been used yet is not overwritten by a later intent.
     */
    private var pushData: String? = null
    /**
     * Holds the last error state shown, so that the same error shown twice in a row can be marked
     * with timerShow.
     */
    private var stateError: ServerErrorState? = null
    /**
     * Supplies the action sheet titles; routForceUpdate builds its own ForceUpdateResource for the
     * screen item.
     */
    private var forceUpdateResource = ForceUpdateResource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is registered before any launch routing, so states caused by checkUpdates
        // or startAuth are handled; every outcome that is not an update or an error ends in
        // init().
        launchViewModel.state.observe(this) { state ->
            when (state) {
                is SetupForceUpdate -> setupForceUpdate(state.state)
                SetupConfiguration -> init()
                is ShowError -> showErrorAlert(message = state.message, action = { launchViewModel.routMain() })
                is SetupServerError -> setupError(ServerErrorState.ServerUnavailable, state.action, state.actionContacts)
                is SetupInternetError -> setupError(ServerErrorState.NoInternet, state.action, state.actionContacts)
                is SetupSoftUpdate -> setupSoftUpdate()
            }
        }

        // Launcher or VIEW intents go through the splash and the update check; any other intent,
        // such as one with logout or userRole extras, is routed straight away without a splash.
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) || intent.action == Intent.ACTION_VIEW) {
            coldLaunch(savedInstanceState)
        } else {
            routFromLauncher()
        }
        // Registered on every creation, so a link picked in the update action sheet still reaches
        // the view model after the activity is recreated.
        setupLinksDialogListener()
        pushManager.initService()
    }

    /**
     * Asks Play for update info; the blocking immediate flow starts only when an update is
     * available and the IMMEDIATE type is allowed. Otherwise, or if the query fails, it continues
     * with init(). Both listeners run asynchronously, so init() waits until the query ends.
     */
    private fun setupSoftUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                startUpdate(appUpdateManager, appUpdateInfo)
            } else {
                init()
            }
        }
        appUpdateInfoTask.addOnFailureListener { init() }
    }

    private fun startUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        try {
            // 4000 is the request code the update flow reports its result under.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                this,
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                4000
            )
        } catch (e: IntentSender.SendIntentException) {
            Timber.e(e)
            // If the flow can't be started, launch goes on as if no update were available.
            init()
        }
    }

    /**
     * Permission results are ignored on this screen.
     */
    override fun onPermissionResult(permissions: Map<String, Boolean>) = Unit

    override fun onResume() {
        super.onResume()

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    override fun onDestroy() {
        super.onDestroy()

        // The store is cleared only on a real finish; during a configuration change it must
        // survive, so the recreated activity sees the same view models.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    /**
     * The branches are checked in order: icon relaunch, VIEW deeplink, then the logout, exit and
     * custom-tab extras. The first match returns, and the first two return before
     * super.onNewIntent is called.
     */
    override fun onNewIntent(intent: Intent) {
        val isNewTask = (intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN && isNewTask) {
            Timber.d("app already open, user click on app icon")
            isOpenFromIcon = true
            // An unused earlier payload wins over the new one; the extra is then removed so it
            // can't be read a second time.
            pushData = if (pushData.isNullOrEmpty()) intent.getNullableExtraString("data") else pushData
            intent.removeExtra("data")
            // Passing null forces the splash to be shown again before the update check.
            coldLaunch(null)
            return
        }
        if (intent.action == Intent.ACTION_VIEW) {
            isOpenFromIcon = false
            // The intent must be adopted before init(), because setupDeeplink and
            // checkDeeplinkHasLongTemp read this.intent. This path skips the update check.
            routSplash()
            setIntent(intent)
            init()
            return
        }
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("logout", false)) {
            Timber.d("user call logout")
            removeAllFragmentsAndRoutLogin()
            return
        }
        if (intent.getBooleanExtra("exit", false)) {
            Timber.d("user call exit from deeplink")
            finishAndRemoveTask()
            return
        }
        if (intent.getBooleanExtra("create_new_tab", false) ||
            intent.getBooleanExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false)
        ) {
            Timber.d("user open deeplink")
            isOpenFromIcon = false
            // A custom-tab or new-tab deeplink reruns init() on the current screen, without a
            // splash.
            setIntent(intent)
            init()
        }
    }

    private fun removeAllFragmentsAndRoutLogin() {
            // Routes only through routChooseRole.
            launchViewModel.routChooseRole()

    }

    private fun coldLaunch(savedInstanceState: Bundle?) {
        showSplash(savedInstanceState)
        // On the first run, the splash stays for SPLASH_DELAY before the run is saved and updates
        // are checked; the coroutine is cancelled if the activity is destroyed within that time.
        // Later runs check at once.
        if (launchViewModel.checkFirstTimeRunApp()) {
            lifecycleScope.launch {
                delay(SPLASH_DELAY)
                launchViewModel.saveAppRunnFirstTime()
                launchViewModel.clearQuickFilters()
                launchViewModel.checkUpdates(checkDeeplinkHasLongTemp())
            }
        } else {
            launchViewModel.clearQuickFilters()
            launchViewModel.checkUpdates(checkDeeplinkHasLongTemp())
        }
    }

    private fun showSplash(savedInstanceState: Bundle?) {
        // The splash is set only for a fresh start, not when the activity is restored from saved
        // state.
        if (savedInstanceState != null) {
            return
        }
        routSplash()
    }

    private fun setupError(state: ServerErrorState, action: () -> Unit, actionContacts: () -> Unit) {
        // Example: the first ServerUnavailable gives timerShow false, a second ServerUnavailable
        // gives true, and a following NoInternet gives false again. stateError is never reset
        // here.
        if (stateError != state) {
            stateError = state
            routError(state, false, action, actionContacts)
        } else {
            routError(state, timerShow = true, action, actionContacts)
        }
    }

    private fun routError(state: ServerErrorState, timerShow: Boolean, action: () -> Unit, actionContacts: () -> Unit) {
        // The retry callback redraws the same screen with the timer off and calls nothing else.
        // LaunchedEffect, keyed on the state, sends the screen-open event once for each state
        // shown.
        setContentWithLinkHandler {
            LaunchedEffect(state) {
                state.let { serverErrorViewModel.eventOpenScreen() }
            }
            ErrorScreen(state, timerShow, { routError(state, false, action, actionContacts) }, {
                action()
                serverErrorViewModel.eventOnMoreClick()
            }, {
                actionContacts()
                serverErrorViewModel.eventConnectButtonClick()
            })
        }
    }

    private fun routSplash() {
        setContentWithLinkHandler {
            // The isNewYear flag picks the splash variant.
            SplashScreen(launchViewModel.isNewYear())
        }
    }

    private fun routForceUpdate(links: List<Link>, type: ForceUpdateType) {
        // Both NEW_VERSION types are forced updates; RECOMMENDED_VERSION is not.
        val isForce = when (type) {
            ForceUpdateType.NEW_VERSION,
            ForceUpdateType.NEW_VERSION_LEGACY -> true
            ForceUpdateType.RECOMMENDED_VERSION -> false
        }

        launchViewModel.setupForceUpdateNecessarily(isForce)
        // closeAction logs the event, puts the splash back and continues the launch through
        // init().
        setContentWithLinkHandler {
            ForceUpdateScreen(
                item = ForceUpdateResource().getItem(type),
                copyAction = { copyText(it) },
                action = {
                    when (type) {
                        // A legacy update always opens its single link directly.
                        ForceUpdateType.NEW_VERSION_LEGACY -> launchViewModel.routForceUpdate(links.first().url)
                        ForceUpdateType.NEW_VERSION, ForceUpdateType.RECOMMENDED_VERSION -> {
                            // Exactly one link opens directly; any other count, including zero,
                            // goes to the action sheet built from getForceUpdateItems.
                            when (links.size) {
                                1 -> launchViewModel.routForceUpdate(links.first().url)
                                else -> openUpdatesLinks(launchViewModel.getForceUpdateItems(links), type)
                            }
                        }
                    }
                },
                isForced = isForce,
                supportAction = { launchViewModel.routContactsFromForceUpdate() },
                closeAction = { launchViewModel.eventCloseForceUpdate().also { routSplash().also { init() } } }
            )
        }
    }

    private fun openUpdatesLinks(items: List<RowsItem>, type: ForceUpdateType) {
        // The sheet title depends on how strongly the update is asked for.
        val itemTitle = when (type) {
            ForceUpdateType.NEW_VERSION_LEGACY -> ""
            ForceUpdateType.NEW_VERSION -> forceUpdateResource.getActionSheetTitleMinimum()
            ForceUpdateType.RECOMMENDED_VERSION -> forceUpdateResource.getActionSheetTitleRecommended()
        }

        // The link the user picks comes back through the fragment result registered in
        // setupLinksDialogListener.
        ActionSheet
            .newInstance(
                ActionSheetItem(
                    title = itemTitle,
                    items = items
                )
            ).show(supportFragmentManager, "ActionSheet")
    }

    private fun setupLinksDialogListener() {
        // The keys must match those the action sheet posts; the picked RowsItem's link is sent to
        // routForceUpdate.
        supportFragmentManager.setFragmentResultListener("RESULT_SELECT_ACTION_SHEET_ACTION", this)
        { _, result ->
            launchViewModel.routForceUpdate(
                result.getExtra(
                    "RESULT_SELECT_ACTION_VALUE_SHEET_ACTION",
                    RowsItem::class.java
                ).link
            )
        }
    }

    private fun setupPush() {
        // A payload kept from onNewIntent wins over the intent extra. Once handed over, the extra
        // and the field are both cleared, so a later init() does not send it again.
        pushData = if (pushData.isNullOrEmpty()) intent.getNullableExtraString("data") else pushData
        pushData?.let {
            launchViewModel.setupPushMessage(it)
            intent.removeExtra("data")
            pushData = null
        }
    }

    private fun setupDeeplink() {
        // For an icon relaunch, any stored deeplink is dropped.
        if (isOpenFromIcon) {
            launchViewModel.clearDeeplink()
            return
        }
        val data = intent?.data
        // URI data wins over the "deeplinkData" string extra; only the extra is removed after use,
        // and a null extra is still passed on.
        if (data != null) {
            launchViewModel.setupDeepLink(data)
        } else {
            launchViewModel.setupDeepLink(intent.getNullableExtraString("deeplinkData"))
            intent.removeExtra("deeplinkData")
        }
    }

    /**
     * Can run several times: after a cold launch, after update checks, and from onNewIntent. Push
     * is handled before the deeplink, and auth starts last.
     */
    private fun init() {
        setupPush()
        setupDeeplink()
        try {
            YandexMetricaPush.init(this)
        } catch (e: IllegalStateException) {
            // Initialization can fail with IllegalStateException when this SDK is not set up; the
            // launch goes on without it.
            Timber.d("Yandex metrics was not initialized for ui tests")
        }
        launchViewModel.initZendesk()
        getLocations()
    }

    private fun routFromLauncher() {
        // The logout route needs both the static flag and the extra; the flag is reset, so this
        // branch is taken once per set.
        if (LogoutReceiver.logoutRoutExecutorPhoneInput && intent.getExtraBoolean("logout")) {
            launchViewModel.setupStorageDeeplinkAndAuth(checkDeeplinkHasLongTemp())
            LogoutReceiver.logoutRoutExecutorPhoneInput = false
        } else if (intent.hasExtra("userRole")) {
            val role = intent.getExtraString("userRole")
            launchViewModel.routLogin(role)
        } else if (intent.hasExtra("LaunchRoot") || intent.getExtraBoolean("logout")) {
            launchViewModel.routChooseRole()
        }
    }

    /**
     * Starts auth through the view model, passing whether the deeplink asks for long tempo.
     */
    private fun getLocations() = launchViewModel.startAuth(checkDeeplinkHasLongTemp())

    private fun checkDeeplinkHasLongTemp(): Boolean {
        // True when the intent's data URI text contains longTempo, or when the Adjust deeplink
        // string from the view model does; null on either side counts as false.
        val inDeepdinkLongTempo =
            intent?.data?.toString()?.contains("longTempo") ?: false
        val inAdjustLongTempo =
            launchViewModel.getAdjustDeeplink()?.contains("longTempo") ?: false
        return inDeepdinkLongTempo || inAdjustLongTempo
    }

    private fun setupForceUpdate(updateState: CheckUpdateState) {
        // Each update state maps to an update screen type; the states that need no screen continue
        // straight to init().
        when (updateState) {
            is CheckUpdateState.NewVersionNeeded -> routForceUpdate(
                updateState.links,
                ForceUpdateType.NEW_VERSION
            )
            is CheckUpdateState.NewVersionRecommended -> routForceUpdate(
                updateState.links,
                ForceUpdateType.RECOMMENDED_VERSION
            )
            is CheckUpdateState.NewVersionRecommendedNotNeedShown -> init()
            is CheckUpdateState.LegacyNewVersionNeeded -> routForceUpdate(
                listOf(Link("", updateState.updateLink)),
                ForceUpdateType.NEW_VERSION_LEGACY
            )
            CheckUpdateState.LastVersion -> init()
        }
    }

    @SuppressLint("ServiceCast")
    private fun copyText(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is null; only the text is copied.
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
    }

    companion object {
        /**
         * In milliseconds; used only on the first run of the app.
         */
        private const val SPLASH_DELAY = 3000L
    }
}
