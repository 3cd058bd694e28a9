/*
 * Lists two chat file kinds, IMAGE and PHOTO, with no attached values.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class ChatFileType {
    IMAGE,
    PHOTO
}
