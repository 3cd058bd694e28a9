/*
 * Delete state whose text property is computed on each read rather than stored.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

class DeleteDefaultState protected constructor() : DeleteState() {
    // Stub accessor: always fails
    val text: String
        get() = throw NullPointerException()
}
