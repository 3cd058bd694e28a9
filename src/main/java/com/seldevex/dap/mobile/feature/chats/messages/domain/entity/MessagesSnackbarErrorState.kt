package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

/**
 * Loading failed and the screen shows message in a snackbar.
 */
data class MessagesSnackbarErrorState(val message: String) : MessagesDataState()
