/*
 * Singleton executors-count success state that carries no count or message.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data object CountSuccessState : ExecutorsCountState()
