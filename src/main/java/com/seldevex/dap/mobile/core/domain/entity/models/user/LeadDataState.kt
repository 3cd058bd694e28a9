/*
 * Three lead states; any string tag that does not exactly match a constant name falls back to
 * Empty.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

enum class LeadDataState {
    Empty,
    Success,
    Error;

    companion object {
        fun getValue(tag: String) = entries.firstOrNull { it.name == tag } ?: Empty
    }
}
