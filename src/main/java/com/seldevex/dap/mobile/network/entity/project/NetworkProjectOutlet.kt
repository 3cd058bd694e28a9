/*
 * Outlet record whose id and address are non-null, while name and number may be null.
 */
package com.seldevex.dap.mobile.network.entity.project

data class NetworkProjectOutlet(
    val id: Long = 0,
    val address: String = "",
    val name: String? = "",
    val number: String? = ""
)
