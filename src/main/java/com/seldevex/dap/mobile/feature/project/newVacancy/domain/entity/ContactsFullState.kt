/*
 * Contacts state wrapping a ProjectContacts value; as a data class, it compares equal by that
 * value.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts

data class ContactsFullState(val contacts: ProjectContacts) : ContactsState()
