/*
 * Holds the state of the director registration form: five text fields exposed as read-only
 * StateFlows, per-field error flags kept both in a map and in Compose MutableState booleans, and a
 * snackbar flag. Each setter launches a coroutine on viewModelScope that stores the new text,
 * marks that field's map entry false and hides the snackbar, so editing a field clears its error.
 * Validation results enter through setError with a map, which replaces the map and copies it into
 * the four Compose flags. clearData resets every field and error through the same setters.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.data.DirectorRegisterErrorData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DirectorRegisterScreenViewModel : ViewModel() {
    /**
     * Keys missing from this map count as no error when setError copies them into the Compose
     * flags.
     */
    private val error: MutableStateFlow<MutableMap<DirectorRegisterErrorData, Boolean>> = MutableStateFlow(mutableMapOf())
    private val errorState: StateFlow<Map<DirectorRegisterErrorData, Boolean>> = error.asStateFlow()

    private val name: MutableStateFlow<String> = MutableStateFlow("")
    val nameState: StateFlow<String> = name.asStateFlow()

    private val surname: MutableStateFlow<String> = MutableStateFlow("")
    val surnameState: StateFlow<String> = surname.asStateFlow()

    private val email: MutableStateFlow<String> = MutableStateFlow("")
    val emailState: StateFlow<String> = email.asStateFlow()

    private val shop: MutableStateFlow<String> = MutableStateFlow("")
    val shopState: StateFlow<String> = shop.asStateFlow()

    private val job: MutableStateFlow<String> = MutableStateFlow("")
    val jobState: StateFlow<String> = job.asStateFlow()

    /**
     * Within this class only clearData writes this flag, setting it back to true.
     */
    val isFirstVerify: MutableState<Boolean> = mutableStateOf(true)
    val errorName: MutableState<Boolean> = mutableStateOf(false)
    val errorSurname: MutableState<Boolean> = mutableStateOf(false)
    val errorEmail: MutableState<Boolean> = mutableStateOf(false)
    val errorJob: MutableState<Boolean> = mutableStateOf(false)

    private val errorSnackbar: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val errorSnackbarState: StateFlow<Boolean> = errorSnackbar.asStateFlow()

    /**
     * Shared by all five setters: besides storing the text it marks the field's entry false in the
     * current map and hides the snackbar, so any edit dismisses it.
     */
    private fun updateField(
        field: MutableStateFlow<String>,
        value: String,
        errorField: DirectorRegisterErrorData
    ) {
        field.value = value
        error.value[errorField] = false
        setError(errorEmpty = false)
    }

    /**
     * Each setter call launches its own coroutine; the closing setError with an empty map leaves
     * all four Compose error flags and the snackbar false.
     */
    fun clearData() {
        setName(name = "")
        setEmail(email = "")
        setSurname(surname = "")
        setShop( shop = "")
        setJob(job = "")
        setError(errors = emptyMap())
        isFirstVerify.value = true
    }

    /**
     * These four clear only the Compose flag; the matching entry in the error map is left as it
     * is.
     */
    fun clearErrorEmail() {
        viewModelScope.launch { errorEmail.value = false }
    }

    fun clearErrorJob() {
        viewModelScope.launch { errorJob.value = false }
    }

    fun clearErrorName() {
        viewModelScope.launch { errorName.value = false }
    }

    fun clearErrorSurname() {
        viewModelScope.launch { errorSurname.value = false }
    }

    fun setEmail(email: String) {
        viewModelScope.launch {
            updateField(field = this@DirectorRegisterScreenViewModel.email, value = email, errorField = DirectorRegisterErrorData.Email)
            errorEmail.value = false
        }
    }

    /**
     * Example: mapOf(Name to true, Email to false) gives errorName true and errorEmail,
     * errorSurname and errorJob false (Surname and Job because their keys are absent), and shows
     * the snackbar.
     */
    fun setError(errors: Map<DirectorRegisterErrorData, Boolean>) {
        viewModelScope.launch {
            this@DirectorRegisterScreenViewModel.error.value = errors.toMutableMap()
            errorName.value = this@DirectorRegisterScreenViewModel.error.value[DirectorRegisterErrorData.Name] ?: false
            errorSurname.value = this@DirectorRegisterScreenViewModel.error.value[DirectorRegisterErrorData.Surname] ?: false
            errorEmail.value = this@DirectorRegisterScreenViewModel.error.value[DirectorRegisterErrorData.Email] ?: false
            errorJob.value = this@DirectorRegisterScreenViewModel.error.value[DirectorRegisterErrorData.Job] ?: false
            // The snackbar shows only if at least one value is true; an empty map or one with all
            // values false hides it.
            setError(errorEmpty = errors.values.any { it })
        }
    }

    fun setJob(job: String) {
        viewModelScope.launch {
            updateField(field = this@DirectorRegisterScreenViewModel.job, value = job, errorField = DirectorRegisterErrorData.Job)
            errorJob.value = false
        }
    }

    fun setName(name: String) {
        viewModelScope.launch {
            updateField(field = this@DirectorRegisterScreenViewModel.name, value = name, errorField = DirectorRegisterErrorData.Name)
            errorName.value = false
        }
    }

    fun setShop( shop: String) {
        viewModelScope.launch {
            // Shop uses the Undefined key and has no Compose error flag, so an edit only changes
            // that map entry and hides the snackbar.
            updateField(field = this@DirectorRegisterScreenViewModel.shop, value = shop, errorField = DirectorRegisterErrorData.Undefined)
        }
    }

    fun setSurname(surname: String) {
        viewModelScope.launch {
            updateField(field = this@DirectorRegisterScreenViewModel.surname, value = surname, errorField = DirectorRegisterErrorData.Surname)
            errorSurname.value = false
        }
    }

    /**
     * Overload of setError that drives only the snackbar; updateField and the map-based setError
     * both call it.
     */
    fun setError(errorEmpty: Boolean) {
        viewModelScope.launch { errorSnackbar.value = errorEmpty }
    }

}
