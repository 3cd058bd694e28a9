/*
 * Stores the vacancy responder's first and last name in the "vacancy_responder" store, saved and
 * cleared as a pair and read back separately, with an empty string when absent.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class VacancyResponderStorage @Inject constructor(context: Context) :
    BasePreferencesStorage(context, "vacancy_responder") {

    fun saveResponderName(firstName: String, lastName: String) {
        putString(FIRST_NAME_KEY, firstName)
        putString(LAST_NAME_KEY, lastName)
    }

    fun getResponderFirstName(): String = getString(FIRST_NAME_KEY) ?: ""

    fun getResponderLastName(): String = getString(LAST_NAME_KEY) ?: ""

    /**
     * Blanks both names instead of removing the keys, so the getters return "" as if never saved.
     */
    fun clearResponderName() {
        putString(FIRST_NAME_KEY, "")
        putString(LAST_NAME_KEY, "")
    }

    companion object {
        private const val FIRST_NAME_KEY = "VACANCY_RESPONDER_FIRST_NAME"
        private const val LAST_NAME_KEY = "VACANCY_RESPONDER_LAST_NAME"
    }
}
