/*
 * Failure outcome of the photo request, carrying an HttpError category and a message.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class PhotosNetworkError(
    val type: HttpError,
    val message: String
) : PhotosNetworkEntity()
