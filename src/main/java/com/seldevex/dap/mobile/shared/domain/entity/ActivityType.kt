/*
 * Activity kinds with string values; the empty companion lets extensions be declared on it.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class ActivityType(val value: String) {
    Undefined(""),
    Regular("regular"),
    Online("online"),
    Combo("combo");

    companion object
}
