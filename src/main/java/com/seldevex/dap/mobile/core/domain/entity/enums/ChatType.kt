package com.seldevex.dap.mobile.core.domain.entity.enums

/**
 * No SerializedName, so Gson would read and write the constant names SUPPORT and JOB.
 */
enum class ChatType {
    /** When create order we create chat for support with new employee */
    SUPPORT,

    /** Separate chat for every employment */
    JOB
}
