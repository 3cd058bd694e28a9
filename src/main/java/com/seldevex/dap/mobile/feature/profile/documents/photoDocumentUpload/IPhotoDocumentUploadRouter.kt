/*
 * Navigation for leaving the photo upload screen, optionally returning taken photo keys or a
 * deleted image's key or id.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload

interface IPhotoDocumentUploadRouter {
    fun routBack()
    fun routBackWithPhotos(imageKeys: List<String>)
    fun routBackAfterDeleteLocalImage(imageKey: String)
    fun routBackAfterDeleteLocalImage(imageId: Int)
}
