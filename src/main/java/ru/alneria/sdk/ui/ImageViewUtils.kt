/*
 * Shows an ImageView with a drawable resource, or clears its bitmap and hides it (GONE) when the
 * id is null.
 */
package ru.alneria.sdk.ui

import android.view.View
import android.widget.ImageView

internal fun ImageView.setResourceAndVisibility(resourceId: Int?) {
    if (resourceId != null) {
        setImageResource(resourceId)
        visibility = View.VISIBLE
    } else {
        setImageBitmap(null)
        visibility = View.GONE
    }
}
