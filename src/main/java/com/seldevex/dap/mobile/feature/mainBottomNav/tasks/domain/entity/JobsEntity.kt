/*
 * Sealed parent for job results; JobsError and JobsErrorLoad extend it.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

sealed class JobsEntity
