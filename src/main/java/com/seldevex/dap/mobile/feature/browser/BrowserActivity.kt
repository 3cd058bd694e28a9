/*
 * Shows a web page in a Compose BrowserScreen and handles course-availability checks for it. The
 * companion factories put the URL, title and course or vacancy identifiers into the intent, and
 * onCreate reads them back. On first composition, BrowserViewModel turns the raw link and auth
 * flag into the final URL and request headers, which are handed to BrowserScreenViewModel with the
 * title. The screen's callback, which carries a request URL and an optional WebResourceResponse,
 * goes to sendLMSStatus, which may show a full-height sheet. Results from that sheet go back
 * through navigateBack with an EventType.
 */
package com.seldevex.dap.mobile.feature.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceResponse
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.feature.browser.presentation.ui.BrowserScreen
import com.seldevex.dap.mobile.feature.browser.presentation.ui.viewModel.BrowserScreenViewModel
import com.seldevex.dap.mobile.feature.browser.presentation.viewModel.BrowserViewModel
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import timber.log.Timber

class BrowserActivity : BaseSheetActivity() {
    companion object {
        /**
         * Intent extra keys. The first factory never writes the category, course or vacancy keys,
         * so intents it builds lack those extras.
         */
        private const val link = "BROWSER_LINK"
        private const val title = "BROWSER_TITLE"
        private const val permanentVacancies = "PERMANENT_VACANCIES"
        private const val enable = "authEnable"
        private const val category = "BROWSER_CATEGORY_ID"
        private const val courseId = "courseId"
        private const val vacancyId = "vacancyId"

        /**
         * Factory for plain pages. The title defaults to empty and both flags default to false.
         */
        fun newIntent(context: Context, link: String, title: String = "", isPermanent: Boolean = false, authEnable: Boolean = false) =
            Intent(context, BrowserActivity::class.java).apply {
                this.putExtra(this@Companion.link, link)
                this.putExtra(this@Companion.title, title)
                this.putExtra(this@Companion.permanentVacancies, isPermanent)
                this.putExtra(this@Companion.enable, authEnable)
            }

        /**
         * Factory for course pages. The title is always empty and the permanent flag is always
         * false, and a nonzero categoryId turns on the availability check in sendLMSStatus.
         */
        fun newIntent(context: Context, link: String, categoryId: Int, courseId: String, vacancyId: Int, authEnable: Boolean) =
            Intent(context, BrowserActivity::class.java).apply {
                this.putExtra(this@Companion.link, link)
                this.putExtra(this@Companion.title, "")
                this.putExtra(this@Companion.category, categoryId)
                this.putExtra(this@Companion.courseId, courseId)
                this.putExtra(this@Companion.vacancyId, vacancyId)
                this.putExtra(this@Companion.permanentVacancies, false)
                this.putExtra(this@Companion.enable, authEnable)
            }
    }

    /**
     * Built with the inherited viewModelFactory, while viewModelScreen uses the default factory.
     * Both are scoped to this activity, so they outlive configuration changes.
     */
    private val viewModel: BrowserViewModel by viewModels { viewModelFactory }
    private val viewModelScreen: BrowserScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent.getExtraString(link)
        // Written with Companion because a bare title would resolve to the inherited Activity
        // title property instead of the key.
        val title = intent.getExtraString(Companion.title)
        val permanentVacancies = intent.getExtraBoolean(permanentVacancies)
        val authEnable = intent.getExtraBoolean(enable)
        val categoryId = intent.getExtraInt(category)
        val courseId = intent.getExtraString(courseId)
        val vacancyId = intent.getExtraInt(vacancyId)

        // The Compose content is set before the sheet result listeners are registered.
        setupFragment(link, title, permanentVacancies, categoryId, courseId, vacancyId, authEnable)
        setupSheetDialogListener(courseId, vacancyId)
    }

    private fun setupFragment(
        link: String,
        title: String,
        permanentVacancies: Boolean,
        categoryId: Int,
        courseId: String,
        vacancyId: Int,
        authEnable: Boolean,
    ) = setContent {
        // Keyed on Unit, so it runs once when the content enters composition and does not run
        // again on recomposition.
        LaunchedEffect(Unit) {
            viewModelScreen.setTitle(title)
            setupData(link, permanentVacancies, authEnable)
        }
        // A null request URL becomes an empty string. The original link is passed along as the
        // course URL.
        BrowserScreen(viewModelScreen, { viewModel.navigateBack() }, { requestUrl, response ->
            sendLMSStatus(link, requestUrl.orEmpty(), categoryId, courseId, vacancyId, response)
        })
    }

    private fun setupData(link: String, permanentVacancies: Boolean, authEnable: Boolean) {
        // This local shadows the parameter and holds the URL that getLink resolved.
        val link = viewModel.getLink(link, permanentVacancies)
        val headers = viewModel.getHeaders(authEnable)

        viewModelScreen.setLink(link)
        viewModelScreen.setHeaders(headers)
    }

    private fun sendLMSStatus(
        courseUrl: String,
        requestUrl: String,
        categoryId: Int,
        courseId: String,
        vacancyId: Int,
        errorResponse: WebResourceResponse?,
    ) {
        // A categoryId of 0 skips the availability check and only logs the LMS open message.
        if (categoryId != 0) {
            Timber.i(LogsMessages.GenericOpenWebView.message)
            // When no error response is present, the status code and reason phrase are passed as
            // null.
            if (viewModel.courseUnavailable(
                    courseUrl,
                    requestUrl,
                    categoryId,
                    courseId,
                    vacancyId,
                    errorResponse?.statusCode,
                    errorResponse?.reasonPhrase
                )
            ) {
                // The sheet is shown under the tag "Sheet", and the results it posts are handled
                // by the listeners registered in setupSheetDialogListener.
                Sheet
                    .newInstance(viewModel.getCourseUnavailableSheet(), SheetState.DefaultFull)
                    .show(supportFragmentManager, "Sheet")
            }
        } else {
            Timber.i(LogsMessages.LMSOpenWebView.message)
        }
    }

    /**
     * These keys must match the ones the sheet posts. Each listener is tied to this activity's
     * lifecycle, and it passes ButtonClick for the top action or Close for dismissal to
     * navigateBack.
     */
    private fun setupSheetDialogListener(courseId: String, vacancyId: Int) {
        supportFragmentManager.setFragmentResultListener("RESULT_TOP_ACTION_SHEET", this) { _, _ ->
            viewModel.navigateBack(EventType.ButtonClick, courseId, vacancyId)
        }
        supportFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET", this) { _, _ ->
            viewModel.navigateBack(EventType.Close, courseId, vacancyId)
        }
    }
}
