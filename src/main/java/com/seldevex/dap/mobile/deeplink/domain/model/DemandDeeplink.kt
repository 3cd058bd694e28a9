/*
 * Sealed marker grouping demand deeplinks; implementers must share this package and module.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

sealed interface DemandDeeplink
