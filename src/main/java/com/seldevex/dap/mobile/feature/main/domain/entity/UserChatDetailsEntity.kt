/*
 * Sealed outcome for loading user chat details, so a when over its subtypes can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

sealed class UserChatDetailsEntity
