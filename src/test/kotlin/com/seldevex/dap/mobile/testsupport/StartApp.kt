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
 * An optional file of steps (`app.steps`), one a line:
 *   tap <text> | type <field> = <value> | back | wait <ms> | screenshot <name>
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
            val driver = AppDriver().launch().waitFor { texts().isNotEmpty() }
            var shot = 1
            driver.screenshot(out, "%02d-start".format(shot++))
            for (raw in steps) {
                val line = raw.trim()
                if (line.isEmpty() || line.startsWith("#")) continue
                val word = line.substringBefore(' ')
                val rest = line.substringAfter(' ', "").trim()
                when (word) {
                    "tap" -> driver.tap(rest)
                    "type" -> driver.type(rest.substringBefore('=').trim(), rest.substringAfter('=').trim())
                    "back" -> driver.back()
                    "tapright" -> driver.tapRightOf(rest)
                    "wait" -> driver.waitFor(rest.toLongOrNull() ?: 500) { false }
                    "screenshot" -> driver.screenshot(out, "%02d-%s".format(shot++, rest.ifEmpty { "screen" }))
                    else -> error("unknown step: $line")
                }
                if (word != "screenshot") driver.screenshot(out, "%02d-%s".format(shot++, word))
            }
        } finally {
            backend.stop()
        }
    }

    companion object {
        private lateinit var backend: BackendStub

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStub.start(0)
        }
    }
}

/** `java -cp … com.seldevex.dap.mobile.testsupport.StartAppKt` */
fun main() {
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
