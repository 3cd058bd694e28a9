/*
 * Deprecated view that inflates a switch with a description and top and bottom dividers,
 * configured from Switcher XML attributes. The constructor copies the attributes into fields.
 * onFinishInflate then pushes those fields onto the views and attaches the change listener. select
 * mirrors the switch state, and action runs after each toggle.
 */
package com.seldevex.dap.mobile.uikit.switches

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewSwitcherBinding

//Legacy Code. Do not use it anymore.
@Deprecated("")
class LegacySwitcher : ConstraintLayout {
    /**
     * A property initializer runs before the constructor body, so the children exist before the
     * attributes are read.
     */
    private var binding: ViewSwitcherBinding =
        ViewSwitcherBinding.inflate(LayoutInflater.from(context), this, true)
    private var description: String = ""
    var select: Boolean = false
    private var showDividers: Boolean = false
    private var showOnlyTopDivider: Boolean = false
    var action: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.Switcher, 0, 0).apply {
            description = getString(R.styleable.Switcher_switcher_description) ?: ""
            select = getBoolean(R.styleable.Switcher_switcher_selected, false)
            showDividers = getBoolean(R.styleable.Switcher_switcher_show_dividers, false)
            showOnlyTopDivider =
                getBoolean(R.styleable.Switcher_switcher_show_only_top_divider, false)
            // Releases the TypedArray once all values have been copied out.
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding) {
            switcher.isChecked = select
            switcherDescription.text = description
            // The lambda parameter shadows the property, so the qualified this is needed to store
            // it.
            switcher.setOnCheckedChangeListener { _, select ->
                this@LegacySwitcher.select = select
                action?.invoke()
            }
            // Both flags false hides both dividers. showDividers alone shows both dividers.
            // showOnlyTopDivider, with or without showDividers, shows only the top divider.
            topDivider.visibility = if (showDividers || showOnlyTopDivider) View.VISIBLE else View.GONE
            bottomDivider.visibility = if (showDividers && !showOnlyTopDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * Changing isChecked fires the change listener when the state actually changes, which also
     * updates select and runs action. The next line sets select even when the state is unchanged.
     */
    fun setChecked(check: Boolean) {
        binding.switcher.isChecked = check
        select = check
    }
}
