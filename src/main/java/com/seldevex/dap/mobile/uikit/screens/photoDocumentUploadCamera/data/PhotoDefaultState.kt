/*
 * Singleton case of PhotoDocumentInfoViewState carrying no data, matched by identity.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.data

object PhotoDefaultState : PhotoDocumentInfoViewState()
