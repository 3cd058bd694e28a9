/*
 * Serializable class with no fields, used as the type of InfoSheetItem's optional tutorial.
 */
package com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data

import java.io.Serializable

class InfoSheetTutorial(
): Serializable
