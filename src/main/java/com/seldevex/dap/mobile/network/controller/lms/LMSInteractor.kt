/*
 * Turns course status arguments into a request body and posts it through the repository, catching
 * any failure so that callers return normally.
 */
package com.seldevex.dap.mobile.network.controller.lms

import javax.inject.Inject

class LMSInteractor @Inject constructor(private val repository: ILMSRepository) : ILMSInteractor {

    override suspend fun sendStatusLMS(uuid: String, categoryId: Int, statusCode: Int, message: String?) {
        try {
            // An empty uuid is sent without the header
            val receivedUuid = if (uuid.isEmpty()) null else uuid

            // A null message becomes an empty string, because the body's message field is
            // non-nullable.
            val data = NetworkCoursesData(
                categoryId = categoryId,
                statusCode = statusCode,
                message = message.orEmpty()
            )

            repository.sendStatusLMS(receivedUuid, data)
        } catch (e: Exception) {
            // Errors are only printed here, so sendStatusLMS never throws to its caller.
            e.printStackTrace()
        }
    }
}
