/*
 * Drives the payment-info screen by loading the performer, then the payout card, then the payment
 * status, and for a valid status the full user, setting each outcome into one LiveData as a
 * PaymentInfoViewModelState. The loads are chained: card loading starts from loadData, status
 * loading from the card job's completion, and user loading from the valid-status branch. Fields
 * filled along the way decide where the navigation methods lead.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.PayInfoEditShowMode
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCreditData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.main.domain.entity.UserSuccess
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.IPaymentInfoInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentCreditCardError
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentCreditCardSuccess
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentInfoAddState
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentInfoInvalidState
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentInfoUndefinedState
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentInfoValidState
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.stringProvider.PaymentInfoStringProvider
import timber.log.Timber
import javax.inject.Inject

class PaymentInfoViewModel @Inject constructor(
    private val interactor: IPaymentInfoInteractor,
    private val stringProvider: PaymentInfoStringProvider,
) : BaseViewModel() {

    /**
     * This is the only stream of screen states, and each new value replaces the previous one. An
     * observer that is inactive while several states are set receives only the last of them.
     */
    private val _state = MutableLiveData<PaymentInfoViewModelState>()
    val state: LiveData<PaymentInfoViewModelState> get() = _state

    /** [data] - данные об исполнителе */
    private var data = PerformerRegistrationData()
    /**
     * This keeps the defaults of UserData until loadUser gets a UserSuccess, so navigateCheck and
     * goBack read those defaults before then.
     */
    private var currentUser = UserData()
    /**
     * Holds the card from the last PaymentCreditCardSuccess and is left unchanged when an error
     * comes back.
     */
    private var userCreditData = UserCreditData()

    /** [canAddData] - проверка может ли пользователь добавлять данные */
    private var canAddData = false

    /**
     * Когда Payment Info запускается выполняются следующие методы:
     * [loadData] - загрузка исполнителя (данные исполнителя - это объект, который будет
     * отредактирован/проверен)
     *
     * [loadUserCreditData] - данные кредитки в которую будут переводиться деньги
     *
     * [setupUserData] - данные пользователя
     *
     * [loadUser] - загрузка полней информации о пользователе
     */
    fun loadData() {
        // This must run first, because the performer object is the one that setupCardNumber writes
        // and navigateEdit reads.
        data = interactor.getPerformer()
        loadUserCreditData()
    }

    /** [setupCardNumber] - установка кредитки в которую будут переводиться деньги */
    fun setupCardNumber(number: String) {
        // Only input of 16 or 19 characters is stored. For example, a 17-character string returns
        // early and codeNumber keeps its previous value.
        if (number.length != 16 && number.length != 19) return
        data.codeNumber = number
    }

    /** [navigateEdit] - переход редактирования данных */
    fun navigateEdit() {
        interactor.goToEdit(data.codeNumber)
    }

    /**
     * [navigateCheck] - переход на страницу с проверкой выплаты это возможно если в
     * итоге [setupUserData] - загрузило ссылку на проверку
     */
    fun navigateCheck() {
        // A missing check URL is passed on as an empty string rather than null.
        interactor.goToCheck(currentUser.urlCheck.orEmpty())
    }

    /**
     * [checkNeedAddData] - проверка нужное ли добавление данных или же нужно только отредактировать
     * данные
     */
    fun checkNeedAddData() {
        // canAddData becomes true only in the PaymentInfoAddState branch, and nothing here sets it
        // back to false.
        if (canAddData) {
            interactor.goToEdit("")
        } else {
            // Otherwise a dialog asks for passport data, and the action it carries only writes a
            // debug log.
            _state.value =
                ShowCancelDialog(
                    message = stringProvider.addPassport(),
                    negativeText = stringProvider.cancel(),
                    positiveText = stringProvider.ok(),
                    action = { Timber.d("checkNeedAddData - no need action") },
                )
        }
    }

    fun goBack() {
        // A null or INVALID status goes back to the previous screen, and any other status goes to
        // the main screen.
        if (
            (currentUser.paymentStatus == null) ||
                (currentUser.paymentStatus == PaymentStatus.INVALID)
        ) {
            interactor.goBack()
        } else {
            interactor.goMain()
        }
    }

    private fun setupUserData() {
        // This runs after card loading, and the branch taken sets the display mode, shows an error
        // message or does nothing. HideLoader is set when this coroutine finishes, which does not
        // wait for the separate coroutine that loadUser starts.
        launch(viewModelScope) {
            when (interactor.getPaymentStatus()) {
                PaymentInfoAddState -> {
                    // This is the only place that enables the edit path in checkNeedAddData.
                    canAddData = true
                    _state.value = SetShowDataMode(PayInfoEditShowMode.ADD)
                }

                PaymentInfoValidState -> {
                    _state.value = SetShowDataMode(PayInfoEditShowMode.SHOW_FIELDS)
                    // The full user is fetched only in this state, and it supplies the shown
                    // fields and the check URL.
                    loadUser()
                }

                PaymentInfoInvalidState -> {
                    _state.value = ShowMessage(stringProvider.invalidData())
                }

                PaymentInfoUndefinedState -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }.invokeOnCompletion { _state.value = HideLoader }
    }

    private fun loadUser() {
        launch(viewModelScope) {
            val user = interactor.getExecutor()

            // Any result other than UserSuccess is ignored, so currentUser stays unchanged and no
            // state is set.
            if (user is UserSuccess) {
                currentUser = user.user

                // This runs before SetupUserData, so the field-image state arrives ahead of the
                // user data.
                checkPaymentStatus()
                _state.value = SetupUserData(currentUser)
            }
        }
    }

    private fun checkPaymentStatus() {
        // waiting is false only for VALID. For example, a null or INVALID status gives
        // SetupFieldsImage(true).
        if (currentUser.paymentStatus == PaymentStatus.VALID) {
            _state.value = SetupFieldsImage(false)
        } else {
            _state.value = SetupFieldsImage(true)
        }
    }

    /**
     * [loadUserCreditData] - данные кредитки по которым будут приходить деньги
     */
    private fun loadUserCreditData() {
        // The loader is shown before the request and is hidden only when setupUserData's coroutine
        // completes.
        _state.value = ShowLoader

        // setupUserData starts from this job's completion whichever branch ran, so the status
        // check follows card loading.
        launch(viewModelScope) {
            when (val entity = interactor.getUserCardType()) {
                is PaymentCreditCardSuccess -> {
                    userCreditData = entity.item
                    _state.value = SetupCardNumber(userCreditData)
                }

                is PaymentCreditCardError -> {
                    _state.value = ShowError(entity.message)
                }

                else -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType,
                    )
                }
            }
        }.invokeOnCompletion { setupUserData() }
    }
}
