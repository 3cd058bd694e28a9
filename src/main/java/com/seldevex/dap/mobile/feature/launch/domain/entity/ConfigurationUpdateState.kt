/*
 * Sealed outcome of a configuration update, with success and error cases.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

sealed class ConfigurationUpdateState
