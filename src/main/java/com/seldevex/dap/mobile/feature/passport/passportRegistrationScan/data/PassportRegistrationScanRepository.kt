/*
 * Keeps at most one scanned camera frame in memory so the registration scan can fall back to it
 * later; every save, read and clear runs inside the injected coroutine context.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.data

import javax.inject.Inject

import com.smartengines.common.Image
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class PassportRegistrationScanRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
): IPassportRegistrationScanRepository {

    /**
     * Null until a frame is saved and again after clearing; each save replaces the previous frame
     * rather than queuing it.
     */
    private var lastFrameCache: Image? = null

    override suspend fun saveLastFrame(lastFrame: Image) {
        withContext(coroutineContext) {
            lastFrameCache = lastFrame
        }
    }

    override suspend fun getLastFrame(): Image? {
        return withContext(coroutineContext) {
            lastFrameCache
        }
    }

    override suspend fun clearLastFrameCache() {
        withContext(coroutineContext) {
            lastFrameCache = null
        }
    }
}
