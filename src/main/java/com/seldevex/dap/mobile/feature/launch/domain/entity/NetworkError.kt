/*
 * CheckUserState for a network failure, a payload-free singleton.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object NetworkError : CheckUserState()
