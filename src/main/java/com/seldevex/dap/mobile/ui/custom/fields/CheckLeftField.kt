/*
 * Row view with a title, a check icon and optional top and bottom dividers, configured from XML
 * attributes. The constructor reads the attributes into fields, and onFinishInflate applies them
 * to the inflated layout and wires the row click.
 */
package com.seldevex.dap.mobile.ui.custom.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.databinding.CheckLeftFieldLayoutBinding

class CheckLeftField(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding: CheckLeftFieldLayoutBinding

    private var title = ""
    var checked = false
    private var showDividers = false

    var onClick: (() -> Unit)? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = CheckLeftFieldLayoutBinding.inflate(layoutInflater, this, true)

        val attributesId = R.styleable.CheckLeftField
        val attrs = context.obtainStyledAttributes(attrs, attributesId, 0, 0)

        // styleable indices: 0 - checked, 1 - show dividers, 2 - title
        title = attrs.getString(2) ?: ""
        checked = attrs.getBoolean(0, false)
        showDividers = attrs.getBoolean(1, false)

        attrs.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setupTitle(title)
        setupChecked(checked)
        binding.topDivider.visibility = if (showDividers) VISIBLE else GONE
        binding.bottomDivider.visibility = if (showDividers) VISIBLE else GONE

        binding.root.setOnClickListener { onClicked() }
    }

    fun setupTitle(title: String) {

        binding.textTitle.text = title
    }

    /**
     * Only toggles the icon, using INVISIBLE so the row keeps its layout; the checked field is not
     * updated here.
     */
    fun setupChecked(isChecked: Boolean) {

        binding.icon.visibility = if (isChecked) VISIBLE else INVISIBLE
    }

    /**
     * Runs the callback first, then sets the row's enabled state. Passing false disables the root,
     * and later taps on it no longer reach onClick until it is enabled again.
     */
    fun onClicked(isEnabled: Boolean = true) {
        onClick?.invoke()
        binding.root.isEnabled = isEnabled
    }
}
