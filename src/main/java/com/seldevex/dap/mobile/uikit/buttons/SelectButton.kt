/*
 * A list-row view that inflates a title, icon and right-hand text layout into itself, reads its
 * XML attributes into fields in the constructor, and applies them in onFinishInflate. Selection
 * only changes the icon's tint. The public setters write straight to the bound views and can be
 * called after inflation to override the XML values.
 */
package com.seldevex.dap.mobile.uikit.buttons

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewSelectButtonBinding
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class SelectButton : ConstraintLayout {

    private var _selected: Boolean = false
    private lateinit var binding: ViewSelectButtonBinding
    private var title: String?
    private var icon: Drawable? = null
    private var iconIndicator: Boolean = false
    /**
     * Both color fields hold color resource IDs, not resolved colors; they are resolved with
     * ContextCompat.getColor only when the tint is applied.
     */
    private var color: Int
    private var defaultColor: Int
    private var textRightIndicator: Boolean = false
    /**
     * getResourceId is given a non-null default, so this stays non-null after construction.
     */
    private var textRightColor: Int?
    private var textRightValue: String?
    private var textRightDefaultColor: Int

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewSelectButtonBinding
            .inflate(
                LayoutInflater.from(context),
                this,
                true
            )

        this.title = ""
        // These defaults are set before reading attributes because the getResourceId calls below
        // use them as fallbacks.
        this.defaultColor = R.color.color_gray_cool
        this.textRightValue = ""
        this.textRightDefaultColor = R.color.color_green
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.SelectButton,
            0,
            0
        )

        // getString returns null when the attribute is absent, which replaces the empty string set
        // above; onFinishInflate turns a null title back into an empty string.
        this.title = attributes.getString(R.styleable.SelectButton_select_button_title)
        this.icon = attributes
            .getDrawable(R.styleable.SelectButton_select_button_icon)

        this.iconIndicator = attributes
            .getBoolean(R.styleable.SelectButton_select_button_icon_indicator, false)

        this.color = attributes
            .getResourceId(R.styleable.SelectButton_select_button_tint, defaultColor)
        this.textRightIndicator = attributes
            .getBoolean(R.styleable.SelectButton_select_button_text_right_indicator, false)

        this.textRightValue =
            attributes.getString(R.styleable.SelectButton_select_button_text_right_value)

        this.textRightColor = attributes
            .getResourceId(
                R.styleable.SelectButton_select_button_text_right_color,
                textRightDefaultColor
            )

        attributes.recycle()
    }

    fun changeSelected(selected: Boolean) {
        this._selected = selected
        // Selected uses the select_button_tint resource; unselected uses color_gray_cool.
        val colorSelected = if (selected) ContextCompat.getColor(
            context,
            color
        ) else ContextCompat.getColor(context, defaultColor)

        // SRC_IN repaints every visible icon pixel in the chosen color and keeps the icon's alpha
        // shape.
        binding.icon.setColorFilter(
            colorSelected,
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.textTitle.text = this.title ?: ""

        this.icon?.let {
            binding.icon.setImageDrawable(it)
        }

        if (this.iconIndicator) {
            showIcon(true)
        }

        // Every button starts unselected, so the icon is gray until changeSelected(true) is
        // called.
        changeSelected(selected = false)

        if (this.textRightIndicator) {
            showTextRight(true)

            // If no right-hand text value was given, the right text view is shown but keeps the
            // text from the layout.
            if (this.textRightValue != null && this.textRightColor != null) {
                setupTextRight(this.textRightValue!!, this.textRightColor!!)
            }

        } else {
            // Without right-hand text, the title gets a 15dp right margin, converted to pixels, so
            // it does not run to the edge.
            val params = binding.textTitle.layoutParams as LayoutParams
            params.rightMargin = 15.getPxFromDp(context)
            binding.textTitle.layoutParams = params
        }

    }

    /**
     * Takes a Kotlin lambda and attaches it to the inflated root through the debounced listener.
     */
    fun setOnClickListener(action: () -> Unit) {
        binding.root.setDebounceOnClickListener {
            action.invoke()
        }
    }

    /**
     * The color must be a color resource ID, because it is resolved through
     * ContextCompat.getColor.
     */
    fun setupTextRight(text: String, color: Int) {
        binding.textRight.text = text
        binding.textRight.setTextColor(ContextCompat.getColor(binding.textRight.context, color))
    }

    fun setupTitle(title: String) {
        this.title = title
        binding.textTitle.text = title
    }

    fun showIcon(indicator: Boolean) {
        binding.icon.visibility = if (indicator) View.VISIBLE else View.GONE
    }

    fun showTextRight(indicator: Boolean) {
        binding.textRight.visibility = if (indicator) View.VISIBLE else View.GONE
    }
}
