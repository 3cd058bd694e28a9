/*
 * Singleton failure result of sending document fields, with no error details.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

data object UserDocumentFieldsNetworkError : UserDocumentFieldsNetworkEntity()
