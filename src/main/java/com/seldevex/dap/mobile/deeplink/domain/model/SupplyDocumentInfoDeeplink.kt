package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть инструкцию о том, как пользоваться документами
 *
 * @property documentId ID документа для отображения в инструкции
 */
data class SupplyDocumentInfoDeeplink(val documentId: Int) : Deeplink(), SupplyDeeplink
