/*
 * Sealed base, so a when over its object cases can be exhaustive.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.data

sealed class PhotoDocumentInfoViewState
