/*
 * A stateless object that is the error case of the sealed ConfigurationState.
 */
package com.seldevex.dap.mobile.feature.components.config.domain.entity

data object ConfigurationError : ConfigurationState()
