/*
 * Successful outcome of the photo request, holding the returned photo job data list.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

import com.seldevex.dap.mobile.network.entity.NetworkPhotoJobData

data class PhotosNetworkSuccess(
    val data: List<NetworkPhotoJobData>,
) : PhotosNetworkEntity()
