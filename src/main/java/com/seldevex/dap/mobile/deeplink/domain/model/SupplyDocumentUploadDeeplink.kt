package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть окно загрузки изображения с камеры или галереи
 *
 * @property documentId ID загружаемого документа
 */
data class SupplyDocumentUploadDeeplink(val documentId: Int) : Deeplink(), SupplyDeeplink
