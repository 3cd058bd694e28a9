/*
 * Project fields with Int tags 0 to 6, which follow declaration order.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class ProjectFieldType(val tag: Int) {
    NAME(0),
    ADDRESS(1),
    POSITION(2),
    DESCRIPTION(3),
    PHOTO_START(4),
    PHOTO_END(5),
    SHOP_NUMBER(6)
}
