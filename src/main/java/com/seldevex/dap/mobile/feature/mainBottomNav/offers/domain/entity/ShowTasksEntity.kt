/*
 * Sealed result of the repository's showTasksFirstTime, while the interactor's version returns
 * Unit.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

sealed class ShowTasksEntity
