package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть окно загрузки изображения с камеры или галереи
 */
object SupplyPassportUploadDeeplink : Deeplink(), SupplyDeeplink
