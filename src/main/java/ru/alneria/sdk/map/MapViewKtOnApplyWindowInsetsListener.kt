/*
 * Adapts a Kotlin function to AndroidX's OnApplyWindowInsetsListener and returns whatever insets
 * that function produces for each view.
 */
package ru.alneria.sdk.map

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class MapViewKtOnApplyWindowInsetsListener(private val function: (View, WindowInsetsCompat) -> WindowInsetsCompat) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return this.function.invoke(view, insets)
    }
}
