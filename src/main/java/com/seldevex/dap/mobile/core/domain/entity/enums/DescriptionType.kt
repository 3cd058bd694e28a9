/*
 * Two constants, TEXT and LIST, with no attached data or lookup.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class DescriptionType {
    TEXT, LIST
}
