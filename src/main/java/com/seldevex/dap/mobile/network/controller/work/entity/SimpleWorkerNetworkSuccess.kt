/*
 * Stateless success singleton; as a data object it gets a readable toString and equality.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

data object SimpleWorkerNetworkSuccess : SimpleWorkerNetworkEntity()
