/*
 * Runs a reCAPTCHA action and reports either the token or a failure through callbacks, creating
 * one shared client the first time it is needed. Each call to execute checks the feature toggle,
 * then initializeClient builds the client under a mutex, using the key from stored configuration
 * or the injected default, and then the action runs. A failed initialization leaves the client
 * null, so each later call tries setup again before reporting failure.
 */
package com.seldevex.dap.mobile.helpers.recaptcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecaptcha
import com.seldevex.dap.mobile.storage.domain.StorageManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import javax.inject.Inject

internal class RecaptchaManager @Inject constructor(
    private val storageManager: StorageManager,
    private val application: Application,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val defaultRecaptchaKey: String,
) {
    private var recaptchaClient: RecaptchaClient? = null
    private val initializationMutex = Mutex()

    /**
     * Read on every access, so a toggle change takes effect on the next execute call.
     */
    private val isRecaptchaFeature: Boolean
       get() =  featureToggleInteractor.checkFeatureEnabled(FeatureRecaptcha)


    suspend fun execute(
        action: RecaptchaAction,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit,
    ) {
        if (!isRecaptchaFeature) {
            Timber.tag(TAG).d("reCAPTCHA feature toggle is disabled")
            onFailure()
            return
        }

        initializeClient()

        // The field is copied into a local so that the null check smart-casts, because the field
        // is a mutable var.
        val client = recaptchaClient
        if (client == null) {
            Timber.tag(TAG).e("reCAPTCHA client is not initialized")
            onFailure()
            return
        }

        // The result of execute is a Result; a success passes the token string to onSuccess, and a
        // failure is logged before the caller's onFailure runs.
        client
            .execute(action)
            .onSuccess(onSuccess)
            .onFailure { exception ->
                Timber.tag(TAG).e(exception, "reCAPTCHA execution failed")
                onFailure()
            }
    }

    private suspend fun initializeClient() {
        // This fast path skips the lock once a client exists.
        if (recaptchaClient != null) return

        initializationMutex.withLock {
            // Re-check under the lock in case another caller initialized the client meanwhile
            if (recaptchaClient != null) return

            val recaptchaKey = getRecaptchaKey()
            try {
                recaptchaClient = Recaptcha.fetchClient(application, recaptchaKey)
                Timber.tag(TAG).d("reCAPTCHA client initialized successfully")
            } catch (exception: Exception) {
                // The exception is not rethrown; recaptchaClient stays null, so execute reports
                // failure and the next call tries again.
                Timber.tag(TAG).e(exception, "Error initializing reCAPTCHA client")
            }
        }
    }

    private suspend fun getRecaptchaKey(): String {
        // The stored configuration key wins. The default applies only when the configuration has
        // no recaptcha entry or key, or there is no stored configuration.
        return storageManager.getConfiguration()?.recaptcha?.recaptchaKey ?: defaultRecaptchaKey
    }

    private companion object {
        const val TAG = "RecaptchaManager"
    }
}
