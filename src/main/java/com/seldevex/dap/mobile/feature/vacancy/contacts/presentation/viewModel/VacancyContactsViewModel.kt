/*
 * Validates and saves the contact person being edited, and reports screen show, button and error
 * events to analytics. setupContacts must come first: it stores the contacts object and emits
 * SetupContacts so the view can fill its fields. After that, setupName and setupPhone write into
 * that same object. navigateSave then either asks the interactor to save or emits an error state
 * through LiveData.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.vacancy.contacts.IVacancyContactsInteractor
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.provider.VacancyContactsStringProvider
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.view.data.VacancyContactsViewModelItem
import javax.inject.Inject

internal class VacancyContactsViewModel @Inject constructor(
    private val interactor: IVacancyContactsInteractor,
    private val stringProvider: VacancyContactsStringProvider,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    private val _state = MutableLiveData<VacancyContactsViewModelState>()
    val state: LiveData<VacancyContactsViewModelState> get() = _state

    /**
     * Starts as an empty ProjectContacts. It is replaced by setupContacts, and its fields are then
     * changed in place.
     */
    private var contacts = ProjectContacts()

    fun openScreen() {
        analytics.uiEvent(RemoteScreenType.TASK_CONTACT_PERSON_EDIT, EventType.Show)
    }

    fun screenItem(): VacancyContactsViewModelItem = stringProvider.item()

    fun navigateBack() = interactor.goBack()

    fun navigateSave() {
        analytics.uiEvent(RemoteScreenType.TASK_CONTACT_PERSON_EDIT, EventType.Button)

        // The phone is formatted before any branch runs, even when it is empty. Only the validity
        // check and the last save use this copy.
        val newContacts = ProjectContacts(
            name = contacts.name,
            phone = interactor.getFormattedPhone(contacts.phone)
        )

        // Branch order matters. The empty-field cases come before the validity check, so a blank
        // phone gives ShowErrorEmpty, not ShowErrorPhone. Example: name "Ann" with phone "" takes
        // the third branch. Name "Ann" with a phone that fails checkPhoneValid takes the fourth.
        when {
            contacts.name.isEmpty() && contacts.phone.isEmpty() -> {
                // When both fields are empty, the unformatted contacts are saved as they are.
                interactor.goToSave(contacts)
            }
            contacts.name.isEmpty() && contacts.phone.isNotEmpty() -> {
                analytics.uiEvent(RemoteScreenType.TASK_CONTACT_PERSON_EDIT, EventType.Error)
                _state.value = ShowErrorEmpty
            }
            contacts.phone.isEmpty() && contacts.name.isNotEmpty() -> {
                analytics.uiEvent(RemoteScreenType.TASK_CONTACT_PERSON_EDIT, EventType.Error)
                _state.value = ShowErrorEmpty
            }
            !interactor.checkPhoneValid(newContacts.phone) -> {
                analytics.uiEvent(RemoteScreenType.TASK_CONTACT_PERSON_EDIT, EventType.Error)
                _state.value = ShowErrorPhone
            }
            else -> {
                interactor.goToSave(newContacts)
            }
        }
    }
    /**
     * Keeps the caller's object itself, not a copy, so later setupName and setupPhone calls change
     * that same instance.
     */
    fun setupContacts(contacts: ProjectContacts) {
        viewModelScope.launch {
            this@VacancyContactsViewModel.contacts = contacts
            _state.value = SetupContacts(contacts.name, contacts.phone)
        }
    }

    fun setupName(name: String) {
        contacts.name = name
    }

    fun setupPhone(phone: String) {
        contacts.phone = phone
    }
}
