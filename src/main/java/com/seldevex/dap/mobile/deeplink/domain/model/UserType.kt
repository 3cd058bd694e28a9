/*
 * The three user categories that getUserType can produce from a string.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

enum class UserType {
    SUPPLY, DEMAND, GENERAL
}
