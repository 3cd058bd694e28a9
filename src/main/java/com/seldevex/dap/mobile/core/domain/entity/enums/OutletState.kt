/*
 * Three load states. getValue matches by constant name, so null or "loading" falls back to
 * Default.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class OutletState() {
    Default,
    Loading,
    Error;

    companion object {
        fun getValue(value: String?): OutletState {
            return entries.find { it.name == value } ?: Default
        }
    }
}
