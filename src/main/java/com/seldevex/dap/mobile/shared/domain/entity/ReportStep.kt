/*
 * One report step: its photo count, order position, work type and shift photo configuration. The
 * defaults describe a starting, unfinished step with no photos.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class ReportStep(
    val id: Int = 0,
    val title: String = "",
    val countPhoto: Int = 0,
    val start: Boolean = true,
    val finish: Boolean = false,
    val numOrder: Int = 0,
    val typeWork: JobWorkType = JobWorkType.Start,
    val projectShiftConfig: ProjectShiftConfig = ProjectShiftConfig.WithoutPhoto,
)
