/*
 * Payload-free StartUserProfile variant, a single shared instance.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object Inactive : StartUserProfile()
