/*
 * Declares what the contacts screen needs from its interactor: back and save navigation, and phone
 * validation and formatting.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts

interface IVacancyContactsInteractor {

    fun goBack()

    fun goToSave(contacts: ProjectContacts)

    fun checkPhoneValid(phone: String): Boolean

    fun getFormattedPhone(phone: String): String
}
