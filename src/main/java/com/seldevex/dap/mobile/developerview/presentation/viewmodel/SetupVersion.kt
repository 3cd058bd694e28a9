/*
 * Emitted first by setupVersionAndUser, with the version from whichever settings state was loaded.
 */
package com.seldevex.dap.mobile.developerview.presentation.viewmodel

class SetupVersion(val version: String) : DeveloperViewViewModelState()
