/*
 * Displays a title row with left and right icons that can be shown or hidden. init reads the title
 * and the show-icons flag from XML, and onFinishInflate applies them and connects the two click
 * callbacks. showIcons changes icon visibility and title colour together: gray with icons, black
 * without.
 */
package com.seldevex.dap.mobile.uikit.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.IconsFieldLayoutBinding

class IconsField(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private var title: String = ""
    private var showIcons: Boolean = false

    private val binding: IconsFieldLayoutBinding =
        IconsFieldLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    var onClick: (() -> Unit)? = null
    var onDetailsClicked: (() -> Unit)? = null

    init {
        with(context.obtainStyledAttributes(
            attrs, R.styleable.IconsField, 0, 0
        )) {
            title = getString(R.styleable.IconsField_icon_field_title) ?: ""
            showIcons = getBoolean(R.styleable.IconsField_icon_field_show_icons, false)
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupTitle(title)
        showIcons(showIcons)

        with(binding) {
            // A tap on the right icon is handled by that icon's own listener, so it calls
            // onDetailsClicked and not onClick.
            iconRight.setOnClickListener {
                onDetailsClicked?.invoke()
            }

            root.setOnClickListener {
                onClick?.invoke()
            }
        }
    }

    /**
     * Changes only the label; the stored title field keeps the XML value.
     */
    fun setupTitle(title: String) {
        with(binding) {
            textTitle.text = title
        }
    }

    /**
     * GONE removes both icons from the layout, so the title takes their space.
     */
    fun showIcons(showMode: Boolean) {
        with(binding) {
            if (showMode) {
                textTitle.setTextColor(ContextCompat.getColor(root.context, R.color.color_gray_medium))
                iconRight.visibility = VISIBLE
                iconLeft.visibility = VISIBLE
            } else {
                textTitle.setTextColor(ContextCompat.getColor(root.context, R.color.color_black_solid))
                iconRight.visibility = GONE
                iconLeft.visibility = GONE
            }
        }
    }
}
