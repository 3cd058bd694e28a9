/*
 * Error outcome as a singleton object that carries no detail about the failure.
 */
package com.seldevex.dap.mobile.network.controller.documents.entity

data object SendRejectDocumentShownError : SendRejectDocumentShownEntity()
