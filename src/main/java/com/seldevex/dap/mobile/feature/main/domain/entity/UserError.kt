/*
 * Failure case of UserEntity; a data object carrying no details.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object UserError : UserEntity()
