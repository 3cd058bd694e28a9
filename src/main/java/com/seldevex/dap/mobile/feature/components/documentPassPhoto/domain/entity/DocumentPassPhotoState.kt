/*
 * Sealed result of the pass-photo lookup: either empty or holding a template id.
 */
package com.seldevex.dap.mobile.feature.components.documentPassPhoto.domain.entity

sealed class DocumentPassPhotoState
