/*
 * Sealed base for photo states, with name, work, document and selfie variants.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

sealed class WorkPhotoState {



}
