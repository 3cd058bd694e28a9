/*
 * Supplies the text for the card selection screen, mostly through RemoteResource lookups under one
 * screen type. item() packs that text together with the sum into WithdrawScreenData. The getters
 * have no backing field, so each item() call reads every string again.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.payment

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.WithdrawScreenData

class WithdrawResource {
  private val screenType = RemoteScreenType.PROFILE_PAYMENTS_CARD_SELECTION

  private val title: String
    get() =
      RemoteResource(
        screenType,
        titleKey,
        ResourcesManager.get(R.string.profile_payments_cardSelection_title),
      ).value

  /**
   * This inserts the Double as Kotlin prints it, so 250.5 reads "250.5" and 300.0 reads "300.0".
   * No getSum formatting is applied, unlike in CardViewResource.
   */
  private fun button(value: Double): String {
    return RemoteResource(
      screenType,
      buttonKey,
      ResourcesManager.get(R.string.profile_payments_cardSelection_button),
    )
      .value.replace(Regex("\\[.*\\]"), "$value")
  }

  private val text: String
    get() =
      RemoteResource(
        screenType,
        textKey,
        ResourcesManager.get(R.string.profile_payments_cardSelection_text),
      ).value

  private val addCard: String
    get() =
      RemoteResource(
        screenType,
        addCardKey,
        ResourcesManager.get(R.string.profile_payments_cardSelection_addCard),
      ).value

  private val emptyCardSnackbar: String
    get() =
      RemoteResource(
        screenType,
        emptyCardSnackbarKey,
        ResourcesManager.get(R.string.profile_payments_cardSelection_emptyCardSnackbar),
      ).value

  /**
   * This is read only from the string resource, with no RemoteResource lookup. item() does not use
   * it, so callers read it directly.
   */
  val errorServer: String
    get() = ResourcesManager.get(R.string.profile_payments_error)

  /**
   * This is public and is also passed into item(). Like errorServer, it skips RemoteResource.
   */
  val cardLabel: String
    get() = ResourcesManager.get(R.string.profile_payments_card_label)

  fun item(sum: Double): WithdrawScreenData {
    return WithdrawScreenData(
      title = title,
      text = text,
      emptyText = addCard,
      emptyError = emptyCardSnackbar,
      button = button(sum),
      cardLabel = cardLabel,
    )
  }

  companion object {
    private const val titleKey = "Title"
    private const val buttonKey = "Button"
    private const val textKey = "Text"
    private const val addCardKey = "AddCard"
    private const val emptyCardSnackbarKey = "EmptyCardSnackbar"
  }
}
