/*
 * Singleton log shape for arguments that match no known pattern.
 */
package com.seldevex.dap.mobile.core.logs

data object ObservabilityUnknown: ObservabilityLog()
