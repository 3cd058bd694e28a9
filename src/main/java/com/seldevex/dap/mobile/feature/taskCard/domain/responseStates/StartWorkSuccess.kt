/*
 * Singleton success outcome of starting work, which carries no data.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object StartWorkSuccess : StartWorkEntity()
