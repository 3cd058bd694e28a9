/*
 * Shows a selectable row with a title, a placeholder or detail value, an optional subtitle,
 * dividers and an icon. init reads the attributes with "" or true as fallbacks, and
 * onFinishInflate applies them; the public setters later update both the stored field and the
 * view. The placeholder is visible only while the detail is empty. Validity recolours only the
 * detail text, and clicks are attached to the binding root through setDebounceOnClickListener.
 */
package com.seldevex.dap.mobile.uikit.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewSelectFieldBinding
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class SelectField(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Written only by init and setupTitle, so it always matches the last title that was applied.
     */
    public var title: String = ""
        private set
    private var placeholder: String = ""
    private var detail: String = ""
    private var isValid: Boolean = true
    /**
     * Holds a colour resource id, not a colour value; changeValidity resolves it with
     * ContextCompat.getColor.
     */
    private var defaultColor: Int = R.color.color_gray_medium

    private var showDividers = true

    private var showIcon = true

    private val binding: ViewSelectFieldBinding =
        ViewSelectFieldBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        with(
            context.obtainStyledAttributes(
                attrs, R.styleable.SelectField, 0, 0
            )
        ) {
            title = getString(R.styleable.SelectField_select_field_title) ?: ""
            placeholder = getString(R.styleable.SelectField_select_field_placeholder) ?: ""
            detail = getString(R.styleable.SelectField_select_field_detail) ?: ""
            showDividers = getBoolean(R.styleable.SelectField_select_field_show_dividers, true)
            showIcon = getBoolean(R.styleable.SelectField_select_field_show_icon, true)
            recycle()
        }
    }

    public fun setShowDividers(show: Boolean) {
        this.showDividers = show
        binding.topDivider.isVisible = showDividers
        binding.bottomDivider.isVisible = showDividers
    }

    public fun setShowIcon(showIcon: Boolean) {
        this.showIcon = showIcon
        binding.icon.isVisible = showIcon
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding) {
            textTitle.text = title
            textPlaceholder.text = placeholder
            // With detail "" the placeholder is shown; with detail "Option" it is hidden and
            // textDetail shows "Option".
            textPlaceholder.isVisible = detail.isEmpty()
            textDetail.text = detail
            topDivider.isVisible = showDividers
            bottomDivider.isVisible = showDividers
            icon.isVisible = showIcon
        }
    }

    fun setupTitle(title: String) {
        with(binding) {
            // The parameter hides the property, so the qualified receiver is needed to update the
            // stored title.
            this@SelectField.title = title
            textTitle.text = title
        }
    }

    /**
     * Updates only the view, so the detail field read at inflation keeps its XML value.
     */
    fun setupDetail(detail: String) {
        with(binding) {
            textPlaceholder.isVisible = detail.isEmpty()
            textDetail.text = detail
        }
    }

    /**
     * Nothing hides the subtitle again once it is set, even when the new text is "".
     */
    fun setupSubtitle(subtitle: String) {
        with(binding) {
            textSubtitle.text = subtitle
            textSubtitle.isVisible = true
        }
    }

    /**
     * Also passes the state to the binding root, because the enabled state does not spread to
     * child views.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(binding) {
            root.isEnabled = enabled

        }

    }

    /**
     * Takes a lambda with no argument, which makes it an overload next to View's own
     * setOnClickListener; the action is attached to the binding root, not to this view.
     */
    public fun setOnClickListener(action: () -> Unit) {
        binding.root.setDebounceOnClickListener {
            action()
        }
    }

    fun changeValidity(valid: Boolean) {
        this.isValid = valid


        with(binding.textDetail) {
            // The early return keeps the default colour from replacing red; a valid state restores
            // defaultColor.
            if (!valid) {
                setTextColor(ContextCompat.getColor(this.context, R.color.color_red))
                return
            }

            setTextColor(ContextCompat.getColor(this.context, defaultColor))
        }
    }
}
