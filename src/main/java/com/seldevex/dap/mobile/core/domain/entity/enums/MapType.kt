/*
 * Two map kinds, GOOGLE and GIS, with no attached values.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class MapType {
    GOOGLE,
    GIS
}
