/*
 * Chat photo operations: one location result, saving or deleting a keyed image, and leaving the
 * screen with or without a result.
 */
package com.seldevex.dap.mobile.feature.chatPhoto

import android.location.Location
import android.net.Uri

import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationState

internal interface IChatPhotoInteractor {
    suspend fun getLocationUpdates(): LocationState
    suspend fun saveImage(uri: Uri, key: String, location: Location)
    suspend fun deleteImage(uri: Uri, key: String)
    fun routBack()
    fun routBackWithResult()
}
