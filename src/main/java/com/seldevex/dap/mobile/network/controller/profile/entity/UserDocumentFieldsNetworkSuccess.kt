/*
 * Singleton success result of sending document fields, carrying no payload data.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

data object UserDocumentFieldsNetworkSuccess : UserDocumentFieldsNetworkEntity()
