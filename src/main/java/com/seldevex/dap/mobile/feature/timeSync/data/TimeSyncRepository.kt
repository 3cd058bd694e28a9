/*
 * Reads the device clock on the injected coroutine context and wraps it as a CurrentTimeEntity
 * result. getCurrentTime runs parseTime inside withContext and returns CurrentTimeError instead of
 * throwing when a ParseException occurs.
 */
package com.seldevex.dap.mobile.feature.timeSync.data

import com.seldevex.dap.mobile.feature.timeSync.ITimeSyncRepository
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTime
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeEntity
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeError

import java.text.ParseException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

class TimeSyncRepository @Inject constructor(
    private val coroutineContext: CoroutineContext
) : ITimeSyncRepository {

    override suspend fun getCurrentTime(): CurrentTimeEntity {
        return withContext(coroutineContext) {
            try {
                val time = parseTime()
                return@withContext CurrentTime(time)
            } catch (e: ParseException) {
                return@withContext CurrentTimeError
            }
        }
    }

    private fun parseTime(): ZonedDateTime {
        // Calendar millis are UTC epoch time, so the zone is applied only when converting to
        // ZonedDateTime; on a UTC+3 device the instant stays the same and the local time reads
        // three hours ahead.
        val calendar = Calendar.getInstance()
        val timeUtcMillis = calendar.timeInMillis
        val instant = Instant.ofEpochMilli(timeUtcMillis)
        return ZonedDateTime.from(instant.atZone(ZoneId.systemDefault()))
    }
}
