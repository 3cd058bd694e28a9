/*
 * Executors-count state that holds only an integer count, with no message.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class CountHideHintState(val count: Int) : ExecutorsCountState()
