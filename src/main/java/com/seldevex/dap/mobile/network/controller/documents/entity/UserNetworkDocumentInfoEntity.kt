/*
 * Sealed base whose two subclasses carry either a fetched item or a message.
 */
package com.seldevex.dap.mobile.network.controller.documents.entity

sealed class UserNetworkDocumentInfoEntity
