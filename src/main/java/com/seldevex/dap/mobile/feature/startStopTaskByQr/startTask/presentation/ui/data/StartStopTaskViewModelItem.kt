/*
 * Holds all text for both the start and stop variants of the QR task screen in one immutable
 * value. Empty defaults allow a blank instance before StartStopStringProvider fills every field.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui.data

/**
 * reasonTimeChangeItems keeps the provider's order, with the "other" reason last.
 */
data class StartStopTaskViewModelItem(
    val titleStart: String = "",
    val titleStop: String = "",
    val taskLabel: String = "",
    val dateLabel: String = "",
    val durationLabel: String = "",
    val addressLabel: String = "",
    val workedTimeLabel: String = "",
    val paymentLabel: String = "",
    val timeStartLabel: String = "",
    val lunchTimeLabel: String = "",
    val timeStopLabel: String = "",
    val rateExecutorLabel: String = "",
    val commentExecutorHint: String = "",
    val startButtonText: String = "",
    val stopButtonText: String = "",
    val reasonLabel: String = "",
    val reasonTimeChangeItems: List<String> = emptyList(),
    val reasonCommentError: String = "",
)
