/*
 * Opens a browser destination from the values stored in its back-stack entry's arguments: link,
 * title, flags and ids. It gives the title, a resolved link and the request headers to the screen
 * view model once, then renders BrowserScreen. Back presses and page-load errors go to
 * BrowserViewModel. On an error, a nonzero category id starts a course-unavailable check, which
 * may pass a sheet to the caller's callback.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import android.webkit.WebResourceResponse
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.feature.browser.presentation.ui.BrowserScreen
import com.seldevex.dap.mobile.feature.browser.presentation.ui.viewModel.BrowserScreenViewModel
import com.seldevex.dap.mobile.feature.browser.presentation.viewModel.BrowserViewModel
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import timber.log.Timber

@Composable
fun BrowserRouteScreen(
    viewModelScreen: BrowserScreenViewModel,
    viewModel: BrowserViewModel,
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
    navigationCourseUnavailable: (SheetItem?) -> Unit,
) {
    val link = navBackStackEntry.arguments.getExtraString("BROWSER_LINK")
    val title = navBackStackEntry.arguments.getExtraString("BROWSER_TITLE")
    val permanentVacancies =
        navBackStackEntry.arguments.getExtraBoolean("PERMANENT_VACANCIES")
    val categoryId = navBackStackEntry.arguments.getExtraInt("BROWSER_CATEGORY_ID")
    val courseId = navBackStackEntry.arguments.getExtraString("courseId")
    val vacancyId = navBackStackEntry.arguments.getExtraInt("vacancyId")
    val authEnable = navBackStackEntry.arguments.getExtraBoolean("authEnable")

    // Keyed on Unit, so the title, link and headers are pushed only when this composable first
    // enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModelScreen.run {
            setTitle(title)
            setupData(viewModelScreen, viewModel, link, permanentVacancies, authEnable)
        }
    }
    BrowserScreen(
        viewModel = viewModelScreen,
        navigationBack = { viewModel.navigateBack(navController) },
        onError = { requestUrl, errorResponse ->
            sendLMSStatus(
                viewModel = viewModel,
                courseUrl = link,
                requestUrl = requestUrl.orEmpty(),
                courseCategoryId = categoryId,
                courseId = courseId,
                vacancyId = vacancyId,
                errorResponse = errorResponse,
                navigationLMS = navigationCourseUnavailable,
            )
        },
    )
}

/**
 * Resolves the final link through getLink, using the permanent-vacancies flag. It picks headers
 * according to authEnable and stores both on the screen view model.
 */
private fun setupData(
    viewModelScreen: BrowserScreenViewModel,
    viewModel: BrowserViewModel,
    link: String,
    permanentVacancies: Boolean,
    authEnable: Boolean,
) {
    val validLink = viewModel.getLink(link, permanentVacancies)
    val headers = viewModel.getHeaders(authEnable)
    viewModelScreen.run {
        setLink(validLink)
        setHeaders(headers)
    }
}

/**
 * A category id of 0 only logs the LMS web-view message and skips the check. For example,
 * categoryId 0 logs LMSOpenWebView, while categoryId 5 logs GenericOpenWebView and calls
 * courseUnavailable. When errorResponse is null, both the status code and the reason phrase are
 * passed as null.
 */
private fun sendLMSStatus(
    viewModel: BrowserViewModel,
    courseUrl: String,
    requestUrl: String,
    courseCategoryId: Int,
    courseId: String,
    vacancyId: Int,
    errorResponse: WebResourceResponse?,
    navigationLMS: (SheetItem?) -> Unit,
) {
    if (courseCategoryId != 0) {
        Timber.i(LogsMessages.GenericOpenWebView.message)
        if (
            viewModel.courseUnavailable(
                courseUrl,
                requestUrl,
                courseCategoryId,
                courseId,
                vacancyId,
                errorResponse?.statusCode,
                errorResponse?.reasonPhrase,
            )
        ) {
            // The sheet is requested and handed to the callback only when courseUnavailable
            // returns true.
            navigationLMS(viewModel.getCourseUnavailableSheet(courseId, vacancyId))
        }
    } else {
        Timber.i(LogsMessages.LMSOpenWebView.message)
    }
}
