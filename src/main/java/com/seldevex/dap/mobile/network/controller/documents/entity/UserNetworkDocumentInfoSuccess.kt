/*
 * Success case that wraps one NetworkDocumentInfo item; equality compares that item alone.
 */
package com.seldevex.dap.mobile.network.controller.documents.entity

import com.seldevex.dap.mobile.network.entity.NetworkDocumentInfo

data class UserNetworkDocumentInfoSuccess(
    val item: NetworkDocumentInfo
) : UserNetworkDocumentInfoEntity()
