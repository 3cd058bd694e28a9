/*
 * Defines one task-card time state. setupContext supplies the fragment first, then each setup
 * method configures one view or layout group of its binding, taking any text to display as a
 * string argument.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard

interface ITimeState {
    fun setupContext(fragment: FragmentTaskCard)
    fun setupTimeDescription(description: String)
    fun setupTime(time: String)
    fun setupDetails()
    fun setupStartWork()
    fun setupFinishWork(time: String)
    fun setupAbortWork()
    fun setupButtonDescription(description: String)
    fun setupButtonInfo()
    fun setupButtonSupport()
    fun setupButtonCancel()
    fun setupButtonNotTake()
    fun setupCancelledInfo()
    fun setupCancelledCountInfo()
}
