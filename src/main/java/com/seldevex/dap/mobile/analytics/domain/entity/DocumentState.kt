/*
 * Maps a document status string to a state constant by exact tag match.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class DocumentState(val tag: String) {
    Undefined(""),
    Preparation("Preparation"),
    Review("Review"),
    Error("Error"),
    Archived("Archived"),
    Approved("Approved");

    companion object {
        /**
         * Unrecognized statuses return Undefined instead of failing.
         */
        fun getValue(value: String): DocumentState =
            entries.firstOrNull{ it.tag == value } ?: Undefined
    }
}
