/*
 * Success outcome as a singleton object; it carries no payload at all.
 */
package com.seldevex.dap.mobile.network.controller.documents.entity

data object SendRejectDocumentShownSuccess : SendRejectDocumentShownEntity()
