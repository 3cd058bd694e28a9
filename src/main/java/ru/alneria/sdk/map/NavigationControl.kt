/*
 * Stacks a ZoomControl and a MyLocationControl in a vertical LinearLayout, building both children
 * in the constructor.
 */
package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Контейнер, объединяющий в себе [ZoomControl] и [MyLocationControl]
 */
public class NavigationControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    LinearLayout(context, attrs, defStyle) {

    init {
        // Vertical orientation together with the addView order puts the zoom control above the
        // location button.
        orientation = VERTICAL
        addView(ZoomControl(context))
        addView(MyLocationControl(context))
    }
}
