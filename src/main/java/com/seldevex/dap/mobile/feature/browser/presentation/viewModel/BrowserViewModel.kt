/*
 * Serves the browser screen by passing link, header and navigation requests to the interactor and
 * sheet contents to the provider. Its main logic decides whether a failed page load means the
 * course is unavailable. That check always starts an asynchronous report of an analytics Show
 * event and the LMS status before it answers. Analytics events carry the stored user id with the
 * course and vacancy ids.
 */
package com.seldevex.dap.mobile.feature.browser.presentation.viewModel

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.browser.IBrowserInteractor
import com.seldevex.dap.mobile.feature.browser.presentation.provider.BrowserResourcesProvider
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import java.net.HttpURLConnection
import javax.inject.Inject

class BrowserViewModel @Inject constructor(
    private val analytics: IAnalyticsTrackerInteractor,
    private val provider: BrowserResourcesProvider,
    private val interactor: IBrowserInteractor,
    private val storageManager: StorageManager,
) : BaseViewModel() {

    fun getLink(link: String, isPermanent: Boolean): String {
        return interactor.getLink(link, isPermanent)
    }

    fun getHeaders(authEnabled: Boolean): Map<String, String> {
        return interactor.getHeaders(authEnabled)
    }

    fun getCourseUnavailableSheet(): SheetItem {
        return provider.getUnavailableSheet()
    }

    fun getCourseUnavailableSheet(courseId: String, vacancyId: Int): SheetItem {
        return provider.getUnavailableSheet(courseId, vacancyId)
    }

    fun navigateBack() {
        interactor.goToBack()
    }

    fun navigateBack(navController: NavHostController) {
        interactor.goToBack(navController)
    }

    /**
     * The analytics event is sent before navigating back.
     */
    fun navigateBack(type: EventType, courseId: String, vacancyId: Int) {
        sendAnalyticsEvent(type, courseId, vacancyId)
        interactor.goToBack()
    }

    fun courseUnavailable(
        courseUrl: String, requestUrl: String?,
        categoryId: Int, courseId: String, vacancyId: Int,
        statusCode: Int?, message: String?,
    ): Boolean {
        sendStatusLMS(courseId = courseId, vacancyId = vacancyId,
            categoryId = categoryId, statusCode = statusCode, message = message)

        // A response for some other request, such as a page resource, never shows the sheet: with
        // courseUrl "a" and requestUrl "b" a 500 still returns false, though the status was
        // already reported.
        if (courseUrl != requestUrl) return false

        // A missing status counts as a failure: null gives true, 200 gives false, 404 gives true.
        return (statusCode == null || statusCode != HttpURLConnection.HTTP_OK)
    }

    private fun sendStatusLMS(
        courseId: String, vacancyId: Int,
        categoryId: Int, statusCode: Int?, message: String?,
    ) {
        viewModelScope.launch {
            sendAnalyticsEvent(EventType.Show, courseId, vacancyId)
            // The LMS report gets 400 when no status code is known and an empty string for a null
            // message.
            interactor.sendStatusLMS(categoryId, statusCode ?: HttpURLConnection.HTTP_BAD_REQUEST, message.orEmpty())
        }
    }

    private fun sendAnalyticsEvent(type: EventType, courseId: String, vacancyId: Int) {
        // Reads the user id from storage on each event, and every event is tagged with the
        // course-unavailable sheet screen type whatever its event type.
        val userId = storageManager.getUserData().id.toString()
        analytics.uiEvent(
            screenType = RemoteScreenType.COURSE_UNAVAILABLE_SHEET, eventType = type,
            params = mapOf(ParameterType.ExecutorId.tag to userId,
                ParameterType.CourseId.tag to courseId,
                ParameterType.VacancyId.tag to vacancyId.toString()),
        )
    }

    companion object
}
