/*
 * Singleton GetActivityState failure case that carries no error details or cause.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object GetActivityLoadError : GetActivityState()
