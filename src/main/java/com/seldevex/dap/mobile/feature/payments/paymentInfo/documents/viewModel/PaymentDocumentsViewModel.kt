/*
 * Collects the OGRNIP, SNILS and INN codes and a check photo for one performer type, validates
 * them and registers the performer through the interactor. setupType should come first, because
 * checkCanGoNext and checkValid branch on the stored type. setupValue and setupHasCheck change the
 * shared data and re-emit whether the user may go on. loadData restores saved values into the
 * screen. checkValid then saves locally, uploads any saved check photo and registers, reporting
 * each outcome through the single state LiveData.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentsField
import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.IPaymentDocumentsInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserRegisterPerformerError
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserRegisterPerformerErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserRegisterPerformerSuccess
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserUploadCheckError
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserUploadCheckErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserUploadCheckSuccess
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.stringProvider.PaymentDocumentsStringProvider
import com.seldevex.dap.mobile.ui.util.isInnValid
import com.seldevex.dap.mobile.ui.util.isOgrnipValid
import com.seldevex.dap.mobile.ui.util.isSnilsValid

import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class PaymentDocumentsViewModel @Inject constructor(
    private val interactor: IPaymentDocumentsInteractor,
    private val stringProvider: PaymentDocumentsStringProvider
) : BaseViewModel() {

    /**
     * The only channel to the screen; values are set through the value setter, so each assignment
     * is dispatched to active observers at once.
     */
    private val mutableState: MutableLiveData<PaymentDocumentsViewModelState> = MutableLiveData()
    val state: LiveData<PaymentDocumentsViewModelState> = mutableState

    /**
     * Stays EIE until setupType is called; checks branch on this field, not on data.performerType.
     */
    private var type = PerformerType.EIE
    /**
     * Mutated field by field by setupValue, but replaced as a whole by loadData.
     */
    private var data = PerformerRegistrationData()

    /**
     * Set once and never cleared; only IESE and ESE need it to go on.
     */
    private var hasCheck = false

    /**
     * Holds the first error found during checkValid and is cleared at the start of each run.
     */
    private var errorString: String = ""

    fun setupType(type: PerformerType) {
        this.type = type
        data.performerType = type
        mutableState.value = SetupVisibility(type)
    }

    /**
     * A tag that matches none of the three fields changes nothing but still re-emits
     * SetupCanGoNext; e.g. type E with Snils tag and "123" emits enabled = true.
     */
    fun setupValue(value: String, tag: Int) {
        if (tag == DocumentsField.Ogrnip.tag) {
            data.codeOgrnip = value
        }
        else if (tag == DocumentsField.Snils.tag) {
            data.codeSnils = value
        }
        else if (tag == DocumentsField.Inn.tag) {
            data.codeInn = value
        }
        mutableState.value = SetupCanGoNext(checkCanGoNext())
    }

    fun setupHasCheck() {
        hasCheck = true
        mutableState.value = SetupCanGoNext(checkCanGoNext())
    }

    /**
     * Stores locally only; registration happens in sendData.
     */
    fun saveData() = interactor.savePerformer(data)

    fun navigateGallery(result: ActivityResultLauncher<Intent>) = interactor.goToGallery(result)

    fun navigateBack() = interactor.goBack()

    fun getImage(uri: Uri): Bitmap? {
        return interactor.getImage(uri)
    }

    fun saveBitmapLocal(bitmap: Bitmap, imageName: String) {
        // Starts the write in a coroutine and returns without waiting for it.
        launch(viewModelScope){
            interactor.saveBitmapLocal(
                bitmap,
                imageName
            )
        }
    }

    fun loadData() {
        val savedData = interactor.getPerformer()
        // The saved record's type is overwritten, so the type chosen by setupType survives the
        // restore.
        savedData.performerType = data.performerType
        data = savedData
        // Emits each saved value with its field tag so the view fills the matching input, then the
        // go-next state computed from the restored data.
        launch(viewModelScope, Dispatchers.Main) {
            mutableState.value = SetupValue(data.codeOgrnip, DocumentsField.Ogrnip.tag)
            mutableState.value = SetupValue(data.codeSnils, DocumentsField.Snils.tag)
            mutableState.value = SetupValue(data.codeInn, DocumentsField.Inn.tag)
            mutableState.value = SetupCanGoNext(checkCanGoNext())
        }
        // Runs in its own coroutine, so SetupImage has no fixed order relative to the field values
        // above.
        loadImageFromFile(PhotoType.Check.value)
    }

    fun checkValid() {
        launch(viewModelScope, Dispatchers.Main) {
            errorString = ""
            // EIE and IESE check INN and OGRNIP, E checks INN and SNILS, and ESE checks INN only.
            when (type) {
                PerformerType.EIE, PerformerType.IESE -> checkInnAndOgrnip()
                PerformerType.E -> checkInnAndSnils()
                PerformerType.ESE -> checkInn()
            }
            // Submission happens only when no validator set a message; every invalid field has
            // already been marked.
            if (errorString.isNotEmpty()) {
                mutableState.value = ShowError(errorString)
            }
            else {
                saveData()
                sendCheck()
            }
        }
    }

    private fun checkInnAndOgrnip() {
        // INN is optional here: an empty INN passes, and only a non-empty invalid one is flagged.
        if (data.codeInn.isNotEmpty() && !data.codeInn.isInnValid()) {
            errorString = stringProvider.invalidInn()
            mutableState.value = SetupFieldInvalid(DocumentsField.Inn.tag)
        }
        // Unlike INN, OGRNIP is checked even when empty; if both fail, both fields are marked but
        // the INN message is the one shown.
        if (!data.codeOgrnip.isOgrnipValid()) {
            mutableState.value = SetupFieldInvalid(DocumentsField.Ogrnip.tag)
            if (errorString.isEmpty())
                errorString = stringProvider.invalidOrgnip()
        }
    }

    private fun checkInnAndSnils() {
        if (data.codeInn.isNotEmpty() && !data.codeInn.isInnValid()) {
            errorString = stringProvider.invalidInn()
            mutableState.value = SetupFieldInvalid(DocumentsField.Inn.tag)
        }
        // Same precedence as OGRNIP: SNILS is always checked, and its message shows only when INN
        // was valid.
        if (!data.codeSnils.isSnilsValid()) {
            mutableState.value = SetupFieldInvalid(DocumentsField.Snils.tag)
            if (errorString.isEmpty())
            errorString = stringProvider.invalidSnils()
        }
    }

    private fun checkInn() {
        if (data.codeInn.isNotEmpty() && !data.codeInn.isInnValid()) {
            errorString = stringProvider.invalidInn()
            mutableState.value = SetupFieldInvalid(DocumentsField.Inn.tag)
        }
    }

    /**
     * With a saved check photo, sendData runs only after a successful upload; without one (the
     * types that ask for no check) the registration is sent at once.
     */
    private fun sendCheck() {
        launch(viewModelScope) {
            val file = interactor.getSavedImage(PhotoType.Check.value)

            // The loader goes up before either path, and every outcome of the upload and of
            // sendData brings it down again.
            mutableState.value = ShowLoader
            // Nothing to upload when no check photo has been saved
            if (file == null) {
                sendData()
                return@launch
            }
            when (val response = interactor.uploadCheck(file)) {
                is UserUploadCheckSuccess -> {
                    sendData()
                }

                is UserUploadCheckErrorLoad -> {
                    // This failure only hides the loader; no message is shown and the user stays
                    // on the screen.
                    mutableState.value = HideLoader
                }

                is UserUploadCheckError -> {
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(response.message)
                }
            }
        }
    }

    private fun loadImageFromFile(key: String) {
        launch(viewModelScope) {
            val result = interactor.getBitmapFromFile(key)
            mutableState.value = SetupImage(result)
        }
    }

    /**
     * Only checks that the required values are non-empty; format is checked later in checkValid.
     * E.g. IESE with OGRNIP "1" and no check gives false, and gives true after setupHasCheck.
     */
    private fun checkCanGoNext(): Boolean {
        return when (type) {
            PerformerType.E -> data.codeSnils.isNotEmpty()
            PerformerType.EIE -> data.codeOgrnip.isNotEmpty()
            PerformerType.IESE -> data.codeOgrnip.isNotEmpty() && hasCheck
            PerformerType.ESE -> hasCheck
        }
    }

    private fun sendData() {
        launch(viewModelScope) {
            // Sends data as it stands when this coroutine runs; only success navigates back, and
            // every branch hides the loader.
            when (val response = interactor.registerPerformer(data)) {
                is UserRegisterPerformerSuccess -> {
                    mutableState.value = HideLoader
                    interactor.goBack()
                }
                is UserRegisterPerformerErrorLoad -> {
                    mutableState.value = HideLoader
                }
                is UserRegisterPerformerError -> {
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(response.message)
                }
            }
        }
    }
}
