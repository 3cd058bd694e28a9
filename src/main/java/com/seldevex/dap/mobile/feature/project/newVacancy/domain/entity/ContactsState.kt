/*
 * Sealed base for contacts states; its subclasses must share its package and module.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

sealed class ContactsState
