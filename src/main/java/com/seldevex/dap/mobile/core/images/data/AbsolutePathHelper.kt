/*
 * Resolves a picked image's uri to a file path. A file uri carries the path itself, a content uri
 * is looked up in the content resolver's DATA column, and any other scheme, including a null one,
 * gives null.
 */
package com.seldevex.dap.mobile.core.images.data

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Finds the file system path behind a picked image's uri, or null when it has none.
 */
class AbsolutePathHelper {

    fun getPath(context: Context, uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path
        ContentResolver.SCHEME_CONTENT -> queryDataColumn(context, uri)
        else -> null
    }

    private fun queryDataColumn(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        // Any exception from the query or the column lookup yields null, as does a null cursor or
        // an empty one. The cursor is closed by use in every case.
        return runCatching {
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                } else {
                    null
                }
            }
        }.getOrNull()
    }
}
