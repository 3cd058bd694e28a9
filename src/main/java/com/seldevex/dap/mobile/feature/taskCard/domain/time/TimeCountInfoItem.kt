/*
 * Strings for time, sum, count and count-info texts, including coefficient and calculator, all
 * defaulting to empty; as a data class, its equality and copy cover every field.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time

data class TimeCountInfoItem(
    val textInfo: String = "",
    val time: String = "",
    val timeText: String = "",
    val sum: String = "",
    val sumText: String = "",
    val count: String = "",
    val countText: String = "",
    val countInfoTitle: String = "",
    val countInfoText: String = "",
    val countInfoCoefficient: String = "",
    val countInfoCalculator: String = "",
)
