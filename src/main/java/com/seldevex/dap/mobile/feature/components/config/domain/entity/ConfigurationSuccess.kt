/*
 * Success case of ConfigurationState that carries one RemoteConfiguration value.
 */
package com.seldevex.dap.mobile.feature.components.config.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RemoteConfiguration

/**
 * Equality follows the wrapped configuration.
 */
data class ConfigurationSuccess(val configuration: RemoteConfiguration) : ConfigurationState()
