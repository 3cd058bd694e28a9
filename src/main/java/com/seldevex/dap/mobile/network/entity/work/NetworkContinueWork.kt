/*
 * A single-flag body carried under the key continueWork.
 */
package com.seldevex.dap.mobile.network.entity.work

import com.google.gson.annotations.SerializedName

class NetworkContinueWork(@SerializedName("continueWork") val continueWork: Boolean)
