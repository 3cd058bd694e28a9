/*
 * WorkPhotoState singleton with no payload; the selfie variant needs no extra fields.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data object WorkTaskSelfieState: WorkPhotoState()
