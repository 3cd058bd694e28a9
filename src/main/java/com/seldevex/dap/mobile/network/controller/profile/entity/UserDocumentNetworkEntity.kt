/*
 * Sealed base of document request results, extended by UserDocumentNetworkSuccess and
 * UserDocumentNetworkError.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

sealed class UserDocumentNetworkEntity
