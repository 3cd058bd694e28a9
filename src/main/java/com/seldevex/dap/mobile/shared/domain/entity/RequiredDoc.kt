/*
 * Document entry with an id, a name and a required flag.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class RequiredDoc(
    private var id: Int,
    private var name: String,
    private var isRequired: Boolean
)
