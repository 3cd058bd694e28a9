package com.seldevex.dap.mobile.feature.documentRecognition

import com.smartengines.common.Image
import com.smartengines.id.IdResult

/**
 * Engine lifecycle hooks; recognized may receive a null result alongside the frame.
 */
interface SmartIDCallback {
    fun initialized(engineInitialized: Boolean)
    fun recognized(result: IdResult?, image: Image)
    fun error(message: String)
    fun started()
    fun stopped()
}
