package com.seldevex.dap.mobile.core.location.model

/** Location permission is not granted. */
data object Denied : LocationState()
