/*
 * Two pass photo steps, a hint step and a photo step.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class PassPhotoStepType {
    Hint,
    Photo
}
