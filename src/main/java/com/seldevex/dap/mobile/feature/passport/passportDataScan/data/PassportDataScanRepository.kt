/*
 * Implements IPassportDataScanRepository. Passport data goes straight to the injected
 * StorageManager, while the last scanned frame is held only in a field of this instance.
 * saveLastFrame sets that field, getLastFrame reads it back, and clearLastFrameCache resets it to
 * null. A read before any save, or after clearing, returns null.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.data

import javax.inject.Inject

import com.smartengines.common.Image
import com.seldevex.dap.mobile.core.domain.entity.models.passport.PassportData
import com.seldevex.dap.mobile.feature.passport.passportDataScan.IPassportDataScanRepository
import com.seldevex.dap.mobile.storage.domain.StorageManager

internal class PassportDataScanRepository @Inject constructor(
    private val storageManager: StorageManager,
) : IPassportDataScanRepository {

    /**
     * Последнее отсканированное фото.
     * */
    private var lastFrameCache: Image? = null

    override suspend fun savePassportData(data: PassportData) {
        storageManager.savePassportData(data)
    }

    /**
     * Overwrites any earlier frame, so only the most recent one is kept.
     */
    override suspend fun saveLastFrame(lastFrame: Image) {
        lastFrameCache = lastFrame
    }

    override suspend fun clearLastFrameCache() {
        lastFrameCache = null
    }

    override suspend fun getLastFrame(): Image? {
        return lastFrameCache
    }
}
