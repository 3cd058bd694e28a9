/*
 * Gives the payment success screen its title, text and button label. Each one is looked up through
 * RemoteResource under one screen type, together with the matching string resource, and item()
 * bundles the three into WithdrawSuccessScreenData. The keys are written inline rather than as
 * companion constants, so changing one means editing its getter.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.payment

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.view.data.WithdrawSuccessScreenData

class WithdrawSuccessResource {
  private val screenType = RemoteScreenType.PROFILE_PAYMENTS_SUCCESS

  private val title: String
    get() =
      RemoteResource(
        screenType,
        "Title",
        ResourcesManager.get(R.string.profile_payments_success_title),
      ).value

  private val text: String
    get() =
      RemoteResource(
        screenType,
        "Text",
        ResourcesManager.get(R.string.profile_payments_success_text),
      ).value

  private val button: String
    get() =
      RemoteResource(
        screenType,
        "Button",
        ResourcesManager.get(R.string.profile_payments_success_button),
      ).value

  fun item(): WithdrawSuccessScreenData {
    return WithdrawSuccessScreenData(
      title = title,
      text = text,
      button = button,
    )
  }
}
