/*
 * Sealed parent of location results, letting a when check cover every subtype.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.domain.entity

sealed class LocationState
