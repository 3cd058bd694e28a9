/*
 * Builds a Color from separate red, green, blue and alpha values, and reads each channel back from
 * its packed ARGB integer.
 */
package ru.alneria.sdk.map

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 255): Color = Color(android.graphics.Color.argb(alpha, red, green, blue))
val Color.alpha: Int get() = android.graphics.Color.alpha(argb)
val Color.blue: Int get() = android.graphics.Color.blue(argb)
val Color.green: Int get() = android.graphics.Color.green(argb)
val Color.red: Int get() = android.graphics.Color.red(argb)
