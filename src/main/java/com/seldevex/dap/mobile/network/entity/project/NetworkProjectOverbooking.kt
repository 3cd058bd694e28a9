/*
 * Holds initial and additional integer counts plus a type string, defaulting to zero and empty.
 */
package com.seldevex.dap.mobile.network.entity.project

data class NetworkProjectOverbooking(
    val initial: Int = 0,
    val additional: Int = 0,
    val type: String = ""
)
