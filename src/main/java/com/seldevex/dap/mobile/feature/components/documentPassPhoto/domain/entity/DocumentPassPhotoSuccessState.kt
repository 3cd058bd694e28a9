/*
 * Pass-photo result carrying the template id of the matched entry-pass document.
 */
package com.seldevex.dap.mobile.feature.components.documentPassPhoto.domain.entity

data class DocumentPassPhotoSuccessState(val templateId: Int): DocumentPassPhotoState()
