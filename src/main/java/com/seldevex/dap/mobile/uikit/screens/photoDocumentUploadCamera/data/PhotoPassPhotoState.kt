/*
 * Data-free singleton case of PhotoDocumentInfoViewState, distinct from PhotoDefaultState.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.data

object PhotoPassPhotoState : PhotoDocumentInfoViewState()
