/*
 * Navigation contract the vacancy card uses for maps, registration, tutorials, copying, sharing
 * and support.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard

import android.content.Intent
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

interface IVacancyCardRouter {
    fun routMap(latitude: Double, longitude: Double, place: String)
    fun routMap(intent: Intent)
    fun routBack()
    fun routRegistration()
    fun routTutorial(item: TutorialsData)
    /**
     * Takes a String id, while the interactor's goToCopyTaskId receives an Int.
     */
    fun routCopyTaskId(id: String)
    fun routCopyLink(link: String)
    fun routOfferta(phone: String)
    fun routSupportBottomNav()
    fun shareVacancy(link: String, text: String)
}
