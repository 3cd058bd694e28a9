/*
 * Mutable holder of user profile and device details, where age and gender stay null until set.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

data class User(
    var age: Int? = null,
    var address: String = "",
    var platform: String = "",
    var platformVersion: String = "",
    var appVersion: String = "",
    var device: String = "",
    var gender: Gender? = null,
)
