/*
 * Navigation contract that works on a NavHostController; a bonus's details are addressed by a
 * plain string.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList

import androidx.navigation.NavHostController

interface IBonusesRouter {
    fun routBack(hostController: NavHostController)

    fun routActions(hostController: NavHostController)

    fun routBonusInfo(hostController: NavHostController, bonus: String)
}
