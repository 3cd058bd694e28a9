/*
 * Routes out of payment info; check takes a URL, edit a card number.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info

interface IPaymentInfoRouter {

    fun routBack()

    fun routCheck(url: String)

    fun routEdit(number: String)

    fun routMainBottomNav()

}
