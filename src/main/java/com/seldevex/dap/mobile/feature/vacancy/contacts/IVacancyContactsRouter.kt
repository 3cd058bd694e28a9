/*
 * Navigation for the contacts screen: back, or save with edited contacts.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts

interface IVacancyContactsRouter {

    fun routBack()

    fun routSave(contacts: ProjectContacts)
}
