package com.seldevex.dap.mobile.storage.data.database.entity.chat

/**
 * The stored type column holds value. SUPPORT must stay equal to that column's default.
 */
enum class ChatMessageEntityType(val value: String) {
    SUPPORT("SUPPORT"),
    SHIFT("SHIFT")
}
