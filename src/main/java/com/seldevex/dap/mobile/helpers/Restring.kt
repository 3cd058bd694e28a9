/*
 * Applies supplied strings to UI kit views and loads images by URL, showing a local drawable when
 * there is no URL or the load fails.
 */
package com.seldevex.dap.mobile.helpers

import android.widget.ImageView
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.buttons.base.BaseButton
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar
import com.seldevex.dap.mobile.uikit.texts.Text

object Restring {

    fun text(view: Text, text: String) {
        view.text = text
    }

    fun text(view: BaseButton, text: String) {
        view.text = text
    }

    fun text(view: Navbar, text: String) {
        view.setupTitle(text)
    }

    /**
     * The single link is wrapped in a one-element list before it is assigned.
     */
    fun textLink(view: Text, text: String, link: String) {
        view.text = text
        view.link = listOf(link)
    }

    /**
     * An empty URL skips the loader and shows imageId at once; otherwise imageId appears only if
     * the loader reports failure.
     */
    fun image(view: ImageView, url: String, imageId: Int) {
        if (url.isNotEmpty()) {
            ImageViewLoader.loadImage(view, url, false, loadFailed = {
                view.setImageResource(imageId)
            })
        } else {
            view.setImageResource(imageId)
        }
    }
}
