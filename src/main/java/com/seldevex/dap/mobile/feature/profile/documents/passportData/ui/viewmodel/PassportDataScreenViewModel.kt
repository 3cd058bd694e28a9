/*
 * Keeps the passport screen's two pieces of UI state, the passport record and the view mode, in
 * private mutable flows and exposes them read-only. Callers push values in through the two setup
 * methods, and the screen collects the StateFlows, which start as an empty PassportData and ADD
 * mode until set.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.PassportViewMode
import com.seldevex.dap.mobile.shared.domain.entity.PassportData
import com.seldevex.dap.mobile.ui.extension.getString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PassportDataScreenViewModel : ViewModel() {


    private val passportData = MutableStateFlow(PassportData())
    val passportDataState: StateFlow<PassportData> = passportData.asStateFlow()

    private val mode = MutableStateFlow(PassportViewMode.ADD)
    val modeState: StateFlow<PassportViewMode> = mode.asStateFlow()


    /**
     * The qualified name is needed because the parameter shadows the field. Setting a mode equal
     * to the current one emits nothing, since StateFlow skips equal values.
     */
    fun setupMode(mode: PassportViewMode) {
        viewModelScope.launch {
            this@PassportDataScreenViewModel.mode.value = mode
        }
    }

    /**
     * Replaces the whole record at once, so collectors of passportDataState see the new data as
     * one update.
     */
    fun setupPassportData(data: PassportData) {
        viewModelScope.launch {
            passportData.value = data
            passportData.value.dateOfIssue?.let {
                it.format(
                    getString(R.string.passport_data_fragment_date_standard_format)
                )

            }
            passportData.value.dateRegistration?.let {
                it.format(
                    getString(R.string.passport_data_fragment_date_standard_format)
                )
            }
        }
    }
}
