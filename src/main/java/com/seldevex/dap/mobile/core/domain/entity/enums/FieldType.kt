/*
 * Tags eight input fields with the consecutive integers 1 through 8, in declaration order.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class FieldType(var tag: Int) {
    FirstName(1),
    LastName(2),
    MiddleName(3),
    Password(4),
    Phone(5),
    Email(6),
    Address(7),
    Comment(8)
}
