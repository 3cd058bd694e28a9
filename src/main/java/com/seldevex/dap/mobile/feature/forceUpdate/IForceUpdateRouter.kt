/*
 * Memberless contract; ForceUpdateRouterModule supplies a ForceUpdateRouter for it.
 */
package com.seldevex.dap.mobile.feature.forceUpdate

interface IForceUpdateRouter {

}
