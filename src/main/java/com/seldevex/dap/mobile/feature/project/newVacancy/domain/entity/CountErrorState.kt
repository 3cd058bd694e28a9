/*
 * Executors-count state carrying an error message together with an integer count.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class CountErrorState(val message: String, val count: Int) : ExecutorsCountState()
