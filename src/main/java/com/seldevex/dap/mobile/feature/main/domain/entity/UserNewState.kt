/*
 * Stateless singleton UserState for a new user, carrying no data.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object UserNewState : UserState()
