package com.seldevex.dap.mobile.shared.domain.entity

enum class ProjectShiftConfig(val value: String) {
    WithoutPhoto("WITHOUT_PHOTO"),
    PhotoExecutor("PHOTO_EXECUTOR"),
    PhotoWithName("PHOTO_WITH_NAME"),
    ;

    companion object {
        fun getValue(value: String?): ProjectShiftConfig {
            return ProjectShiftConfig.entries.find { it.value == value } ?: WithoutPhoto
        }
    }
}
