/*
 * Card-number entry screen of the payment-edit flow. The field accepts only digits, spaces and
 * asterisks, up to the view model's length limit. Each text change is checked with isCardValid,
 * only valid numbers are forwarded to the view model, and the last result is cached so the two
 * choice buttons can pass it along. View model state sets the field's validity mark, and data is
 * reloaded on every resume.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.ui

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentPaymentEditBinding
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.viewModel.PaymentEditViewModel
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.viewModel.SetupCardNumber
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.viewModel.SetupCardValid
import com.seldevex.dap.mobile.ui.util.isCardValid
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.utils.setInputParams

class PaymentEditFragment : BaseMenuFragment<FragmentPaymentEditBinding>(), ITextListener {

    /**
     * Built by viewModelFactory for this fragment instance and kept in no store: its router holds
     * the activity this fragment was injected in, so one kept for a recreated activity would
     * navigate on the destroyed one. Its data is loaded again on each resume.
     */
    private val viewModel: PaymentEditViewModel by lazy { viewModelFactory.create(PaymentEditViewModel::class.java) }
    /**
     * Result of the last text change. It starts false, so a button tap before any input passes
     * false.
     */
    private var isCardValid = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentPaymentEditBinding.inflate(inflater, container, false))
        // Bound to the view lifecycle, so the observer stops when this view is destroyed.
        observeState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so data changed while the fragment was paused is read again.
        viewModel.loadData()
    }

    private fun initView() {
        binding.navbar.setupNavigationAction { viewModel.navigateBack() }
        // The key listener also allows spaces and asterisks, even though the input type is
        // numeric.
        binding.fieldCardNumber.setInputParams(
            filters = arrayOf(InputFilter.LengthFilter(viewModel.getFilterLength())),
            type = InputType.TYPE_CLASS_NUMBER,
            keyListener = DigitsKeyListener.getInstance("0123456789 *"),
        )
        binding.fieldCardNumber.listener = this
        // Both buttons pass the cached validity, and the view model decides what a false value
        // means.
        binding.buttonNotEmployed.setOnClickListener { viewModel.selectNotEmployed(isCardValid) }
        binding.buttonSelfEmployed.setOnClickListener { viewModel.selectEmployed(isCardValid) }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) {
            // States other than these two are ignored.
            when (it) {
                is SetupCardNumber -> setupCardNumber()
                is SetupCardValid -> changeCardValid(it.isValid)
            }
        }
    }

    private fun setupCardNumber() {
        // Always marks the field valid, regardless of its current text.
        binding.fieldCardNumber.changeValidity(true)
    }

    /**
     * Invalid text is never sent to the view model. For example, if a valid number turns invalid
     * after an edit, the view model keeps the earlier number while the buttons now pass false.
     */
    override fun textChanged(text: String, tag: Int) {
        val valid = text.isCardValid()
        if (valid) viewModel.setupCardNumber(text)
        isCardValid = valid
    }

    private fun changeCardValid(isValid: Boolean) {
        binding.fieldCardNumber.changeValidity(isValid)
    }
}
