/*
 * Contract for the entry layer that reports a course status.
 */
package com.seldevex.dap.mobile.network.controller.lms

interface ILMSController {
    suspend fun sendStatusLMS(uuid: String, categoryId: Int, statusCode: Int, message: String?)
}
