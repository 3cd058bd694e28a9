/*
 * Base type for all states the personal signature screen observes.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel

sealed class PersonalSignatureViewModelState
