/*
 * Sealed set of five update-check outcomes, so an exhaustive when must handle each one. Two
 * objects carry no data, two carry Link lists and one carries a plain link string.
 */
package com.seldevex.dap.mobile.feature.forceUpdate.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Link

sealed class CheckUpdateState {
    data object LastVersion : CheckUpdateState()

    data object NewVersionRecommendedNotNeedShown : CheckUpdateState()

    data class NewVersionNeeded(val links: List<Link>) : CheckUpdateState()

    data class NewVersionRecommended(val links: List<Link>) : CheckUpdateState()

    data class LegacyNewVersionNeeded(val updateLink: String) : CheckUpdateState()
}
