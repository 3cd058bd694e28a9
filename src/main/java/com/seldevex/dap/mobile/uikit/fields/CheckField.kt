/*
 * Shows a selectable row with a title, a check icon and optional top and bottom dividers. All four
 * settings are read from XML attributes at construction and applied in onFinishInflate. After
 * that, the setup methods change the view directly. Taps on the root view are forwarded to the
 * onClick callback, and disable replaces that callback with one that does nothing.
 */
package com.seldevex.dap.mobile.uikit.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewCheckFieldBinding

internal class CheckField(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private val binding = ViewCheckFieldBinding.inflate(LayoutInflater.from(context), this, true)

    private var title: String = ""
    /**
     * This value is applied to the icon only once, in onFinishInflate. setupChecked changes the
     * icon without writing to this field.
     */
    var checked: Boolean = false
    private var showDividers: Boolean = false
    private var showOnlyTopDivider: Boolean = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CheckField, 0, 0).apply {
            title = getString(R.styleable.CheckField_check_field_title) ?: ""
            checked = getBoolean(R.styleable.CheckField_check_field_checked, false)
            showDividers = getBoolean(R.styleable.CheckField_check_field_show_dividers, false)
            showOnlyTopDivider =
                getBoolean(R.styleable.CheckField_check_field_show_only_top_divider, false)
            recycle()
        }
    }

    var onClick: (() -> Unit)? = null

    fun disable() {
        isFocusable = false
        isClickable = false
        // Assigning an empty lambda instead of null makes the root click listener call a no-op.
        onClick = {}
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupTitle(title)
        setupChecked(checked)
        // Divider rules by example: showDividers alone shows both dividers, showOnlyTopDivider
        // shows only the top one whatever showDividers is, and with neither set both dividers are
        // gone.
        binding.topDivider.visibility = if (showDividers || showOnlyTopDivider) VISIBLE else GONE
        binding.bottomDivider.visibility = if (showDividers && !showOnlyTopDivider) VISIBLE else GONE
        binding.root.setOnClickListener { onClick?.invoke() }
    }

    fun setupChecked(isChecked: Boolean) {
        // INVISIBLE keeps the icon's space in the layout, so toggling the check does not shift the
        // row's content.
        binding.icon.visibility = if (isChecked) VISIBLE else INVISIBLE
    }

    fun setupTitle(title: String) {
        binding.textTitle.text = title
    }

    fun setupTitleColor(@ColorRes colorId: Int) {
        // colorId is a color resource id, which is resolved to an actual color against the view's
        // context before being applied.
        binding.textTitle.setTextColor(ContextCompat.getColor(binding.root.context, colorId))
    }
}
