/*
 * Enumerates invite statuses, each keyed by a tag string.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

enum class ProjectInvitesStatus(val tag: String) {
    Undefined(""),
    Busy("BUSY");

    companion object {
        fun getValue(tag: String?): ProjectInvitesStatus {
            // The match is exact and case-sensitive: "BUSY" gives Busy, while null or "busy" gives
            // Undefined.
            return ProjectInvitesStatus.entries.firstOrNull { it.tag == tag } ?: Undefined
        }
    }
}
