package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual

import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType

/**
 * Интерфейс описывает способы работы с формой выбора статуса для эмоо
 */
interface IPaymentSelectIndividualInteractor {

    /**
     * Функция вызывает переход на заполнение формы введения документов
     * @param type - [PerformerType] - тип заполнения
     */
    fun goToDocument(type: PerformerType)

    /**
     * Функция вызывает переход назад
     */
    fun goBack()
}
