/*
 * Declares a suspend source for reading the current time.
 */
package com.seldevex.dap.mobile.feature.timeSync

import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeEntity

interface ITimeSyncRepository {
    suspend fun getCurrentTime(): CurrentTimeEntity
}
