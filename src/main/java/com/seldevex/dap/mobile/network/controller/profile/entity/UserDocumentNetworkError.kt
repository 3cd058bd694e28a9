/*
 * Singleton document request failure, with no HttpError type or message attached.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

data object UserDocumentNetworkError : UserDocumentNetworkEntity()
