/*
 * WorkPhotoState singleton with no payload; an exhaustive when over WorkPhotoState must handle it.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data object WorkState: WorkPhotoState()
