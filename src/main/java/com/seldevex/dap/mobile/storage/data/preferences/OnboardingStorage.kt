/*
 * Stores one flag in the "onboarding" preferences store that says whether the onboarding dialog
 * should still be shown.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import androidx.core.content.edit
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class OnboardingStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(context, key = "onboarding") {

    companion object {
        const val NEED_SHOW_ONBOARDING_DIALOG_KEY = "NEED_SHOW_ONBOARDING_DIALOG_KEY"
    }

    fun getNeedShowOnboardingDialog(): Boolean
        = getSharedPreferences().getBoolean(NEED_SHOW_ONBOARDING_DIALOG_KEY, true)

    fun putNeedShowOnboardingDialog(value: Boolean) {
        getSharedPreferences().edit {
            putBoolean(NEED_SHOW_ONBOARDING_DIALOG_KEY, value)
        }
    }
}
