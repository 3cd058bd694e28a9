/*
 * Singleton document request success, holding no fields or returned data.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

data object UserDocumentNetworkSuccess : UserDocumentNetworkEntity()
