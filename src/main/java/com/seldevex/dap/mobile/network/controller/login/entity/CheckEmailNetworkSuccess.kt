/*
 * Singleton check-email success; as a data object it gets readable toString and equality.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

data object CheckEmailNetworkSuccess : CheckEmailNetworkEntity()
