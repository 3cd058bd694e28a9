/*
 * Sealed root of the support-chat states; Kotlin keeps subclasses in its package and module, so a
 * when over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.support.chat.viewModel

sealed class SupportViewModelState()
