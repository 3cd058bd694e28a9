package com.seldevex.dap.mobile.feature.requests.taskHoursAccept

import java.time.ZonedDateTime

interface ITaskHoursAcceptRouter {

    // Route to zoomed image
    fun routZoomImage(url: String, date: ZonedDateTime?)

    // Route back
    fun routBack()

    // Route back with success
    fun routBackWithSuccess()
}
