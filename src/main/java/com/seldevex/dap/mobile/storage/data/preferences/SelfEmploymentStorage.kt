/*
 * Keeps two boolean flags in the "selfEmployment" preferences file. It reads and writes them
 * directly through sharedPreferences with edit() and apply(), not through the base helpers. Both
 * flags read as false until written.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context

import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class SelfEmploymentStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "selfEmployment") {

    /**
     * No method in this class sets this flag back to false once saveSelectSelfEmployment has run.
     */
    fun getSelectSaveEmployment() = sharedPreferences.getBoolean(ALREADY_SELECT_SELF_EMPLOYMENT, false)

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * an immediate get already sees true.
     */
    fun saveSelectSelfEmployment() {
        sharedPreferences.edit().let {
            it.putBoolean(ALREADY_SELECT_SELF_EMPLOYMENT, true)
            it.apply()
        }
    }

    fun getNeedCheckSelfEmploymentAndPartnership() = sharedPreferences.getBoolean(
        NEED_CHECK_SELF_EMPLOYMENT_AND_PARTNERSHIP, false)

    /**
     * Unlike the first flag, this one can be set either way by the caller.
     */
    fun saveNeedCheckSelfEmploymentAndPartnership(needCheck: Boolean) {
        sharedPreferences.edit().let {
            it.putBoolean(NEED_CHECK_SELF_EMPLOYMENT_AND_PARTNERSHIP, needCheck)
            it.apply()
        }
    }

    companion object {
        const val ALREADY_SELECT_SELF_EMPLOYMENT = "already select self employment"
        const val NEED_CHECK_SELF_EMPLOYMENT_AND_PARTNERSHIP =
            "need check self employment and partnership"
    }


}
