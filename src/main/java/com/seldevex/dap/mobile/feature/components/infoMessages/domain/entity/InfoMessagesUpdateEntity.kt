package com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity

/**
 * Сущность действий с компонентом инфо-сообщений (на обновление данных)
 */
sealed class InfoMessagesUpdateEntity
