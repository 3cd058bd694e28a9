/*
 * DeleteState variant with no stored fields, declared as a plain class rather than a data object.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

class DeleteDefaultState protected constructor() : DeleteState() {
    val text: String
        get() = throw NullPointerException()
}
