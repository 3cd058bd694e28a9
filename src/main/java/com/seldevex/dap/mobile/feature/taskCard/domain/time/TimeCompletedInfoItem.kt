/*
 * Strings for completed time, sum, confirm and withdraw texts, all defaulting to empty; as a plain
 * class, instances compare by identity and have no copy.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time

class TimeCompletedInfoItem(
    val textInfo: String = "",
    val time: String = "",
    val timeText: String = "",
    val sum: String = "",
    val sumText: String = "",
    val confirmTitle: String = "",
    val confirmText: String = "",
    val withdrawTitle: String = "",
    val withdrawText: String = "",
    private val count: String = ""
)
