/*
 * State holding workers grouped under String keys, each key mapping to a list of
 * RequestExecutorItem.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorItem

internal data class SetupWorkers(
    val workers: Map<String, List<RequestExecutorItem>>,
) : RequestsVacancyViewModelState()
