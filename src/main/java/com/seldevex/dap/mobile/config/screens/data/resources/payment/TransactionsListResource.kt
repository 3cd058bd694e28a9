/*
 * Collects the text for the accruals list screen from RemoteResource lookups under one screen type
 * and packs it into TransactionScreenData through item(). Each property is a getter that builds a
 * new RemoteResource on every read, so the strings are never cached. item() is the one entry
 * point, and it takes the available sum that goes into the subtitle.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.payment

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.data.TransactionScreenData

class TransactionsListResource {
  private val screenType = RemoteScreenType.PROFILE_PAYMENTS_ACCRUALS_LIST

  private val title: String
    get() =
      RemoteResource(
        screenType,
        titleKey,
        ResourcesManager.get(R.string.profile_payments_accrualsList_title),
      ).value

  /**
   * This puts the raw Double, wrapped in double asterisks, in place of the span from the first [
   * to the last ] on a line. For example, 1500.0 with "Available: [sum]" gives "Available:
   * **1500.0**". The number is Kotlin's default Double text and is not passed through getSum.
   */
  private fun availableSum(value: Double): String {
    return RemoteResource(
      screenType,
      availableSumKey,
      ResourcesManager.get(R.string.profile_payments_accrualsList_availableSum),
    )
      .value.replace(Regex("\\[.*\\]"), "**$value**")
  }

  private val text: String
    get() =
      RemoteResource(
        screenType,
        textKey,
        ResourcesManager.get(R.string.profile_payments_accrualsList_text),
      ).value

  private val buttonEmpty: String
    get() =
      RemoteResource(
        screenType,
        buttonEmptyKey,
        ResourcesManager.get(R.string.profile_payments_accrualsList_buttonEmpty),
      ).value

  private val buttonSelected: String
    get() =
      RemoteResource(
        screenType,
        buttonSelectedKey,
        ResourcesManager.get(R.string.profile_payments_accrualsList_buttonSelected),
      ).value

  private val emptyListText: String
    get() =
      RemoteResource(
        screenType,
        emptyListTextKey,
        ResourcesManager.get(R.string.profile_payments_accrualsList_emptyListText),
      ).value

  private val emptySelectSnackbar: String
    get() =
      RemoteResource(
        screenType,
        emptySelectSnackbarKey,
        ResourcesManager.get(R.string.profile_payments_accrualsList_emptySelectSnackbar),
      ).value

  fun item(availableSum: Double): TransactionScreenData {
    // availableSum(availableSum) calls the private function with the parameter of the same name,
    // since a Double cannot be invoked. textAll is read straight from the string resource with no
    // RemoteResource lookup, unlike every other field here.
    return TransactionScreenData(
      title = title,
      subtitle = availableSum(availableSum),
      text = text,
      textAll = ResourcesManager.get(R.string.profile_payments_accrualsList_textAll),
      buttonEmpty = buttonEmpty,
      buttonSelected = buttonSelected,
      emptyText = emptyListText,
      emptyError = emptySelectSnackbar,
    )
  }

  companion object {
    private const val titleKey = "Title"
    private const val availableSumKey = "AvailableSum"
    private const val textKey = "Text"
    private const val buttonEmptyKey = "ButtonEmpty"
    private const val buttonSelectedKey = "ButtonSelected"
    private const val emptyListTextKey = "EmptyListText"
    private const val emptySelectSnackbarKey = "EmptySelectSnackbar"
  }
}
