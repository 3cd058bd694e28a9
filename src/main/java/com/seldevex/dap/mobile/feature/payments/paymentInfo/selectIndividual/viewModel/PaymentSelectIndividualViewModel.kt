package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.IPaymentSelectIndividualInteractor
import javax.inject.Inject

/**
 * Это [ViewModel], содержащая методы для выбора типа исполнителя и дальнейшему переходу на фрагмент
 * заполнения документов
 * @param interactor - [IPaymentSelectIndividualInteractor] - обеспечивает переходы между экранами
 */
class PaymentSelectIndividualViewModel @Inject constructor(private val interactor: IPaymentSelectIndividualInteractor) : BaseViewModel() {

    /**
     * Метод выбора типа исполнителя
     * @param type - [PerformerType] - параметр, указывающий тип исполнителя
     */
    fun selectType(type: PerformerType) {
        // The choice is not stored. Every tap navigates at once, so a second tap triggers a second
        // navigate call.
        interactor.goToDocument(type)
    }

    /**
     * Метод возвращает на предыдущий фрагмент
     */
    fun navigateBack() {
        // Back goes through the interactor and router, so this screen does not touch the nav
        // controller itself.
        interactor.goBack()
    }
}
