/*
 * Asks the repository for a response and reports only whether it carried a non-empty Date header,
 * never the time itself. A missing header and a thrown error both become TimeNetworkError.
 */
package com.seldevex.dap.mobile.network.controller.settings

import com.seldevex.dap.mobile.network.controller.settings.entity.TimeNetworkEntity
import com.seldevex.dap.mobile.network.controller.settings.entity.TimeNetworkError
import com.seldevex.dap.mobile.network.controller.settings.entity.TimeNetworkSuccess
import timber.log.Timber
import javax.inject.Inject

class SettingsInteractor @Inject constructor(private val repository: ISettingsNetworkRepository) : ISettingsInteractor {

    override suspend fun getCurrentTime(): TimeNetworkEntity {
        return try {
            val response = repository.getCurrentTime()
            // OkHttp header lookup ignores case, so a "Date" header matches too. The status code
            // is never checked.
            val date = response.headers()[DATE_HEADER]

            if (date.isNullOrEmpty())
                TimeNetworkError
            else
                TimeNetworkSuccess
        } catch (ex: Throwable) {
            // The error is logged and swallowed here, so callers see only TimeNetworkError.
            Timber.e(ex)
            TimeNetworkError
        }
    }

    companion object {
        private const val DATE_HEADER = "date"
    }

}
