/*
 * Copies a stream into a file in 4 KB chunks and closes both streams when it finishes or fails.
 */
package com.seldevex.dap.mobile.helpers.extensions

import java.io.File
import java.io.InputStream

fun InputStream.copyStreamToFile(outputFile: File) {
    use { input ->
        outputFile.outputStream().use { output ->
            val buffer = ByteArray(4 * 1024) // buffer size
            while (true) {
                val byteCount = input.read(buffer)
                if (byteCount < 0) break
                output.write(buffer, 0, byteCount)
            }
            output.flush()
        }
    }
}
