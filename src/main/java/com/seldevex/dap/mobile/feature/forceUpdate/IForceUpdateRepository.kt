/*
 * Memberless contract that ForceUpdateRepository implements and ForceUpdateInteractor receives.
 */
package com.seldevex.dap.mobile.feature.forceUpdate

interface IForceUpdateRepository {

}
