/*
 * Records the end of a temporary block as epoch seconds and answers whether that moment is still
 * in the future.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

class BlockedStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(
    context = context,
    key = "blocked"
) {

    companion object {
        private const val BLOCKED_TEMPORARY_TIME_KEY = "BLOCKED_TEMPORARY_TIME_KEY"
    }

    fun isTemporaryBlocked(): Boolean {
        val time = ZonedDateTime.now()
        // A stored 0, which saveBlockedTime(null) writes, means no block. Otherwise the saved
        // second is turned back into a time and compared with now. A block ending at 12:00 reads
        // true at 11:59 and false from 12:00 on, since isAfter is strict.
        return if (getLong(key = BLOCKED_TEMPORARY_TIME_KEY) == 0L) {
            false
        } else {
            ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(getLong(key = BLOCKED_TEMPORARY_TIME_KEY)),
                ZoneId.systemDefault()
            ).isAfter(time)
        }
    }

    fun saveBlockedTime(time: ZonedDateTime?) {
        putLong(key = BLOCKED_TEMPORARY_TIME_KEY, value = time?.toEpochSecond() ?: 0L)
    }
}
