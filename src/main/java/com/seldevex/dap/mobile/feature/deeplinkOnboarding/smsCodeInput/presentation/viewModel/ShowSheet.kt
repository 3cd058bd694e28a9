/*
 * State wrapping one SheetItem; two instances are equal whenever their wrapped items are equal.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

internal data class ShowSheet(val item: SheetItem) : DeeplinkSmsCodeInputViewModelState()
