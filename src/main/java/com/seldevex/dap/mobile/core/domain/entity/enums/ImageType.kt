/*
 * Three image contexts keyed by the integer tags 0 to 2.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class ImageType(val tag: Int) {
    TASK_CONFIRM(0),
    CHAT(1),
    SUPPORT(2);

    companion object {
        /**
         * Any other tag, for example -1, returns TASK_CONFIRM.
         */
        fun valueOf(value: Int): ImageType {
            return entries.firstOrNull { it.tag == value } ?: TASK_CONFIRM
        }
    }
}
