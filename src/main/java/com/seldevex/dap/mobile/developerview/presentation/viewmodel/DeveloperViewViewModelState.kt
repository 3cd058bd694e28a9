/*
 * Sealed root of every value the developer-view ViewModel posts, so a when over it can be
 * exhaustive.
 */
package com.seldevex.dap.mobile.developerview.presentation.viewmodel

sealed class DeveloperViewViewModelState
