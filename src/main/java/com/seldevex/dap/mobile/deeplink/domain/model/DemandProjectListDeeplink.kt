/*
 * Parameterless singleton demand deeplink that opens the project list.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

object DemandProjectListDeeplink : Deeplink(), DemandDeeplink
