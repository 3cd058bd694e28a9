/*
 * A sealed base for configuration states, so a when over them can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.components.config.domain.entity

sealed class ConfigurationState
