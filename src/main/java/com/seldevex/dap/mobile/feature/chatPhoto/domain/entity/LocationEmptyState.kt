/*
 * Marks a location result with no location; the view model just logs it.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.domain.entity

data object LocationEmptyState: LocationState()
