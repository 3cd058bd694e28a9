/*
 * TimeBookState singleton with no payload; its data object toString prints its name.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data object TimeBookQRCodeState: TimeBookState()
