/*
 * Separate singleton JobsEntity case, distinct from JobsError, carrying no fields.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

data object JobsErrorLoad : JobsEntity()
