/*
 * Maps a tag string onto one of five constants by exact name.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class RecommenderType {
    Default,
    Overbooking,
    TaskCancel,
    TaskCancelExe,
    TaskError;

    companion object {
        /**
         * Case-sensitive: "taskCancel" yields Default, not TaskCancel.
         */
        fun getValue(tag: String): RecommenderType {
            return RecommenderType.entries.firstOrNull { it.name == tag } ?: return Default
        }
    }
}
