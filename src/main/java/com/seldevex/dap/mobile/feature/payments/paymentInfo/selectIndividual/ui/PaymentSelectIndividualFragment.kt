package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentPaymentSelectIndividualBinding
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.viewModel.PaymentSelectIndividualViewModel

/**
 * [PaymentSelectIndividualFragment] - это фрагмент, в котором пользователь определяет является
 * ли пользователь самозанятым или эмоо и в зависимости от этого дальнейший процесс заполнения
 * документов
 */
class PaymentSelectIndividualFragment : BaseMenuFragment<FragmentPaymentSelectIndividualBinding>() {

    /**
     * Built by viewModelFactory for this fragment instance and kept in no store: its router holds
     * the activity this fragment was injected in, so one kept for a recreated activity would
     * navigate on the destroyed one. It holds no state of its own.
     */
    private val viewModel: PaymentSelectIndividualViewModel by lazy {
        viewModelFactory.create(PaymentSelectIndividualViewModel::class.java)
    }

    private var isEmployed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        setBinding(FragmentPaymentSelectIndividualBinding.inflate(inflater, container, false))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    /**
     * Функция инициализации вью
     */
    private fun initView() {
        // requireArguments throws if the fragment was created without arguments. A missing
        // "isEmployed" key reads as false and gives the non-employed mapping.
        isEmployed = requireArguments().getBoolean("isEmployed")
        binding.navbar.setupNavigationAction {
            viewModel.navigateBack()
        }
        // Each button maps to one of two types depending on isEmployed: buttonPe gives ESE if true
        // and E if false. buttonPi gives IESE if true and EIE if false.
        binding.buttonPe.setOnClickListener {
            if (isEmployed) {
                viewModel.selectType(PerformerType.ESE)
            } else {
                viewModel.selectType(PerformerType.E)
            }
        }
        binding.buttonPi.setOnClickListener {
            if (isEmployed) {
                viewModel.selectType(PerformerType.IESE)
            } else {
                viewModel.selectType(PerformerType.EIE)
            }
        }
    }
}
