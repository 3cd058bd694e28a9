package com.seldevex.dap.mobile.shared.domain.entity

/**
 * Per-vacancy switches for the worker's shift flow. reportSteps and qrCodeFlow are nullable, so
 * callers must handle their absence.
 */
data class VacancyConfigData (
    val id: Int,
    //Which steps the worker needs to go through while ending the shift/placement
    val reportSteps: List<ReportStep>?,
    //Is worker allowed to pause his work
    val allowBreak: Boolean,
    //Is worker allowed to comment his work
    val commentsWork: Boolean,
    //Is worker allowed to make a photo while working shift
    val photoWork: Boolean,
    //Is worker allowed to make a photo before/after a shift
    val endPhotoWork: Boolean,
    val qrCodeFlow: VacancyConfigDataQR?,
    val qrCodeFlowType: String?
)
