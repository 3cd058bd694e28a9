/*
 * A compound view that inflates its layout into itself and shows a user's initials, a bitmap or an
 * image loaded from a URL, over a background that callers can replace. Each public method writes
 * to one child view of the binding, so callers may call them in any order after construction.
 */
package com.seldevex.dap.mobile.ui.custom.images.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.databinding.AvatarImageLayoutBinding
import com.seldevex.dap.mobile.imageloader.ImageViewLoader

class AvatarImage(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this
     * ConstraintLayout, so every binding view lives inside this view.
     */
    private val binding = AvatarImageLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupInitials(userInitials: String) {
        binding.textInitials.text = userInitials
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            binding.avatarImage.setImageBitmap(bitmap)
        } else {
            // A null bitmap clears the image instead of keeping the previous one.
            binding.avatarImage.setImageDrawable(null)
        }
    }

    fun loadImage(url: String) {
        ImageViewLoader.loadImage(binding.avatarImage, url)
    }

    fun setTopLayoutBackground(drawable: Drawable?) {
        binding.avatarImageLayout.background = drawable
    }

    /**
     * colorId must be a color resource id, because it is resolved through ContextCompat.getColor.
     * A raw ARGB value would make the lookup throw Resources.NotFoundException.
     */
    fun setTextColor(colorId: Int) {
        binding.textInitials.setTextColor(ContextCompat.getColor(binding.root.context, colorId))
    }
}
