/*
 * Stateless singleton UserState for a preregistered user, carrying no data.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object UserPreregisteredState : UserState()
