/*
 * Carries the screen item and region list to render, published after each successful load and each
 * selection.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.data.OnboardingLocationSelectorViewModelItem

data class SetupWorkRegions(
    val item: OnboardingLocationSelectorViewModelItem,
    val regions: List<WorkRegion>,
) : OnboardingLocationSelectorViewModelState()
