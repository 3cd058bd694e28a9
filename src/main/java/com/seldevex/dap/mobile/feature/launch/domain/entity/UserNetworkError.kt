/*
 * StartUserProfile singleton without fields, sitting beside UserServerError so callers can branch
 * on each.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object UserNetworkError : StartUserProfile()
