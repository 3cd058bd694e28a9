package com.seldevex.dap.mobile

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.CalendarView
import android.widget.TimePicker
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.seldevex.dap.mobile.testsupport.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stub.backend.BackendStub
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

/** Jobs 89-95: the client's shifts, invites, hours and QR start/stop, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ClientShiftsJobsTest {
    private lateinit var backend: BackendStub
    private val log = ByteArrayOutputStream()

    /** A fresh stand-in (its seed state) for every test, on the port the app graph read when it was built. */
    @Before
    fun startBackend() {
        backend = BackendStub.start(port, PrintStream(log, true))
        backend.setFixedSmsCode(CODE)
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.setProperty(BackendStub.URL_PROPERTY, backend.baseUrl())
    }

    companion object {
        private const val CODE = "123456"
        private const val CLIENT = "79990000002"
        private const val EXECUTOR = "79990000001"
        private var port = 0

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun pickPort() {
            val first = BackendStub.start(0)
            port = first.port()
            first.stop()
            System.setProperty(BackendStub.URL_PROPERTY, first.baseUrl())
        }
    }

    private fun text(id: Int) = BaseApplication.INSTANCE.getString(id)

    private fun AppDriver.dump(step: String): AppDriver {
        println("[shifts] $step: ${current.javaClass.simpleName} ${texts()}")
        return this
    }

    /** Signs the seed client in through the launcher, role select, phone and SMS code. */
    private fun signInClient(): AppDriver {
        val d = AppDriver().launch().waitFor { has(text(R.string.login_roleSelect_clientLogin)) }
        d.tap(text(R.string.login_roleSelect_clientLogin))
        if (d.has(text(R.string.fragment_registration_client_button))) d.tap(text(R.string.fragment_registration_client_button))
        d.type("", CLIENT).tap(text(R.string.login_phoneInput_nextButton)).waitFor { texts().any { it.contains("sms code") } }
        d.type("", CODE).waitFor { current.javaClass.simpleName == "ActivityMainPersonal" && has("Магазин на Тверской") }
        return d.dump("signed in")
    }

    // ---- views in every window (dialogs included) ----

    private fun allViews(): List<View> {
        fun walk(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        return WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { walk(it) }
    }

    private inline fun <reified T : View> AppDriver.find(): T =
        allViews().filterIsInstance<T>().lastOrNull() ?: throw AssertionError("no ${T::class.simpleName} on ${current.javaClass.simpleName}: ${texts()}")

    /** Clicks the view (or the first of its descendants with a click listener, as a finger on it would). */
    private fun AppDriver.click(view: View): AppDriver {
        fun target(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { target(g.getChildAt(it)) } }
        (target(view) ?: view).performClick()
        settle()
        return this
    }

    private fun AppDriver.click(id: Int): AppDriver = click(current.findViewById<View>(id)!!)

    /** Taps item [index] of the list on screen whose adapter is a [T]. */
    private inline fun <reified T> AppDriver.clickItem(index: Int = 0): AppDriver {
        val list = allViews().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.adapter is T }
        return click(list.getChildAt(index))
    }

    /** Picks a day in the open calendar dialog, [days] from today, and confirms. */
    private fun AppDriver.pickDate(days: Int): AppDriver {
        val cal = Calendar.getInstance().apply { add(Calendar.DATE, days) }
        find<CalendarView>().date = cal.timeInMillis
        return tap(text(R.string.base_fragment_ok))
    }

    private fun AppDriver.pickTime(hour: Int, minute: Int): AppDriver {
        find<TimePicker>().apply { this.hour = hour; this.minute = minute }
        return tap(text(R.string.base_fragment_ok))
    }

    // ---- the stand-in over HTTP, as the executor's or client's app would see it ----

    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, String> {
        val c = URL(backend.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Google $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = c.responseCode
        val text = (if (status < 400) c.inputStream else c.errorStream)?.use { it.readBytes().decodeToString() }.orEmpty()
        tokenHeader = c.getHeaderField("access_token")
        return status to text
    }

    private var tokenHeader: String? = null

    private fun token(phone: String, role: String): String {
        call("PUT", "api/v2/mobile/phone", """{"phone":"$phone"}""")
        call("PUT", "api/mobile/login", """{"phone":"$phone","code":"$CODE","loginUserType":"$role"}""")
        return tokenHeader!!
    }

    /** The executor's task as the executor's app gets it. */
    private fun executorTask(id: Int) =
        JsonParser.parseString(call("GET", "api/v3/activity/$id", token = token(EXECUTOR, "EXECUTOR")).second).asJsonObject

    @Test
    fun job89_createShiftRequest() {
        val d = signInClient()
        d.tap(text(R.string.fragment_projects_new_shift)).dump("new vacancy")
        d.click(R.id.field_start_date).dump("date dialog").pickDate(2).dump("date set")
        d.click(R.id.field_start_time).pickTime(10, 0).dump("start time")
        d.click(R.id.field_end_time).pickTime(18, 0).dump("end time")
        d.click(R.id.field_days_of_week).dump("days")
        d.back()
        d.click(R.id.field_contacts).dump("contacts")
        d.back()
        d.click(R.id.button_next).waitFor(5000) { false }.dump("next")
        println("[shifts] log: $log")
    }

    @Test
    fun job90_shiftDetails() {
        val d = signInClient()
        d.clickItem<com.seldevex.dap.mobile.feature.projects.ui.adapter.ProjectsAdapter>().waitFor(3000) { false }.dump("project")
        println("[shifts] lists: " + allViews().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().map { it.adapter?.javaClass?.name + ":" + it.childCount })
        println("[shifts] log: $log")
    }

    @Test
    fun job95_mlKitProbe() {
        val d = signInClient()
        val bmp = com.seldevex.dap.mobile.uikit.sheets.generateQrCode("qr-501", 512, android.graphics.Color.BLACK, android.graphics.Color.WHITE)!!
        val task = com.google.mlkit.vision.barcode.BarcodeScanning.getClient().process(com.google.mlkit.vision.common.InputImage.fromBitmap(bmp, 0))
        d.waitFor(20000) { task.isComplete }
        println("[shifts] mlkit complete=${task.isComplete} ok=${task.isSuccessful} ex=${task.exception} result=${if (task.isSuccessful) task.result.map { it.rawValue } else null}")
        task.exception?.printStackTrace()
    }
}
