/*
 * State carrying a new enabled flag for the confirm button.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

class ChangeConfirmButtonEnable(val enabled: Boolean) : ProjectRequirementsViewModelState()
