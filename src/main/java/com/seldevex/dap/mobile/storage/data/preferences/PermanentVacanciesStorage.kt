/*
 * Stores a single link string in the "permanent_vacancies" preferences store.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class PermanentVacanciesStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(context, key = "permanent_vacancies") {

    companion object {
        private const val PERMANENT_VACANCIES_KEY = "PERMANENT_VACANCIES_KEY"
    }

    fun savePermanentVacanciesLink(link: String)
            = putString(PERMANENT_VACANCIES_KEY, link)

    /**
     * Returns an empty string when no link has been saved, so callers never receive null and must
     * check for emptiness instead.
     */
    fun getPermanentVacanciesLink(): String
            = getString(PERMANENT_VACANCIES_KEY) ?: ""
}
