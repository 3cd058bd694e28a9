/*
 * Row view that shows a title and an action text, whose content, colour and visibility are pushed
 * into the layout by property setters. The binding is inflated in init before the styled
 * attributes are read, because those assignments go through the setters that touch the binding.
 * onFinishInflate then writes the two texts again.
 */
package com.seldevex.dap.mobile.ui.custom.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.databinding.LayoutDetailsFieldBinding

class DetailsField(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutDetailsFieldBinding

    private val actionTextDefaultColor = R.color.barney

    var text = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

    var actionText = ""
        set(value) {
            field = value
            binding.actionText.text = value
        }

    /**
     * Holds a colour resource id, not a colour value: the setter resolves it through
     * ContextCompat.getColor, so a raw colour int would fail the resource lookup.
     */
    var actionTextColor = 0
        set(value) {
            field = value
            binding.actionText.setTextColor(ContextCompat.getColor(context, value))
        }

    /**
     * Not set from attributes, so the action text keeps the layout's visibility until this
     * property is assigned.
     */
    var actionTextVisibility = true
        set(value) {
            field = value
            binding.actionText.visibility = if (value) VISIBLE else GONE
        }

    /**
     * Replaces any earlier click listener on the root, so only the last action given runs.
     */
    fun setAction(action: () -> Unit) {
        binding.root.setOnClickListener { action() }
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = LayoutDetailsFieldBinding.inflate(layoutInflater, this, true)
        getStyledAttrs(attrs)
    }

    private fun getStyledAttrs(attrs: AttributeSet?) {

        val attributesId = R.styleable.DetailsField
        val attrs = context.obtainStyledAttributes(attrs, attributesId, 0, 0)

        // styleable indices: 0 - action text, 1 - action text color, 2 - text
        text = attrs.getString(2) ?: ""
        actionText = attrs.getString(0) ?: ""
        actionTextColor = attrs.getResourceId(1, actionTextDefaultColor)
        attrs.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setUpView()
    }

    private fun setUpView() {
        binding.titleText.text = text
        binding.actionText.text = actionText
    }

}
