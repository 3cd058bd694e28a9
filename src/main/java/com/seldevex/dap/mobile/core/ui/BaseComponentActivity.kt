/*
 * Base activity that injects its dependencies, locks portrait orientation, hides the keyboard, and
 * handles push-opened intents and permission answers. Both onCreate and onNewIntent send the
 * intent through processGalvenorIntent, and back presses and permission results go to open hooks
 * that subclasses can override.
 */
package com.seldevex.dap.mobile.core.ui

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cloud.galvenor.mobile_sdk.Galvenor
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.SystemResourceType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoInteractor
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Активити, поддерживающая Component-based архитектуру.
 */
abstract class BaseComponentActivity : HasAndroidInjector, ComponentActivity() {

    /**
     * Enabled from creation, so once it is added to the dispatcher it takes every back press and
     * calls onHandleOnBackPressed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onHandleOnBackPressed()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analytics: IAnalyticsTrackerInteractor

    @Inject
    lateinit var updateGeoInteractor: IUpdateGeoInteractor

    /**
     * Registered in a field initializer because the result API accepts registration only before
     * the activity is started; each request returns one map of permission to granted flag.
     */
    private val permissionResults: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionResult(permissions)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any later
        // code reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Блокируем активити в портретной ориентации.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        processGalvenorIntent(intent)

        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Covers intents delivered to an instance that is already running, so a push tap is still
        // handled without a new activity.
        processGalvenorIntent(intent)
    }

    override fun androidInjector(): AndroidInjector<Any> = activityInjector

    open fun onHandleOnBackPressed() {
        finish()
    }

    open fun onPermissionResult(permissions: Map<String, Boolean>) {
        // Permissions not matched below are ignored, and each matched one sends exactly one
        // analytics event.
        permissions.forEach { (permission, access) ->
            when (permission) {
                Manifest.permission.POST_NOTIFICATIONS -> sendPermissionEvent(SystemResourceType.Push, access)
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    // Runs in lifecycleScope, so it is cancelled if the activity is destroyed, and
                    // the event below is sent without waiting for it.
                    lifecycleScope.launch { updateGeoInteractor.updateGeoPermission(access) }
                    sendPermissionEvent(SystemResourceType.Geo, access)
                }
                Manifest.permission.CAMERA -> sendPermissionEvent(SystemResourceType.Camera, access)
            }
        }
    }

    private fun processGalvenorIntent(intent: Intent?) {
        // A push is handled only when the flag extra is true and the payload extra is non-empty; a
        // null intent counts as not opened from a push.
        val isStartedFromPush = intent?.getBooleanExtra("isOpenedFromPush", false) ?: false
        val payload = intent?.getStringExtra("GALVENOR_KEY")
        if (isStartedFromPush && !payload.isNullOrEmpty()) {
            Galvenor.onPushClicked(this, payload, "")
        }
    }

    private fun sendPermissionEvent(type: SystemResourceType, access: Boolean) {
        // Maps the granted flag to the yes or no dialog result tag, which is sent as the only
        // parameter of the event.
        val res = if(access) DialogResult.Yes.tag else DialogResult.No.tag
        analytics.systemEvent(type, mapOf(ParameterType.DialogResult.tag to res))
    }
}
