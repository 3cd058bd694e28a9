/*
 * Keeps executor data in a process-wide singleton: a main set per vacancy, a lazy set per vacancy
 * whose items are stored as Deleted, and one CountDownTimer per vacancy-and-phone pair. Timer
 * presence drives status, because updateExecutors marks invited items Invited while their timer
 * runs. startUserTimer creates the timer, and each tick records elapsed time. updateUserTimer
 * restarts from that record. On finish the timer removes itself and calls the callback with false.
 */
package com.seldevex.dap.mobile.feature.components.vacancyExecutors.data

import android.os.CountDownTimer

import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsType
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState

object VacancyExecutorsConfiguration : IVacancyExecutorsConfiguration {

    // Invitation timer duration, in milliseconds
    private const val TIME_LIMIT = 300000L

    private val executors = HashMap<Long, Set<ExecutorItem>>()
    private val executorsLazy = HashMap<Long, Set<ExecutorItem>>()
    /**
     * One timer per (vacancy id, phone); an entry exists from start until finish or stop.
     */
    private val userTimer = HashMap<Pair<Long, String>, CountDownTimer>()
    /**
     * Milliseconds elapsed of the full invitation time, refreshed on every tick.
     */
    private val userTimerTime = HashMap<Pair<Long, String>, Long>()

    /**
     * Replaces the whole set for vacancyId with items, so executors missing from the list are
     * dropped. For type Invited, an item whose pair has a timer becomes Invited and one without
     * becomes Repeated; other types keep their own status. Both branches look up the same key,
     * since user matches item's phone.
     */
    override fun updateExecutors(vacancyId: Long, type: VacancyExecutorsType, items: List<ExecutorItem>) {
        executors.putAll(
            items.map { item ->
                val user = executors[vacancyId]?.find { it.phone == item.phone }

                if (user != null) {
                    if (type == VacancyExecutorsType.Invited) {
                        if (userTimer[vacancyId to user.phone] == null) {
                            item.copy(status = ExecutorState.Repeated)
                        } else {
                            item.copy(status = ExecutorState.Invited)
                        }
                    } else {
                        item
                    }
                } else {
                    if (type == VacancyExecutorsType.Invited) {
                        if (userTimer[vacancyId to item.phone] == null) {
                            item.copy(status = ExecutorState.Repeated)
                        } else {
                            item.copy(status = ExecutorState.Invited)
                        }
                    } else {
                        item
                    }
                }
            }.toSet().let { set ->
                mapOf(vacancyId to set)
            }
        )
    }

    override fun getExecutors(vacancyId: Long): List<ExecutorItem> {
        return executors[vacancyId]?.toList() ?: emptyList()
    }

    /**
     * Stores a copy marked Deleted in a new mutable set that replaces the old one, which keeps
     * every stored lazy set mutable for removeExecutorsLazy.
     */
    override fun addExecutorsLazy(vacancyId: Long, item: ExecutorItem) {
        val set = executorsLazy[vacancyId]

        val newExecutorsLazy = item.copy(status = ExecutorState.Deleted)
        val newSet = if (set.isNullOrEmpty()) {
            mutableSetOf(newExecutorsLazy)
        } else {
            set.toMutableSet().apply { add(newExecutorsLazy) }
        }

        executorsLazy.putAll(mapOf(vacancyId to newSet))
    }

    override fun removeExecutorsLazy(vacancyId: Long, phone: String) {
        // An unknown phone gives a null executor, and removing null changes nothing; an unknown
        // vacancy is also a no-op.
        val executor = executorsLazy[vacancyId]?.find { it.phone == phone }

        // Stored lazy sets are mutable, so the executor is removed in place
        @Suppress("UNCHECKED_CAST")
        (executorsLazy[vacancyId] as MutableCollection<ExecutorItem?>?)?.remove(executor)
    }

    override fun getExecutorsLazy(vacancyId: Long): List<ExecutorItem> {
        return executorsLazy[vacancyId]?.toList() ?: emptyList()
    }

    override fun clearLazyExecutors() {
        executorsLazy.clear()
    }

    /**
     * Only an executor already stored under vacancyId with the same phone is replaced by its copy
     * with the new status; otherwise nothing changes.
     */
    override fun updateExecutor(vacancyId: Long, item: ExecutorItem, status: ExecutorState) {
        val newItem = executors[vacancyId]
            ?.find { it.phone == item.phone }
            ?.copy(status = status)

        newItem?.let {
            val oldList = executors[vacancyId] ?: emptySet()

            executors.put(vacancyId, oldList.filterNot { it.phone == item.phone }.toSet() + newItem)
        }
    }

    /**
     * A timer already running for this pair is left alone, so repeated calls never reset the
     * countdown.
     */
    override fun startUserTimer(vacancyId: Long, user: ExecutorItem, action: (ExecutorItem, Boolean) -> Unit) {
        if (userTimer[vacancyId to user.phone] == null) {
            val timer = createUserTimer(
                time = TIME_LIMIT,
                vacancyId = vacancyId,
                user = user,
                action = action
            ).also {
                it.start()
            }

            userTimer[vacancyId to user.phone] = timer
        }
    }

    /**
     * Restarts a running timer from its recorded elapsed time, e.g. elapsed 120000 gives a new
     * 180000 ms timer. With no tick recorded, the default TIME_LIMIT skips the restart. The new
     * callback receives the item with status Repeated.
     */
    override fun updateUserTimer(vacancyId: Long, user: ExecutorItem, action: (ExecutorItem, Boolean) -> Unit) {
        if (userTimer[vacancyId to user.phone] != null) {
            val onTickTime = userTimerTime[vacancyId to user.phone] ?: TIME_LIMIT

            if (onTickTime < TIME_LIMIT) {
                // Cancelled first so the old timer cannot also finish and call back.
                userTimer[vacancyId to user.phone]?.cancel()

                val remainingTime = TIME_LIMIT - onTickTime
                val timer = createUserTimer(
                    time = remainingTime,
                    vacancyId = vacancyId,
                    user = user,
                    action = { item, flag ->
                        action(item.copy(status = ExecutorState.Repeated), flag)
                    }
                ).also {
                    it.start()
                }

                userTimer[vacancyId to user.phone] = timer
            }
        }
    }

    /**
     * Ticks every 1000 ms. Elapsed counts against the full TIME_LIMIT, so it carries over
     * restarts, e.g. 300000 − 299000 = 1000.
     */
    private fun createUserTimer(time: Long, vacancyId: Long, user: ExecutorItem, action: (ExecutorItem, Boolean) -> Unit) = object : CountDownTimer(time, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            userTimerTime[vacancyId to user.phone] = (TIME_LIMIT - millisUntilFinished)
        }

        override fun onFinish() {
            // The entry is removed before the callback runs, so a later updateExecutors sees no
            // timer and marks the executor Repeated.
            stopUserTimer(vacancyId, user)
            action.invoke(user, false)
        }
    }

    /**
     * Cancelled timers never reach onFinish, so no callbacks run; entries in userTimerTime are
     * kept.
     */
    override fun stopUserTimers() {
        userTimer.forEach { entry ->
            entry.value.cancel()
        }

        userTimer.clear()
    }

    private fun stopUserTimer(vacancyId: Long, user: ExecutorItem) {
        userTimer[vacancyId to user.phone]?.cancel()
        userTimer.remove(vacancyId to user.phone)
    }
}
