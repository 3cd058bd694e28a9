/*
 * Singleton JobsEntity case carrying no data, compared by identity or equality.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

data object JobsError : JobsEntity()
