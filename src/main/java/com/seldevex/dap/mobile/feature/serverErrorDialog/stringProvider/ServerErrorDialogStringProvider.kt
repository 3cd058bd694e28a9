/*
 * Supplies the fixed version string that server error dialog analytics events attach.
 */
package com.seldevex.dap.mobile.feature.serverErrorDialog.stringProvider

import javax.inject.Inject

class ServerErrorDialogStringProvider @Inject constructor() {
    fun getVersionName(): String {
        return "8.26.1"
    }
}
