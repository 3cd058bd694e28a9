/*
 * Navigation contract for payment editing: open document selection or go back.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit

interface IPaymentEditRouter {
    fun routDocumentSelection(isIndividual: Boolean)
    fun routBack()
}
