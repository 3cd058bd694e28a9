/*
 * Shows the user's bank card and performer tax details and forwards user actions to
 * PaymentInfoViewModel. The fragment only draws state: back, edit, check, add and card-text events
 * become ViewModel calls. It then renders each state object the ViewModel emits. The ViewModel is
 * scoped to the activity, so fragments of the same activity share one instance and its state.
 * Binding and observation are set up in onCreateView. Data is requested in onResume, so the screen
 * reloads each time it comes back to the foreground.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.PayInfoEditShowMode
import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCreditData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentPaymentInfoBinding
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel.PaymentInfoViewModel
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel.SetShowDataMode
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel.SetupCardNumber
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel.SetupFieldsImage
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel.SetupUserData
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel.ShowError
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel.ShowMessage
import com.seldevex.dap.mobile.uikit.fields.DetailedInputText
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

import timber.log.Timber

/**
 * Банковская карта - данные о способе получения платежей
 */
class PaymentInfoFragment : BaseMenuFragment<FragmentPaymentInfoBinding>(), ITextListener {

  /**
   * activityViewModels ties the instance to the host activity rather than this fragment. The
   * factory comes from the base class's viewModelFactory.
   */
  private val viewModel: PaymentInfoViewModel by activityViewModels<PaymentInfoViewModel>(
    factoryProducer = { viewModelFactory }
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    val binding = FragmentPaymentInfoBinding.inflate(inflater, container, false)
    // The binding has to be stored before observeState, because every state handler reads binding.
    setBinding(binding)
    // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed. A
    // new one is added each time the view is recreated.
    observeState()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, not only the first. Returning from the edit or check screen
    // therefore reloads the card and user data.
    viewModel.loadData()
  }

  override fun textChanged(text: String, tag: Int) {
    // The tag is ignored. Any text change reported to this listener is treated as a card number
    // change.
    viewModel.setupCardNumber(text)
  }

  private fun initView() {
    with(binding) {
      navbar.setupNavigationAction { viewModel.goBack() }
      navbar.setupMenuAction(R.id.menu_edit) { viewModel.navigateEdit() }
      // Registers the fragment as the ITextListener, which is how edits in this field reach
      // textChanged.
      fieldCardNumber.listener = this@PaymentInfoFragment
      // The check button uses the debounced listener, while the add button below uses a plain
      // click listener.
      bthShowCheck.setDebounceOnClickListener { viewModel.navigateCheck() }
      buttonPaymentDataAdd.setOnClickListener { viewModel.checkNeedAddData() }
    }
  }

  /** Observe ViewModel state */
  private fun observeState() {
    viewModel.state.observe(viewLifecycleOwner) {
      when (it) {
        // ShowLoader is matched by equality, so it is a singleton state. Any state not listed here
        // falls to the else branch and only hides the loader.
        ShowLoader -> showLoader()
        is ShowError -> showError(it.message)
        is ShowMessage -> showMessage(it.message)

        is SetupCardNumber -> setupCardNumber(it.userCreditData)
        is SetupUserData -> setupUserData(it.userData)
        is SetupFieldsImage -> setupFieldsImage(it.waiting)
        is SetShowDataMode -> setShowDataMode(it.mode)

        is ShowCancelDialog -> showCancelDialog(
          it.message,
          it.cancelable,
          it.hasNegative,
          it.negativeText,
          it.positiveText,
          it.action
        )

        else -> hideLoader()
      }
    }
  }

  private fun setupCardNumber(userCreditData: UserCreditData) {
    // Joins type and number with a space, for example type "VISA" and number "1234" give "VISA
    // 1234". When creditData is null, both parts are empty and the text is a single space.
    binding.fieldCardNumber.setupText("${userCreditData.creditData?.type ?: ""} ${userCreditData.creditData?.number ?: ""}")
  }

