package com.seldevex.dap.mobile.testsupport

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStub
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command's driver (see README): the backend stand-in is started, the launcher activity is
 * started as the system would, and each screen's PNG and texts go to `app.out` (default target/app-run).
 * An optional file of steps (`app.steps`), one a line (README, "Start the program"):
 *   tap <text> | tapright <text> | tapat <x> <y> | type <field> = <value> | back | wait <ms> | screenshot <name>
 *   | signin <phone> | open <uri> | push <key>=<value> … | notification | permission allow|deny | shake
 *   | backend <switch> <args…>
 * The backend stand-in's switches are preset from the environment (BackendStub.preset, DAP_BACKEND_*).
 * Not a test: its name keeps it out of surefire's includes.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val out = File(System.getProperty("app.out", "target/app-run"))
        val steps = System.getProperty("app.steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() }.orEmpty()
        try {
            val driver = AppDriver()
            var shot = 1
            // a run that begins with a link or a push begins with it, not with the launcher
            val first = steps.map { it.trim() }.firstOrNull { it.isNotEmpty() && !it.startsWith("#") && !it.startsWith("backend ") }
            if (first == null || !(first.startsWith("open ") || first.startsWith("push ") || first == "notification")) {
                driver.launch().waitFor { texts().isNotEmpty() }
                driver.screenshot(out, "%02d-start".format(shot++))
            }
            for (raw in steps) {
                val line = raw.trim()
                if (line.isEmpty() || line.startsWith("#")) continue
                val word = line.substringBefore(' ')
                val rest = line.substringAfter(' ', "").trim()
                when (word) {
                    "tap" -> driver.tap(rest)
                    "tapright" -> driver.tapRightOf(rest)
                    "tapat" -> driver.tapAt(rest.substringBefore(' ').trim().toInt(), rest.substringAfter(' ').trim().toInt())
                    "type" -> driver.type(rest.substringBefore('=').trim(), rest.substringAfter('=').trim())
                    "scroll" -> driver.scroll(rest != "up")
                    "swipe" -> rest.split(' ').filter { it.isNotEmpty() }.map { it.toInt() }.let { (x1, y1, x2, y2) -> driver.swipe(x1, y1, x2, y2) }
                    "back" -> driver.back()
                    "wait" -> driver.wait(rest.toLongOrNull() ?: 500)
                    "signin" -> driver.signIn(backend, rest.ifEmpty { AppDriver.EXECUTOR_PHONE })
                    "open" -> driver.open(rest)
                    "push" -> driver.push(rest.split(' ').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') })
                    "notification" -> driver.notification()
                    "permission" -> driver.permission(rest != "deny")
                    "shake" -> driver.shake()
                    "backend" -> backendSwitch(rest.split(' ').filter { it.isNotEmpty() })
                    "screenshot" -> driver.screenshot(out, "%02d-%s".format(shot++, rest.ifEmpty { "screen" }))
                    else -> error("unknown step: $line")
                }
                if (word != "screenshot" && word != "backend") driver.screenshot(out, "%02d-%s".format(shot++, word))
            }
        } finally {
            backend.stop()
        }
    }

    /** `backend sms <code>`, `force-update on|off`, `recommended-update on|off`, `feature <key> on|off`, `failure <status>`,
     *  `down on|off`, `account <phone> <field> <value>`, `approve-client <phone>`, `expire-tokens` */
    private fun backendSwitch(args: List<String>) {
        val on = args.getOrNull(1) != "off"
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
            else -> error("unknown backend switch: $args")
        }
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
