package com.seldevex.dap.mobile.feature.payments.paymentsList

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo

/**
 * [IPaymentsRouter] - интерфейс оределяет методы роутара в фрагменте списка выплат
 */
interface IPaymentsRouter {

    /**
     * Фукнция вызывает переход на фрагмент оценки приложения
     * @param isActivity - [Boolean] - признак перехода из активити
     */
    fun routAppRating(isActivity: Boolean)

    /**
     * Вызывает переход назад
     */
    fun routBack()

    /**
     * Variant of routBack that is given the NavHostController to act on as an argument.
     */
    fun routBack(hostController: NavHostController)

    /**
     * Функция вызывает переход на экран проверки оплаты
     * @param item - [PaymentCheckInfo] - данные об оплате
     */
    fun routPaymentCheck(item: PaymentCheckInfo)

    /**
     * Takes several PaymentCheckInfo items in one call. The overload above takes a single item.
     */
    fun routPaymentCheck(items: List<PaymentCheckInfo>)
}
