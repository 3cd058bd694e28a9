/*
 * Success variant of the description wizard result, holding the NetworkDescriptionWizard data.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard

data class DescriptionWizardNetworkSuccess(
    val wizard: NetworkDescriptionWizard
) : DescriptionWizardNetworkEntity()
