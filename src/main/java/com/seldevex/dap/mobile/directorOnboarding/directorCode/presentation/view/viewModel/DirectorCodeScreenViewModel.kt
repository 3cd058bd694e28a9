/*
 * Keeps the input state of the director code screen: the typed code and two flags, one for an
 * input error and one for an empty code. Each setter writes its value from a coroutine launched in
 * viewModelScope. The code and the empty flag are exposed as read-only StateFlows, while the input
 * error flag is Compose state.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DirectorCodeScreenViewModel: ViewModel() {
    private val errorInput = mutableStateOf(false)
    val errorInputState = errorInput
    private val errorEmpty = MutableStateFlow(false)
    val errorEmptyState = errorEmpty.asStateFlow()
    private val code = MutableStateFlow("")
    val codeState = code.asStateFlow()
    fun setCode(code: String) {
        viewModelScope.launch {
            this@DirectorCodeScreenViewModel.code.value = code
        }
    }

    fun setError(error: Boolean) {
        viewModelScope.launch {
            errorInput.value = error
        }
    }

    fun setErrorEmpty(errorEmpty: Boolean) {
        viewModelScope.launch {
            this@DirectorCodeScreenViewModel.errorEmpty.value = errorEmpty
        }
    }
}
