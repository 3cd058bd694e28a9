package com.seldevex.dap.mobile.uikit.screens.login.smsInput

import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.viewModel.SmsInputScreenViewModel

/**
 * SMS code step of the executor's onboarding. It shows the kit's SMS input with the items the
 * onboarding puts into [viewModel] (title, step and text of the new onboarding) and the default
 * code length.
 */
@Composable
fun NewOnboardingSmsInputScreen(
    viewModel: SmsInputScreenViewModel,
    onBack: () -> Unit,
    onConfirm: (String) -> Unit,
    onGoSupport: () -> Unit,
    onSendAgain: () -> Unit,
    onTapAutofillSms: () -> Unit,
) {
    SmsInputScreen(
        viewModel = viewModel,
        navigateBack = onBack,
        navigateNext = onConfirm,
        navigateSupport = onGoSupport,
        navigateResend = onSendAgain,
        onAutofillUsed = onTapAutofillSms,
    )
}
