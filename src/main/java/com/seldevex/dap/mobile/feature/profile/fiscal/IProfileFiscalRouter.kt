/*
 * Lists the navigation targets of the profile fiscal flow. Several come in two forms: one the
 * router handles alone, one driven through a given NavHostController.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

interface IProfileFiscalRouter {

    fun routSupportBottomNav()

    fun routBack()

    fun routBack(hostController: NavHostController)

    fun routCopy(codeInn: String)

    fun routSelfEmployeeLink(link: String)

    fun routSelfEmployeeLink(link: String, hostController: NavHostController)

    fun routTutorial(item: TutorialsData)

    /**
     * Takes a String, not TutorialsData, so callers must map the tutorial item into a String
     * first.
     */
    fun routTutorial(item: String, hostController: NavHostController)

    fun routFNSError()

    fun routFNSError(hostController: NavHostController)

    fun routMyTax()

    fun routCopyLink(link: String)

}
