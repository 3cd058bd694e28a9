/*
 * Manages the push token and the handling of incoming pushes on top of IPushInteractor.
 * requestToken asks CreatePushToken for a token, and its callback either subscribes the token
 * directly or first unsubscribes the stored token, clears it and then subscribes the new one.
 * Subscribing sends the system notification setting with the token, saves the token only on
 * PushSuccess and always hands it to Galvenor.
 */
package com.seldevex.dap.mobile.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.seldevex.dap.mobile.core.domain.entity.models.push.PushMessage
import com.seldevex.dap.mobile.push.domain.entity.PushSendState
import com.seldevex.dap.mobile.push.domain.entity.PushState
import com.seldevex.dap.mobile.push.domain.entity.PushUnsubscribeSuccess
import com.seldevex.dap.mobile.push.token.CreatePushToken
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class PushManager @Inject constructor(
    private val interactor: IPushInteractor,
    private val context: Context,
    coroutineContext: CoroutineContext
) {
    /**
     * Jobs launched in this scope are not awaited, so callers of requestToken or the
     * non-suspending updatePushPermission get no result back.
     */
    private val scope = CoroutineScope(coroutineContext)
    private val createPushManager = CreatePushToken()
    fun isNotificationsEnabled() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun initService() {
        createPushManager.init(context)
    }

    fun requestToken() {
        createPushManager.createPushToken({ sendTokenToServer(it) }, context)
    }

    suspend fun requestIntent(pushMessage: PushMessage): PushState{
        return interactor.requestIntent(pushMessage)
    }

    /**
     * A null message counts as common without asking the interactor.
     */
    fun checkPushIsCommon(pushMessage: PushMessage?): Boolean{
        return when{
            pushMessage == null -> true
            else -> interactor.checkPushIsCommon(pushMessage)
        }
    }

    suspend fun updatePushData(): PushSendState {
        return interactor.updatePushData(isNotificationsEnabled(), getPushToken())
    }

    /**
     * Reads the current system notification setting, forwards it, and returns that same value to
     * the caller.
     */
    suspend fun updatePushPermission(force: Boolean): Boolean {
        return checkPermissionEnabled(
            NotificationManagerCompat.from(context).areNotificationsEnabled(),
            force
        )
    }

    /**
     * Uses the caller's access value instead of reading the system setting, and runs in the
     * background without returning anything.
     */
    fun updatePushPermission(access: Boolean, force: Boolean){
        scope.launch { checkPermissionEnabled(access, force) }
    }

    private suspend fun checkPermissionEnabled(pushPermissionGrantedNow: Boolean, force: Boolean): Boolean{
        interactor.checkPermissionEnabled(pushPermissionGrantedNow, force)
        return pushPermissionGrantedNow
    }

    // A new token replaces a stored one only after the stored one is unsubscribed
    private fun sendTokenToServer(token: String) {
        // Example: if the stored token is empty, the new token is subscribed directly. If A is
        // stored and B arrives, A is unsubscribed first. If A is stored and A arrives again, A is
        // resubscribed, which sends the current permission flag again.
        getPushToken().let { storedToken ->
            if (storedToken.isNotEmpty() && token != storedToken) {
                unsubscribePush(token)
            }else{
                subscribePush(token)
            }
        }
    }

    private fun unsubscribePush(pushToken: String){
        scope.launch {
            // The stored token is the one unsubscribed, and pushToken is the new one to subscribe
            // afterwards. On any result other than PushUnsubscribeSuccess, nothing is cleared or
            // subscribed, so the stored token stays.
            when(interactor.unsubscribePush(getPushToken())){
                is PushUnsubscribeSuccess -> {
                    interactor.clearPushToken()
                    subscribePush(pushToken)
                }
                else -> {}
            }
        }
    }

    private fun subscribePush(pushToken: String){
        scope.launch {
            val pushIsEnabled = isNotificationsEnabled()
            when(interactor.updatePushData(pushIsEnabled, pushToken)){
                is PushSendState.PushSuccess -> {
                    interactor.savePushToken(pushToken)
                }
                else -> {}
            }
            // Galvenor gets the token whatever the server returned.
            interactor.updateGalvenorPushToken(pushToken, createPushManager.getService())
        }
    }

    private fun getPushToken() = interactor.getPushToken()

    companion object
}
