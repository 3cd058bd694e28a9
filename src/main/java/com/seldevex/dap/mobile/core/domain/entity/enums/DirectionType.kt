/*
 * Pairs each sort direction with its lowercase string: ASC with "asc", DESC with "desc".
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class DirectionType(val value: String) {
    ASC("asc"),
    DESC("desc")
}
