/*
 * Builds the text for the card details screen and its delete dialog. Each string comes from a
 * RemoteResource made from a screen type, a key and the matching Android string resource. The
 * properties are getters with no backing field, so every read makes a new RemoteResource and
 * nothing is cached. item() gathers the screen strings into one CardViewScreenData, and only the
 * transfer label depends on input. The three dialog strings stay public for callers to read on
 * their own.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.payment

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewScreenData
import com.seldevex.dap.mobile.uikit.utils.getSum

class CardViewResource {
  /**
   * This is the main screen type. The dialog strings below use a second one, so a shared key such
   * as Title can name different texts on the two screens.
   */
  private val screenType = RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS
  private val screenTypeDialog =
    RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS_DELETE_DIALOG

  /**
   * The string properties follow one pattern: the screen type, the key and the string resource go
   * into a new RemoteResource on each read, and only its value is kept.
   */
  private val title: String
    get() =
      RemoteResource(
        screenType,
        titleKey,
        ResourcesManager.get(R.string.profile_payments_cardDetails_title),
      ).value

  private val text: String
    get() =
      RemoteResource(
        screenType,
        textKey,
        ResourcesManager.get(R.string.profile_payments_cardDetails_text),
      ).value

  private val textView: String
    get() =
      RemoteResource(
        screenType,
        textViewKey,
        ResourcesManager.get(R.string.profile_payments_cardDetails_textView),
      ).value

  private val helpName: String
    get() =
      RemoteResource(
        screenType,
        helpNameKey,
        ResourcesManager.get(R.string.profile_payments_cardDetails_helpName),
      ).value

  private val helpCard: String
    get() =
      RemoteResource(
        screenType,
        helpCardKey,
        ResourcesManager.get(R.string.profile_payments_cardDetails_helpCard),
      ).value

  private val helpDate: String
    get() =
      RemoteResource(
        screenType,
        helpDateKey,
        ResourcesManager.get(R.string.profile_payments_cardDetails_helpDate),
      ).value

  private val button: String
    get() =
      RemoteResource(
        screenType,
        buttonKey,
        ResourcesManager.get(R.string.profile_payments_cardDetails_button),
      ).value

  private val buttonDelete: String
    get() =
      RemoteResource(
        screenType,
        buttonDeleteKey,
        ResourcesManager.get(R.string.profile_payments_cardDetails_buttonDelete),
      ).value

  // The bracketed placeholder in the text is replaced with the formatted sum
  private fun buttonTransfer(sum: String) =
    RemoteResource(
      screenType,
      buttonTransferKey,
      ResourcesManager.get(R.string.profile_payments_cardDetails_buttonTransfer),
    ).value.replace(Regex("\\[.*\\]"), sum)

  private val snackbarEmpty: String
    get() =
      RemoteResource(
        screenType,
        snackbarEmptyKey,
        ResourcesManager.get(R.string.profile_payments_cardDetails_snackbarEmpty),
      ).value

  private val snackbarError: String
    get() =
      RemoteResource(
        screenType,
        snackbarErrorKey,
        ResourcesManager.get(R.string.profile_payments_cardDetails_snackbarError),
      ).value

  /**
   * This uses the same titleKey as title, but under screenTypeDialog, so the two lookups differ
   * only by screen type.
   */
  val titleDialog: String
    get() =
      RemoteResource(
        screenTypeDialog,
        titleKey,
        ResourcesManager.get(R.string.fragment_credit_card_delete_dialog_title),
      ).value

  val yesButtonDialog: String
    get() =
      RemoteResource(
        screenTypeDialog,
        yesButton,
        ResourcesManager.get(R.string.fragment_credit_card_delete_dialog_yes),
      ).value

  val noButtonDialog: String
    get() =
      RemoteResource(
        screenTypeDialog,
        noButton,
        ResourcesManager.get(R.string.fragment_credit_card_delete_dialog_no),
      ).value

  /**
   * buttonTransfer gets the getSum-formatted text, while sum keeps the raw Double for
   * later use.
   */
  internal fun item(sum: Double): CardViewScreenData {
    // Several names change on the way in: button becomes buttonSave, each help text becomes a
    // hint, snackbarError becomes wrongError and snackbarEmpty becomes emptyError. The pattern in
    // buttonTransfer is greedy, so it replaces everything from the first [ to the last ] on a
    // line. For example, "Transfer [amount] now" with the sum string "100" becomes "Transfer 100
    // now", and a text with no brackets passes through unchanged. Every call reads all eleven
    // strings again.
    return CardViewScreenData(
      title = title,
      text = text,
      textView = textView,
      buttonSave = button,
      buttonTransfer = buttonTransfer(sum.getSum()),
      buttonDelete = buttonDelete,
      hintName = helpName,
      hintCard = helpCard,
      hintDate = helpDate,
      wrongError = snackbarError,
      emptyError = snackbarEmpty,
      sum = sum,
    )
  }

  /**
   * These are the key names RemoteResource is given for each string. Several differ in word order
   * from the property names: buttonDeleteKey is DeleteButton and buttonTransferKey is
   * TransferButton, while buttonKey feeds buttonSave.
   */
  companion object {
    private const val titleKey = "Title"
    private const val textKey = "Text"
    private const val textViewKey = "TextView"
    private const val helpNameKey = "HelpName"
    private const val helpCardKey = "HelpCard"
    private const val helpDateKey = "HelpDate"
    private const val buttonKey = "Button"
    private const val buttonDeleteKey = "DeleteButton"
    private const val buttonTransferKey = "TransferButton"
    private const val snackbarEmptyKey = "SnackbarEmpty"
    private const val snackbarErrorKey = "SnackbarError"
    /**
     * These two keys are used only with screenTypeDialog, for yesButtonDialog and noButtonDialog.
     */
    private const val yesButton = "YesButton"
    private const val noButton = "NoButton"
  }
}
