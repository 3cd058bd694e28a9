/*
 * Memberless contract for the force update feature that ForceUpdateInteractor implements.
 */
package com.seldevex.dap.mobile.feature.forceUpdate

interface IForceUpdateInteractor {

}
