package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual

import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType

/**
 * Интерфейс описывает методы перехода между различными фрагментами
 */
interface IPaymentSelectIndividualRouter {

    /**
     * Метод переходит на фрагмент ввода документов
     * @param type - [PerformerType] - определяет тип заполняаемого документа
     */
    fun routDocument(type: PerformerType)

    /**
     * Метод возвращает на предыдущий фрагмент
     */
    fun routBack()
}
