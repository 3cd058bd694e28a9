/*
 * Singleton GetJobState failure case without a message or cause, so all failures look alike.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object GetJobError : GetJobState()
