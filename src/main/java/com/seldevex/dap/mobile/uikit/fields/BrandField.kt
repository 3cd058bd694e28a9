/*
 * Shows a title and an image in an inflated layout. The title comes from the brand_field_title XML
 * attribute, is kept in a field during construction and is put into the view once inflation
 * finishes. Callers can later replace the text with setupText and load an image from a URL with
 * setupImage.
 */
package com.seldevex.dap.mobile.uikit.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewBrandFieldBinding

class BrandField(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = ViewBrandFieldBinding.inflate(LayoutInflater.from(context), this, true)

    private var title: String = ""

    init {
        // The attribute is only stored here and applied in onFinishInflate. If it is missing, the
        // title falls back to an empty string.
        context.obtainStyledAttributes(attrs, R.styleable.BrandField, 0, 0).apply {
            title = getString(R.styleable.BrandField_brand_field_title) ?: ""
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.title.text = title
    }

    fun setupImage(
        url: String,
    ) {
        // loadImage is called inside ImageViewLoader's scope, which brings that call into reach
        // for binding.image.
        with(ImageViewLoader) {
            binding.image.loadImage(url)
        }
    }

    fun setupText(text: String) {
        binding.title.text = text
    }
}
