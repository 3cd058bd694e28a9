package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.google.android.recaptcha.RecaptchaAction
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivity : BaseSheetActivity() {
    lateinit var recaptchaManager: RecaptchaManager
    lateinit var route: String
    private lateinit var cameraResults: ActivityResultLauncher<Intent>
    private lateinit var cameraEditResults: ActivityResultLauncher<Intent>
    private lateinit var reloadOffersPassportResults: ActivityResultLauncher<Intent>


    private fun showError(onDismiss: () -> Unit = {}) {
        showErrorAlert(
            this,
            getString(R.string.my_job_fragment_permission_message_start_work),
            onDismiss
        )
    }

    // When reCAPTCHA fails, the request still goes out with an empty token.
    private fun executeLoadFirstPage(alreadyShowLoading: Boolean, showFiltersLoader: Boolean) {
        lifecycleScope.launch {
            recaptchaManager.execute(
                action = RecaptchaAction.custom("loadVacancies"),
                onSuccess = { token ->
                    offersViewModel.loadFirstPage(
                        alreadyShowLoading,
                        showFiltersLoader,
                        cameraPassportLauncher = reloadOffersPassportResults,
                        recaptchaToken = token
                    )
                },
                onFailure = {
                    offersViewModel.loadFirstPage(
                        alreadyShowLoading,
                        showFiltersLoader,
                        cameraPassportLauncher = reloadOffersPassportResults,
                        recaptchaToken = ""
                    )
                })
        }
    }

    /**
     * Uses the same "loadVacancies" action as the first-page load and likewise falls back to an
     * empty token. The default false is passed as onlyOnce.
     */
    private fun executeLocationUpdates(userSelectPermissionOption: Boolean = false) {
        lifecycleScope.launch {
            recaptchaManager.execute(
                action = RecaptchaAction.custom("loadVacancies"),
                onSuccess = { token ->
                    offersViewModel.startLocationUpdates(
                        onlyOnce = userSelectPermissionOption,
                        cameraPassportLauncher = reloadOffersPassportResults,
                        recaptchaToken = token
                    )
                },
                onFailure = {
                    offersViewModel.startLocationUpdates(
                        onlyOnce = userSelectPermissionOption,
                        cameraPassportLauncher = reloadOffersPassportResults,
                        recaptchaToken = ""
                    )
                })
        }
    }

    private fun getCameraPermissions(isGranted: Boolean) {
        if (isGranted) {
            // route is lateinit, so it must be assigned before any permission result arrives or
            // this throws. Branches are checked in order, so a Profile match wins over the edit
            // routes.
            when (route) {
                NavigationItemState.Profile.getItem().route -> {
                    profileViewModel.goToCamera(cameraResults)
                }

                // Both edit routes share cameraEditResults. Reaching this check reads the
                // companion lateinit values, which must already be set.
                ROUTE_PROFILE_EDIT, ROUTE_PROFILE_EDIT_PUSH -> {
                    profileEditViewModel.goToCamera(cameraEditResults)
                }

                else -> Timber.d(LogsMessages.NoActionRequired.message, LogsMessages.NoActionRequired)
            }
        } else {
            // When permission is denied, the camera is never opened and only an error message is
            // shown.
            val message = getString(R.string.camera_need_camera_permission)
            showErrorMessage(message)
        }
    }

    private fun getCalendarPermissions(isGranted: Boolean) {
        if (isGranted) {
            taskReviewViewModel.navigateCalendar()
        } else {
            val message = getString(R.string.availableTasks_taskReview_need_calendar_permission)
            // Calendar denial goes through showMessage, not the error variant the camera path
            // uses.
            showMessage(message)
        }
    }

    /**
     * These routes are shared by every instance of this activity, not held per instance.
     */
    companion object {
        lateinit var ROUTE_PROFILE_EDIT: String
        private lateinit var ROUTE_PROFILE_EDIT_PUSH: String
    }

}
