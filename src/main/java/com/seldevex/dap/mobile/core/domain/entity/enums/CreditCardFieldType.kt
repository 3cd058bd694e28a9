/*
 * Names three card form fields, each tagged with an integer from 0 to 2.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class CreditCardFieldType(val tag: Int) {
    NUMBER(0),
    EXPIRED(1),
    OWNER_NAME(2),
}
