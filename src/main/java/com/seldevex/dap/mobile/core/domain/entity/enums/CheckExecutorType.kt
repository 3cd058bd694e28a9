/*
 * Maps string tags to executor-check outcomes, and treats any null or unknown tag as Unavailable.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class CheckExecutorType(val tag: String) {
    Unavailable("Unavailable"),
    Exist("Exist"),
    NotExist("NotExist"),
    InvitationSent("InvitationSent"),
    TaskTaken("TaskTaken"),
    Blocked("Blocked");

    companion object {
        /**
         * Null never equals a tag, so a null argument also returns Unavailable.
         */
        fun getValue(value: String?): CheckExecutorType {
            return entries.firstOrNull { it.tag == value } ?: Unavailable
        }
    }
}
