package com.seldevex.dap.mobile.feature.chatPhoto.domain.entity

import android.location.Location

/**
 * The device location was found.
 */
data class LocationSuccessState(val location: Location) : LocationState()
