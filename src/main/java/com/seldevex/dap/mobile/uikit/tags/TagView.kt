/*
 * Shows a list of strings as chips, each a single-line Text inside the tags layout inflated from
 * ViewTagsBinding. The constructor reads color, text state, margins, padding and background from
 * the TagView XML attributes. setupTags then applies those values to every chip it creates.
 * Margins and padding are kept as dp integers and converted to pixels for each chip.
 */
package com.seldevex.dap.mobile.uikit.tags

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewTagsBinding
import com.seldevex.dap.mobile.uikit.texts.Text
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp

class TagView(context: Context, attrs: AttributeSet) : FlexboxLayout(context, attrs) {

    private val binding: ViewTagsBinding
    private var tags: List<String> = mutableListOf()

    private var size: TextState = TextState.XSmall
    private var rightMargin = 8
    private var bottomMargin = 8
    private var verticalPadding = 4
    private var horizontalPadding = 8

    @ColorRes
    private var colorRes: Int = 0
    /**
     * This is assigned in init from the background attribute, which defaults to a small rounded
     * gray drawable.
     */
    private var backgroundRes: Int? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewTagsBinding
            .inflate(inflater, this, true)

        // All attributes must be read before recycle; any not set in XML fall back to the defaults
        // given below, which match the field initializers.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.TagView, 0, 0)

        colorRes = arr.getResourceId(
            R.styleable.TagView_tag_view_color,
            R.color.color_gray_medium
        )

        // The stored integer is mapped to a TextState through fromParams, and XSmall's id is used
        // when the attribute is absent.
        size = TextState.fromParams(
            id = arr.getInt(
                R.styleable.TagView_tag_view_text_state,
                TextState.XSmall.id
            )
        )

        rightMargin = arr.getInteger(
            R.styleable.TagView_tag_view_right_margin,
            8
        )

        bottomMargin = arr.getInteger(
            R.styleable.TagView_tag_view_bottom_margin,
            8
        )

        verticalPadding = arr.getInteger(
            R.styleable.TagView_tag_view_vertical_padding,
            4
        )

        horizontalPadding = arr.getInteger(
            R.styleable.TagView_tag_view_horizontal_padding,
            8
        )

        backgroundRes = arr.getResourceId(
            R.styleable.TagView_tag_view_background,
            R.drawable.bg_gray_rounded_shape_small
        )

        arr.recycle()

    }

    private fun removeAllTags() {
        binding.tagsLayout.removeAllViews()
    }

    fun setupTags(tags: List<String>) {

        // Clearing first makes repeated calls replace the chips instead of appending to them; an
        // empty list leaves the layout empty.
        removeAllTags()

        this.tags = tags
        tags.forEach {

            val text = Text(context, null)

            text.state = size
            text.color = ContextCompat.getColor(context, colorRes)

            text.layoutParams = FlexboxLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )

            // The cast holds because the params were just set to FlexboxLayout.LayoutParams. Only
            // the right and bottom margins are set, so spacing falls after and below each chip.
            with(text.layoutParams as MarginLayoutParams) {
                setMargins(
                    0,
                    0,
                    this@TagView.rightMargin.getPxFromDp(context),
                    this@TagView.bottomMargin.getPxFromDp(context)
                )
            }

            // Long tags are cut to 32 characters with an ellipsis
            val displayText = if (it.length > 32) it.substring(0, 32) + "…" else it
            // A 40-character tag becomes its first 32 characters plus the ellipsis, 33 in all; a
            // tag of exactly 32 characters is shown unchanged.
            text.text = displayText

            backgroundRes?.let { res ->
                text.setBackgroundResource(res)
            }

            // Padding uses the same dp-to-pixel conversion as the margins: horizontal values go on
            // the left and right sides, vertical values on the top and bottom.
            text.setPadding(
                horizontalPadding.getPxFromDp(context),
                verticalPadding.getPxFromDp(context),
                horizontalPadding.getPxFromDp(context),
                verticalPadding.getPxFromDp(context)
            )
            text.textAlignment = TEXT_ALIGNMENT_TEXT_START
            text.maxLines = 1

            binding.tagsLayout.addView(text)
        }

    }

    companion object

}
