/*
 * Two user kinds, EXECUTOR and CLIENT, with no text mapping or fallback.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class UserType {
    EXECUTOR, CLIENT
}
