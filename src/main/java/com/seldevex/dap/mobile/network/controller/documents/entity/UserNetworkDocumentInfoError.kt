/*
 * Failure case of that result, which holds only a message string.
 */
package com.seldevex.dap.mobile.network.controller.documents.entity

data class UserNetworkDocumentInfoError(val message: String) : UserNetworkDocumentInfoEntity()
