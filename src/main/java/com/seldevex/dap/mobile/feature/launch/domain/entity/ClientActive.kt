/*
 * Start profile case for an active client, one of getProfile's results.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object ClientActive: StartUserProfile()
