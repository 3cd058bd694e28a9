/*
 * Sealed root for the states of loading a single project.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

sealed class GetProjectState
