/*
 * Singleton state meaning no pass-photo document applies to the user.
 */
package com.seldevex.dap.mobile.feature.components.documentPassPhoto.domain.entity

data object DocumentPassPhotoEmptyState: DocumentPassPhotoState()
