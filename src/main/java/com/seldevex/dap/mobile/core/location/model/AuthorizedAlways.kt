/*
 * Stateless singleton LocationState case; as a data object its toString prints its name.
 */
package com.seldevex.dap.mobile.core.location.model

data object AuthorizedAlways: LocationState()
