/*
 * Emitted right after SetupVersion; the name is empty unless the settings state was AuthState.
 */
package com.seldevex.dap.mobile.developerview.presentation.viewmodel

class SetupName(val user: String) : DeveloperViewViewModelState()
