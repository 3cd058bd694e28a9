package com.seldevex.dap.mobile.core.utils

import java.util.UUID

/**
 * Returns a new random (version 4) UUID as its 36-character hyphenated string.
 */
object UuidManager {

    fun generateRandomUuid(): String{
        return UUID.randomUUID().toString()
    }

}
