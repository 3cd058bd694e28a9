/*
 * Three screen modes: remote image, local photo, or adding new photos.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity

enum class PhotoType {
    IMAGE,
    LOCAL_PHOTO,
    ADD_PHOTO
}
