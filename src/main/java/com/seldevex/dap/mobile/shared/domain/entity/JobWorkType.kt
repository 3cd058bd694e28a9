/*
 * Maps a raw work-event string to a constant, and any unmatched or differently cased string
 * becomes Undefined.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class JobWorkType(val value: String) {
    Undefined(""),
    Start("start"),
    Finish("finish");

    companion object {
        fun getValue(value: String) = JobWorkType.entries.firstOrNull { it.value == value } ?: Undefined
    }
}
