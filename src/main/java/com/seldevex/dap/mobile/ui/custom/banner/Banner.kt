/*
 * Custom FrameLayout that inflates its banner layout into itself and exposes setters for the
 * colors, icon and texts, plus two click callbacks. Listeners are attached in onFinishInflate and
 * read the callback properties at click time, so callbacks may be assigned or replaced at any
 * point afterwards, and a null callback makes the click do nothing.
 */
package com.seldevex.dap.mobile.ui.custom.banner

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import databinding.BannerLayoutBinding
import extensions.setClickListener
import resources.ResourceHelper

class Banner(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    val binding = BannerLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var onContentLayoutClick: (() -> Unit)? = null

    var onRightLayoutCLick: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.bannerContentLayout.setClickListener { onContentLayoutClick?.invoke() }
        binding.bannerRightMenuLayout.setClickListener { onRightLayoutCLick?.invoke() }
    }

    /**
     * Takes a color resource id, not a color value; the id is resolved against the view's context.
     */
    fun setContentBackgroundColor(@ColorRes colorId: Int) {
        binding.bannerContentLayout
            .setBackgroundColor(ResourceHelper.getColor(binding.root.context, colorId))
    }

    fun setStartIcon(@DrawableRes drawableId: Int) {
        binding.startIcon.setImageDrawable(
            ResourceHelper.Drawables.getDrawable(
                binding.root.context,
                drawableId
            )
        )
    }

    /**
     * SRC_IN keeps the icon's shape but replaces its colors with the resolved tint.
     */
    fun setStartIconColorFilter(@ColorRes colorId: Int) {
        binding.startIcon.setColorFilter(
            ResourceHelper.getColor(
                binding.root.context,
                colorId
            ),
            PorterDuff.Mode.SRC_IN
        )
    }

    fun setTitleText(text: String) {
        binding.title.setText(text)
    }

    fun setTextRight(text: String) {
        binding.textRight.setText(text)
    }
}
