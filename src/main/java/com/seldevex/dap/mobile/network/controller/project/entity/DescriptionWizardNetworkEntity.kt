/*
 * Sealed result of a description wizard request: success or error.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

sealed class DescriptionWizardNetworkEntity
