/*
 * StartUserProfile singleton without fields, a separate case from UserNetworkError that callers
 * can branch on.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object UserServerError : StartUserProfile()
