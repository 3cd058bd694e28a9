/*
 * Singleton contacts state that holds no ProjectContacts value at all.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data object ContactsEmptyState : ContactsState()
