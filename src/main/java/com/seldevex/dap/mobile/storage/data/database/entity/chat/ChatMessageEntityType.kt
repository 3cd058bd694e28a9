package com.seldevex.dap.mobile.storage.data.database.entity.chat

/**
 * The stored type column holds value.
 */
enum class ChatMessageEntityType(val value: String) {
    SUPPORT("SUPPORT"),
    SHIFT("SHIFT")
}
