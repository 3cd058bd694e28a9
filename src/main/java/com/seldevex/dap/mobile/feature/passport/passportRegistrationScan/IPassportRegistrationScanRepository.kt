/*
 * Caches the last scanned frame; getLastFrame yields null when none is held.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan

import com.smartengines.common.Image

interface IPassportRegistrationScanRepository {
    suspend fun saveLastFrame(lastFrame: Image)
    suspend fun getLastFrame(): Image?
    suspend fun clearLastFrameCache()
}
