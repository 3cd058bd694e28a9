/*
 * Singleton executors-count state with no data; every reference is one object.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data object CountSameState : ExecutorsCountState()
