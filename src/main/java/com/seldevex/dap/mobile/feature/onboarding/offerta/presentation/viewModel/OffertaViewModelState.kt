/*
 * Sealed root of the offer view-model states, so a when over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel

internal sealed class OffertaViewModelState
