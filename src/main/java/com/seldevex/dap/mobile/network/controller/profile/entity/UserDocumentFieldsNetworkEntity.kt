package com.seldevex.dap.mobile.network.controller.profile.entity

/**
 * Результат сетевого запроса отправки полей документов.
 * */
sealed class UserDocumentFieldsNetworkEntity
