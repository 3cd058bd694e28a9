/*
 * Sealed result of starting work, with success and load-error objects as subclasses.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

sealed class StartWorkState {

}
