/*
 * Domain logic for the vacancy contacts screen. Navigation calls go straight to the injected
 * router, while the phone check and phone formatting are pure string operations that keep no
 * state.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.domain

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.feature.vacancy.contacts.IVacancyContactsInteractor
import com.seldevex.dap.mobile.feature.vacancy.contacts.IVacancyContactsRouter
import javax.inject.Inject

class VacancyContactsInteractor @Inject constructor(
    private val router: IVacancyContactsRouter,
) : IVacancyContactsInteractor {

    //region public --------------------------------------------------------------------------------

    override fun goToSave(contacts: ProjectContacts) {
        router.routSave(contacts)
    }

    override fun goBack() {
        router.routBack()
    }

    override fun checkPhoneValid(phone: String): Boolean {
        // Only the character count is checked, so any 12-character string passes, for example
        // "+79001234567".
        return phone.length == Config.PHONE_LENGTH
    }

    override fun getFormattedPhone(phone: String): String {
        // "9001234567" becomes "+79001234567", and a value that already starts with "+7" is
        // returned unchanged.
        return if (phone.startsWith("+7")) phone else "+7${phone}"
    }

    //endregion

    companion object {
        private object Config {
            const val PHONE_LENGTH = 12
        }
    }
}
