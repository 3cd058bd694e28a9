/*
 * Four markers naming the start or end date or time of a project.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

enum class ProjectDateStatus() {
    StartDate,
    StartTime,
    EndDate,
    EndTime,
}