  private fun setShowDataMode(mode: PayInfoEditShowMode) {
    with(binding) {
      // The two modes are mirror images: ADD hides the edit menu and the data blocks and shows
      // only the add block, while SHOW_FIELDS does the reverse. Any other mode leaves visibility
      // as it was.
      when (mode) {
        PayInfoEditShowMode.ADD -> {
          navbar.setupMenuVisible(R.id.menu_edit, false)
          layoutUserFields.visibility = View.GONE
          layoutCardNumber.visibility = View.GONE
          layoutPaymentDataAdd.visibility = View.VISIBLE
        }

        PayInfoEditShowMode.SHOW_FIELDS -> {
          navbar.setupMenuVisible(R.id.menu_edit, true)
          layoutUserFields.visibility = View.VISIBLE
          layoutCardNumber.visibility = View.VISIBLE
          layoutPaymentDataAdd.visibility = View.GONE
        }

        else -> Timber.d("setShowDataMode - no need action")
      }
    }
  }

  private fun setupUserData(userData: UserData) {
    with(binding) {
      // INN is shown for every known type. SNILS appears only for E, OGRNIP for EIE and IESE, and
      // the check block for ESE and IESE.
      if (userData.performerType != null) {
        fieldEmploymentType.visibility = View.VISIBLE
        when (userData.performerType) {
          PerformerType.E -> {
            fieldEmploymentType.setupText(getString(R.string.fragment_payment_select_individual_type_e))
            fieldInn.visibility = View.VISIBLE
            fieldSnils.visibility = View.VISIBLE
            fieldOgrnip.visibility = View.GONE
            checkLayout.visibility = View.GONE
          }

          PerformerType.EIE -> {
            fieldEmploymentType.setupText(getString(R.string.fragment_payment_select_individual_type_eie))
            fieldInn.visibility = View.VISIBLE
            fieldSnils.visibility = View.GONE
            fieldOgrnip.visibility = View.VISIBLE
            checkLayout.visibility = View.GONE
          }

          PerformerType.ESE -> {
            fieldEmploymentType.setupText(getString(R.string.fragment_payment_select_individual_type_ese))
            fieldInn.visibility = View.VISIBLE
            fieldSnils.visibility = View.GONE
            fieldOgrnip.visibility = View.GONE
            checkLayout.visibility = View.VISIBLE
          }

          PerformerType.IESE -> {
            fieldEmploymentType.setupText(getString(R.string.fragment_payment_select_individual_type_iese))
            fieldInn.visibility = View.VISIBLE
            fieldSnils.visibility = View.GONE
            fieldOgrnip.visibility = View.VISIBLE
            checkLayout.visibility = View.VISIBLE
          }

          else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
        // All four texts are filled whatever the type, including fields hidden above. Null codes
        // become empty strings.
        fieldInn.setupText(userData.codeInn ?: "")
        fieldOgrnip.setupText(userData.codeOgrnip ?: "")
        fieldSnils.setupText(userData.codeSnils ?: "")
        fieldCheckFromMyTax.setupText(userData.check ?: "")
      } else {
        // Without a performer type, the employment type field and all code fields are hidden.
        fieldEmploymentType.visibility = View.GONE
        fieldInn.visibility = View.GONE
        fieldSnils.visibility = View.GONE
        fieldOgrnip.visibility = View.GONE
        fieldCheckFromMyTax.visibility = View.GONE
      }
    }
  }

  private fun setupImage(
    detailedInputText: DetailedInputText,
    waiting: Boolean
  ) {
    // Waiting shows the hourglass icon; otherwise the check icon is shown.
    if (!waiting) {
      detailedInputText.changeImage(R.drawable.ic_check)
    } else {
      detailedInputText.changeImage(R.drawable.ic_hour_glass)
    }
  }

  private fun setupFieldsImage(waiting: Boolean) {
    with(binding) {
      // One flag sets the same icon on all four fields, so they always show the same status
      // together.
      setupImage(fieldCheckFromMyTax, waiting)
      setupImage(fieldOgrnip, waiting)
      setupImage(fieldInn, waiting)
      setupImage(fieldSnils, waiting)
    }
  }

}
