package com.seldevex.dap.mobile.core.domain.entity.enums

/**
 * Apart from Header, each content kind has a plain and a Support variant.
 */
enum class ChatMessageType {
    /** Group messages by date */
    Header,

    /** Default message template */
    Employment,

    /** Default support message template */
    Support,

    /** Default image message template */
    Image,

    /** Default image support message template */
    SupportImage,

    /** Default file message template */
    File,

    /** Default file support message template */
    SupportFile,
}
