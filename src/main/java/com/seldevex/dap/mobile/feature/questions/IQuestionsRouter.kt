/*
 * Declares navigation targets for the questions feature; here the tutorial arrives as a String
 * rather than as TutorialsData.
 */
package com.seldevex.dap.mobile.feature.questions

import androidx.navigation.NavHostController

interface IQuestionsRouter {
    fun routBack()
    fun routBack(hostController: NavHostController)
    fun routCopyLink(link: String)
    fun routSupport(hostController: NavHostController)
    fun routSupportBottomNav()
    fun routTutorial(item: String, hostController: NavHostController)
}
