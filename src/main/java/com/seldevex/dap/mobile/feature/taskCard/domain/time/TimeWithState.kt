/*
 * Pairs a mutable time string and ITimeState with a fixed button string.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time

import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.ITimeState

class TimeWithState(var time: String, var state: ITimeState, val button: String)
