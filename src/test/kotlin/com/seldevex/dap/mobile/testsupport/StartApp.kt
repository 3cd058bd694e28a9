package com.seldevex.dap.mobile.testsupport

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import com.seldevex.dap.mobile.PhotoFromFile
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import stub.backend.ActivityApi
import stub.backend.BackendStub
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.util.Base64
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command's driver (see README): the backend stand-in is started, the launcher activity is
 * started as the system would, and each screen's PNG and texts go to `app.out` (default target/app-run).
 * An optional file of steps (`app.steps`), one a line (README, "Start the program"):
 *   tap <text> | tapright <text> | tapat <x> <y> | type <field> = <value> | ime | back | wait <ms> | screenshot <name>
 *   | signin <phone> | open <uri> | push <key>=<value> … | notification | permission allow|deny | shake
 *   | frame <image file> | qr <text> | pick <file> | location <lat> <lon> | notifications on|off | network on|off
 *   | home | launch | clock pause|run|step <ms> | backend <switch> <args…>
 * The phone (Device) has a back and a front camera, a map app and a download manager; each step's texts also name what it showed
 * outside the app's screen, and the SDK stand-ins' records go to sdk-records.txt at the end.
 * The backend stand-in's switches are preset from the environment (BackendStub.preset, DAP_BACKEND_*).
 * Not a test: its name keeps it out of surefire's includes.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [PhotoFromFile::class, DownloadManagerWithTypes::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val out = File(System.getProperty("app.out", "target/app-run"))
        val steps = System.getProperty("app.steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() }.orEmpty()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        val driver = AppDriver()
        val device = Device(driver)
        var shot = 1
        /** The step's PNG and texts, with what the phone showed outside the app's screen; the home screen has no PNG here. */
        fun screenshot(step: String) {
            val name = "%02d-%s".format(shot++, step)
            val outside = device.outside()
            if (driver.stack.isEmpty() || device.background) {
                out.mkdirs()
                File(out, "$name.txt").writeText((listOf("home screen") + outside).joinToString("\n", postfix = "\n"))
                println("[app] $name: home screen $outside")
                return
            }
            driver.screenshot(out, name)
            if (outside.isNotEmpty()) {
                File(out, "$name.txt").appendText(outside.joinToString("\n", postfix = "\n"))
                println("[app] $name outside the app: $outside")
            }
        }
        try {
            // the backend lines before the first screen set the stand-in up before the launch
            val setup = steps.takeWhile { it.startsWith("backend ") }
            setup.forEach { backendSwitch(it.substringAfter(' ').trim().split(' ').filter(String::isNotEmpty)) }
            // a run that begins with a link or a push begins with it, not with the launcher
            val first = steps.getOrNull(setup.size)
            if (first == null || !(first.startsWith("open ") || first.startsWith("push ") || first == "notification")) {
                driver.launch().waitFor { texts().isNotEmpty() }
                screenshot("start")
            }
            for (line in steps.drop(setup.size)) {
                val word = line.substringBefore(' ')
                val rest = line.substringAfter(' ', "").trim()
                val on = rest != "off"
                when (word) {
                    "tap" -> driver.tap(rest)
                    "tapright" -> driver.tapRightOf(rest)
                    "tapat" -> driver.tapAt(rest.substringBefore(' ').trim().toInt(), rest.substringAfter(' ').trim().toInt())
                    "type" -> driver.type(rest.substringBefore('=').trim(), rest.substringAfter('=').trim())
                    "scroll" -> driver.scroll(rest != "up")
                    "swipe" -> rest.split(' ').filter { it.isNotEmpty() }.map { it.toInt() }.let { (x1, y1, x2, y2) -> driver.swipe(x1, y1, x2, y2) }
                    "ime" -> driver.ime()
                    "back" -> driver.back()
                    "wait" -> driver.wait(rest.toLongOrNull() ?: 500)
                    "signin" -> driver.signIn(backend, rest.ifEmpty { AppDriver.EXECUTOR_PHONE })
                    "open" -> { device.foreground(); driver.open(rest) }
                    "push" -> driver.push(pushData(rest))
                    "notification" -> { device.foreground(); driver.notification() }
                    "permission" -> driver.permission(rest != "deny")
                    "shake" -> driver.shake()
                    "frame" -> device.frame(File(rest))
                    "qr" -> device.qr(rest)
                    "document" -> device.document(rest.substringBefore(' '), pushData(rest.substringAfter(' ', "")))
                    "pick" -> device.pick(File(rest))
                    "location" -> device.location(rest.substringBefore(' ').toDouble(), rest.substringAfter(' ').trim().toDouble())
                    "notifications" -> device.notifications(on)
                    // no network: the phone reports none, and no server answers the app
                    "network" -> device.network(on).also { backend.setDown(!on) }
                    "home" -> device.home()
                    "launch" -> device.launch()
                    "close" -> device.close()
                    "clock" -> when (rest.substringBefore(' ')) {
                        "pause" -> AppClock.pause()
                        "run" -> AppClock.run()
                        "step" -> AppClock.step(rest.substringAfter(' ').trim().toLong())
                        else -> error("clock pause|run|step <ms>: $line")
                    }.also { driver.settle() }
                    "backend" -> backendSwitch(rest.split(' ').filter { it.isNotEmpty() })
                    "screenshot" -> screenshot(rest.ifEmpty { "screen" })
                    else -> error("unknown step: $line")
                }
                device.downloads()
                if (word != "screenshot" && word != "backend") screenshot(word)
            }
        } finally {
            // what the SDK stand-ins kept, as their servers would have received it
            out.mkdirs()
            File(out, "sdk-records.txt").writeText(device.records().joinToString("\n", postfix = "\n"))
            backend.stop()
        }
    }

    /** `key=value …`: a value runs up to the next ` key=`, or stands in quotes (`key="value with spaces"`). */
    private fun pushData(rest: String): Map<String, String> =
        Regex("""(\S+?)=(?:"([^"]*)"|(.*?))(?=\s+\S+?=|\s*$)""").findAll(rest)
            .associate { it.groupValues[1] to (it.groups[2]?.value ?: it.groupValues[3]) }

    /** `backend sms <code>`, `force-update on|off`, `recommended-update on|off`, `feature <key> on|off`, `failure <status>`,
     *  `down on|off`, `account <phone> <field> <value>`, `approve-client <phone>`, `expire-tokens`, `refuse-refresh`,
     *  `news <role> <title> [| <text>]`, `info <phone> <title> [| <text> | <button> | <link>]`, `chat <phone> <text…>`,
     *  `chat-file <phone> <file>`, `shift <id> started [minutes-ago]|finished [hours]|photo <config>|end-photo <config>|timesheet <template>`,
     *  `qr-code <code>`, `json <phone> <field> <json>|clear`, `invite <shift id> <phone>` */
    private fun backendSwitch(args: List<String>) {
        val on = args.getOrNull(1) != "off"
        val text = args.drop(2).joinToString(" ").split(" | ")
        when (args.firstOrNull()) {
            "sms" -> backend.setFixedSmsCode(args.getOrNull(1))
            "force-update" -> backend.setForceUpdate(on)
            "recommended-update" -> backend.setRecommendedUpdate(on)
            "feature" -> if (args.getOrNull(2) != "off") backend.enableFeature(args[1]) else backend.disableFeature(args[1])
            "failure" -> backend.setFailureStatus(args.getOrNull(1)?.toIntOrNull() ?: 0)
            "down" -> backend.setDown(on)
            "account" -> backend.setAccount(args[1], args[2], args.drop(3).joinToString(" "))
            "approve-client" -> backend.approveClient(args[1])
            "expire-tokens" -> backend.expireAccessTokens()
            "refuse-refresh" -> backend.refuseRefreshTokens()
            "news" -> backend.publishNews(args[1].uppercase(), appVersion(), text[0], text.getOrElse(1) { "" })
            "info" -> backend.publishInfoMessage(args[1], text[0], text.getOrElse(1) { "" }, text.getOrElse(2) { "" }, text.getOrElse(3) { "" })
            "chat" -> agentSays(args[1], JsonObject().apply { addProperty("text", args.drop(2).joinToString(" ")) })
            "chat-file" -> agentSays(args[1], JsonObject().apply {
                val file = File(args.drop(2).joinToString(" "))
                addProperty("text", file.name)
                add("file", JsonObject().apply {
                    addProperty("name", file.name)
                    addProperty("type", URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
                    addProperty("content", "data:;base64," + Base64.getEncoder().encodeToString(file.readBytes()))
                })
            })
            "shift" -> when (args[2]) {
                "started" -> ActivityApi.started(backend, args[1].toInt(), args.getOrNull(3)?.toInt() ?: 0)
                "finished" -> backend.finishShift(args[1].toInt(), args.getOrNull(3)?.toInt() ?: 8)
                "photo" -> ActivityApi.startPhoto(backend, args[1].toInt(), args[3])
                "end-photo" -> ActivityApi.endPhoto(backend, args[1].toInt(), args[3])
                "timesheet" -> ActivityApi.timeBook(backend, args[1].toInt(), args[3].toInt())
                else -> error("backend shift <id> started [minutes-ago]|finished [hours]|photo <config>|end-photo <config>|timesheet <template>: $args")
            }
            "qr-code" -> backend.setFixedQrCode(args[1])
            "invite" -> backend.invite(args[1].toInt(), args[2])
            "json" -> backend.setAccountJson(args[1], args[2], args.drop(3).joinToString(" ").takeIf { it != "clear" })
            else -> error("unknown backend switch: $args")
        }
    }

    /** The app's version, as it names it to the server (news are published for a version). */
    private fun appVersion(): String {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    /** A support agent writes to the chat of the account of [phone] (its chat client: the account's uuid), through the stand-in's admin path. */
    private fun agentSays(phone: String, message: JsonObject) {
        val client = backend.userField(phone, "uuid") ?: error("no account $phone")
        val connection = URL(backend.baseUrl() + "chat/agent/messages?client=" + URLEncoder.encode(client, "UTF-8")).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(message.toString().toByteArray()) }
        check(connection.responseCode == 200) { "the chat of $phone took no message (${connection.responseCode}): open it in the app first" }
    }

    companion object {
        private lateinit var backend: BackendStub

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStub.start(0).preset(System.getenv())
        }
    }
}

/** `java -cp … com.seldevex.dap.mobile.testsupport.StartAppKt` */
fun main() {
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
