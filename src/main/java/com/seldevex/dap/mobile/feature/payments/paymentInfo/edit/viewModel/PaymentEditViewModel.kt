/*
 * Holds the performer's registration data while the user edits a card number, and reports changes
 * to the screen through state. loadData replaces the held object with the interactor's copy, so a
 * number set before it goes only into the discarded default instance. setupCardNumber writes into
 * whichever object is held. The select methods either move on to document selection and save, or
 * report the card as invalid.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.IPaymentEditInteractor
import javax.inject.Inject

class PaymentEditViewModel @Inject constructor(private val interactor: IPaymentEditInteractor) : BaseViewModel() {

    private val mutableState = MutableLiveData<PaymentEditViewModelState>()
    val state: LiveData<PaymentEditViewModelState> = mutableState

    private var data: PerformerRegistrationData = PerformerRegistrationData()

    fun setupCardNumber(number: String) {
        data.codeNumber = number
        mutableState.value = SetupCardNumber
    }

    fun loadData() {
        data = interactor.getPerformer()
    }

    fun saveData() {
        interactor.savePerformer(data)
    }

    fun getFilterLength(): Int {
        return interactor.getFilterLength()
    }

    /**
     * With a valid card, this navigates with true and then saves. With an invalid card, it only
     * emits SetupCardValid(false) and does not save.
     */
    fun selectEmployed(isCardValid: Boolean) {
        if (isCardValid) {
            interactor.goToDocumentSelection(true)
            saveData()
        } else {
            mutableState.value = SetupCardValid(isCardValid)
        }
    }

    fun selectNotEmployed(isCardValid: Boolean) {
        if (isCardValid) {
            interactor.goToDocumentSelection(false)
            saveData()
        } else {
            mutableState.value = SetupCardValid(isCardValid)
        }
    }

    fun navigateBack() {
        interactor.goBack()
    }

}
