/*
 * Sealed root for user ext status results, of which UserExtStatusSuccess is one direct subclass.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

sealed class UserExtStatusEntity
