/*
 * Keeps the contacts screen's display text and the name and phone being edited in three state
 * flows. Only read-only views of them are exposed. All writes go through setters, and each setter
 * launches a coroutine on viewModelScope to replace the value. Collectors then get the latest
 * text, name and phone.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.view.data.VacancyContactsViewModelItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class VacancyContactsScreenViewModel : ViewModel() {

    private val item = MutableStateFlow(VacancyContactsViewModelItem())
    val itemState = item.asStateFlow()

    private val name = MutableStateFlow("")
    val nameState = name.asStateFlow()

    private val phone = MutableStateFlow("")
    val phoneState = phone.asStateFlow()

    /**
     * The new item replaces the default empty one. Launching on viewModelScope means nothing is
     * written once the scope has been cancelled.
     */
    fun setItem(item: VacancyContactsViewModelItem) {
       viewModelScope.launch {
           this@VacancyContactsScreenViewModel.item.value = item
       }
    }

    /**
     * Sets name and phone in the same coroutine, so both are written one after the other.
     */
    fun setData(name: String, phone: String) {
        viewModelScope.launch {
            this@VacancyContactsScreenViewModel.name.value = name
            this@VacancyContactsScreenViewModel.phone.value = phone
        }
    }

    fun setPhone(phone: String) {
        viewModelScope.launch {
            this@VacancyContactsScreenViewModel.phone.value = phone
        }
    }

    fun setName(name: String) {
        viewModelScope.launch {
            this@VacancyContactsScreenViewModel.name.value = name
        }
    }
}
