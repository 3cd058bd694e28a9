/*
 * Exposes a native download of a URL's bytes as a Future.
 */
@file:JvmName("HttpGlobal")

package ru.alneria.sdk.http

import ru.alneria.sdk.Context
import ru.alneria.sdk.Future

@JvmName("\$downloadData")
external fun downloadData(context: Context, url: String): Future<ByteArray>
