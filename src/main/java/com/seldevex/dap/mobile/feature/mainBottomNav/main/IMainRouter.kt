/*
 * Declares the navigation targets the main screen can open. Each target is a routSomething method.
 * Some move through a passed NavHostController. Others, such as phone, Telegram or push intents,
 * take only plain values.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main

import android.content.Intent
import androidx.navigation.NavHostController

interface IMainRouter {

    fun routActiveTasks(hostController: NavHostController)

    fun routPaymentsHistory(availableSum: Float, hostController: NavHostController)

    fun routWalletProfile(hostController: NavHostController)

    fun routPhone(phone: String)

    fun routToMap(latitude: Double, longitude: Double, place: String)

    fun routToMap(intent: Intent)

    fun routTelegram(link: String)

    fun routSettingsBottomNav()

    fun routTask(id: Int)

    fun routTask(id: Int, navController: NavHostController)

    fun routArbitrationTask(id: Int)

    fun routTaskStart(id: Int)

    /**
     * Takes a ready-made initial message, while IMainInteractor.goTaskSupport receives a task id.
     */
    fun routTaskSupport(initMessage: String)

    fun routSupport()

    fun routSupport(hostController: NavHostController)

    /**
     * Receives the id as a String, while IMainInteractor.goToCopyTaskId takes an Int.
     */
    fun routCopyTaskId(id: String)

    fun routCopyLink(link: String)

    fun routTutorial(item: String, hostController: NavHostController)

    fun routNotSelfEmployment()

    fun routPush(intent: Intent)

    fun routCompletedTasks(hostController: NavHostController)
}
