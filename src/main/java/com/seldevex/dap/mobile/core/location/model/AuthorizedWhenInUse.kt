/*
 * Another field-less singleton LocationState case, compared by identity and holding no data.
 */
package com.seldevex.dap.mobile.core.location.model

data object AuthorizedWhenInUse: LocationState()
