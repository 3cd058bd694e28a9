package com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity

/**
 * Сущность состояния отсутствия сообщений в данных
 */
data object InfoMessagesEmpty : InfoMessagesEntity()
