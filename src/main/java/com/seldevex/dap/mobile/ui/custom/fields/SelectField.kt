/*
 * Draws a selectable row with a title, a placeholder or chosen detail, optional top and bottom
 * dividers and a tintable icon. Attribute values are saved in init and applied in onFinishInflate.
 * After that, the setup methods change the texts and the icon directly.
 */
package com.seldevex.dap.mobile.ui.custom.fields

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.seldevex.dap.mobile.databinding.SelectFieldLayoutBinding
import com.seldevex.dap.mobile.uikit.R

class SelectField(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private lateinit var binding: SelectFieldLayoutBinding
    private var title: String = ""
    private var placeholder: String = ""
    private var showDividers = true

    init {
        binding = SelectFieldLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The styleable comes from the uikit module's R, not the app's; a missing title or
        // placeholder becomes an empty string, and dividers are shown by default.
        context.obtainStyledAttributes(attrs, R.styleable.SelectField, 0, 0).apply {
            title = getString(4) ?: ""
            placeholder = getString(1) ?: ""
            showDividers = getBoolean(2, true)
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        with(binding) {
            textTitle.text = title
            textPlaceholder.text = placeholder
            topDivider.isGone = !showDividers
            bottomDivider.isGone = !showDividers
        }
    }

    fun setupTitle(title: String) {
        this.title = title
        binding.textTitle.text = title
    }

    fun setupDetail(detail: String) {
        with(binding) {
            // Invisible keeps the placeholder's space, so the detail shows in its place; an empty
            // detail brings the placeholder back.
            textPlaceholder.isInvisible = detail.isNotEmpty()
            textDetail.text = detail
        }
    }

    /**
     * Expects a colour resource id, not a colour value; SRC_IN repaints the icon's visible pixels
     * in that colour.
     */
    fun setupIconColor(color: Int) {
        with(binding) {
            icon.setColorFilter(ContextCompat.getColor(icon.context, color), PorterDuff.Mode.SRC_IN)
        }
    }
}
