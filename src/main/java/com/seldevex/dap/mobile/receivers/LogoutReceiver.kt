package com.seldevex.dap.mobile.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.seldevex.dap.mobile.BaseApplication
import com.seldevex.dap.mobile.feature.launch.LaunchActivity

import kotlinx.coroutines.runBlocking

/**
 * Handles "com.seldevex.dap.mobile.LOGOUT" (sent on a 401, from the developer view and from
 * onboarding): ends the session and reopens the launcher in logout mode.
 */
class LogoutReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val app = BaseApplication.INSTANCE
        // Tokens and stored user data go first, so the launcher finds no session.
        app.authInteractor.clearToken()
        app.storageManager.logout()
        runBlocking { app.sessionInteractor.clear() }
        app.executorsInteractor.stopUserTimers()
        app.executorsInteractor.clearLazyExecutors()

        val launchIntent = Intent(context, LaunchActivity::class.java).apply {
            putExtra("logout", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(launchIntent)
    }

    companion object {
        /**
         * Set before a logout that should lead the executor back to phone input; LaunchActivity
         * reads and resets it.
         */
        @set:JvmName("updateLogoutRoutExecutorPhoneInput")
        var logoutRoutExecutorPhoneInput: Boolean = false

        fun setLogoutRoutExecutorPhoneInput(value: Boolean) {
            logoutRoutExecutorPhoneInput = value
        }
    }
}
