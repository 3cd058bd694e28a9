/*
 * Singleton check-email failure that carries no details beyond its type.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

data object CheckEmailNetworkError : CheckEmailNetworkEntity()
