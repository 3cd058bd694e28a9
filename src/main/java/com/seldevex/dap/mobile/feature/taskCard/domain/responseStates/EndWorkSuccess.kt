/*
 * Data-free singleton success case of the EndWorkEntity hierarchy, with one shared instance.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object EndWorkSuccess: EndWorkEntity()
