/*
 * Navigation hooks the interactor delegates to for image zoom and returning.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity

import java.util.ArrayList

interface IRequestWorkerRouter {
    fun routZoomImage(images: ArrayList<String>)
    fun routBackWithSuccess()
}
