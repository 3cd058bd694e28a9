/*
 * LoadSupportMessagesState case with no payload, standing for an undefined message count.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object LoadUndefinedSupportMessage : LoadSupportMessagesState()
