/*
 * Names the two navigation targets for passport data, forward to the description and back.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData

interface IPassportDataRouter {
    fun routPassportDescription()
    fun routBack()
}
