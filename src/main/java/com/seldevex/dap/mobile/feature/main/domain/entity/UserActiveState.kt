/*
 * Stateless singleton UserState for an active user, carrying no data.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object UserActiveState : UserState()
