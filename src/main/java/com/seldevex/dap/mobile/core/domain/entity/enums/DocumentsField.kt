/*
 * Tags three document fields with integers 1 to 3; no lookup from a tag is provided.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class DocumentsField(val tag: Int) {
    Inn(1),
    Ogrnip(2),
    Snils(3)
}
