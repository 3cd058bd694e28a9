/*
 * Store of executors per vacancy id: a main list, a separate lazy list that can be cleared in one
 * call, and countdown timers keyed by vacancy id and phone. In the shown implementation, a running
 * timer decides whether invited executors are marked Invited or Repeated.
 */
package com.seldevex.dap.mobile.feature.components.vacancyExecutors

import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsType
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState

interface IVacancyExecutorsConfiguration {

    fun updateExecutors(vacancyId: Long, type: VacancyExecutorsType, items: List<ExecutorItem>)

    fun getExecutors(vacancyId: Long): List<ExecutorItem>

    fun addExecutorsLazy(vacancyId: Long, item: ExecutorItem)

    fun removeExecutorsLazy(vacancyId: Long, phone: String)

    fun getExecutorsLazy(vacancyId: Long): List<ExecutorItem>

    fun clearLazyExecutors()

    fun updateExecutor(vacancyId: Long, item: ExecutorItem, status: ExecutorState)

    /**
     * The callback gets the executor and a flag; the shown implementation passes false when the
     * countdown ends.
     */
    fun startUserTimer(vacancyId: Long, user: ExecutorItem, action: (ExecutorItem, Boolean) -> Unit)

    fun updateUserTimer(vacancyId: Long, user: ExecutorItem, action: (ExecutorItem, Boolean) -> Unit)

    fun stopUserTimers()
}
