/*
 * Contract for the layer that builds and sends a course status report.
 */
package com.seldevex.dap.mobile.network.controller.lms

interface ILMSInteractor {
    suspend fun sendStatusLMS(uuid: String, categoryId: Int, statusCode: Int, message: String?)
}
