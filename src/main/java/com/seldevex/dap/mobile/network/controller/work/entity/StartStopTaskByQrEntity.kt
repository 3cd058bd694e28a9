/*
 * Nests a payload-free success object and an error whose message may be null, so a when over them
 * can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

sealed class StartStopTaskByQrEntity {

    data object StartStopTaskByQrEntitySuccess : StartStopTaskByQrEntity()

    data class StartStopTaskByQrEntityError(val message: String?) : StartStopTaskByQrEntity()
}
