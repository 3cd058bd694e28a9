/*
 * Controller layer that passes course status reports, unchanged, to the injected interactor, which
 * builds and sends the request.
 */
package com.seldevex.dap.mobile.network.controller.lms

import javax.inject.Inject

class LMSController @Inject constructor(private val interactor: ILMSInteractor) : ILMSController {

    override suspend fun sendStatusLMS(uuid: String, categoryId: Int, statusCode: Int, message: String?) {
        interactor.sendStatusLMS(uuid, categoryId, statusCode, message)
    }
}
