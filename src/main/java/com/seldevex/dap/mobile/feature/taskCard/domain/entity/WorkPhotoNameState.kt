/*
 * Photo state carrying a photo name string, compared by that value.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data class WorkPhotoNameState(val photoName: String): WorkPhotoState()
