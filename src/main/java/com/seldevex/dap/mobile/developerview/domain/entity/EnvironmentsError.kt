/*
 * Holds the message of a failed lookup of the environment list.
 */
package com.seldevex.dap.mobile.developerview.domain.entity

data class EnvironmentsError(val message: String) : EnvironmentsEntity()
