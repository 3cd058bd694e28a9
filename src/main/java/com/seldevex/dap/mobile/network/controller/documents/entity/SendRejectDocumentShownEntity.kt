/*
 * Sealed base, so callers can match exhaustively on either outcome object.
 */
package com.seldevex.dap.mobile.network.controller.documents.entity

sealed class SendRejectDocumentShownEntity
