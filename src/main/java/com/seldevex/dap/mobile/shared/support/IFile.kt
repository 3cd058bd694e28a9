package com.seldevex.dap.mobile.shared.support

import java.io.File

/** A file handed to the support chat; it is opened only when the upload runs. */
interface IFile {
    fun file(): File
}
