/*
 * Sealed root of session states; subclasses must share this package and module, so when
 * expressions over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

sealed class SessionEntity
