/*
 * A chat avatar view that reads an icon drawable and an initials color resource from its XML
 * attributes in init. It applies them to its child views once inflation finishes. After that,
 * callers set the initials, a bitmap, the image background, or load a URL image with success and
 * error callbacks.
 */
package com.seldevex.dap.mobile.ui.custom.images.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.databinding.ChatAvatarImageLayoutBinding
import com.seldevex.dap.mobile.imageloader.ImageViewLoader

class ChatAvatarImage(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding =
        ChatAvatarImageLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var icon: Drawable? = null
    /**
     * The fallback color resource. It is the default for the initialsColor attribute and is also
     * used when setupInitialsColor receives null.
     */
    private var defaultInitialsColor: Int = R.color.barney
    private var initialsColor: Int? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatAvatarImage, 0, 0)
        icon = typedArray.getDrawable(R.styleable.ChatAvatarImage_icon)
        // getResourceId returns defaultInitialsColor when the attribute is absent. So
        // initialsColor is never null after init, and the let in onFinishInflate always runs.
        initialsColor =
            typedArray.getResourceId(R.styleable.ChatAvatarImage_initialsColor, defaultInitialsColor)
        // recycle hands the TypedArray back for reuse, so all reads must happen before this line.
        typedArray.recycle()
    }

    /**
     * Stored attribute values are applied here, not in init. This method runs only after the view
     * has been inflated from XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        icon?.let { setAvatarBackground(it) }
        initialsColor?.let { setupInitialsColor(it) }
    }

    fun setupInitials(userInitials: String) {
        binding.textInitials.text = userInitials
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        with(binding) {
            if (bitmap != null) {
                avatarImage.setImageBitmap(bitmap)
            } else {
                avatarImage.setImageDrawable(null)
            }
        }
    }

    /**
     * This sets the background of the inner avatarImage view, not of this layout.
     */
    fun setAvatarBackground(background: Drawable?) {
        with(binding) {
            avatarImage.background = background
        }
    }

    /**
     * A null colorId falls back to defaultInitialsColor. For example, setupInitialsColor(null)
     * colors the text with R.color.barney. The elvis branch runs only for null, because let
     * returns Unit otherwise.
     */
    fun setupInitialsColor(colorId: Int?) {
        colorId?.let { colorRes ->
            binding.textInitials.setTextColor(ContextCompat.getColor(context, colorRes))
        } ?: binding.textInitials.setTextColor(ContextCompat.getColor(context, defaultInitialsColor))
    }

    /**
     * Both callbacks are passed unchanged to ImageViewLoader, which decides when each one is
     * invoked.
     */
    fun loadImage(
        url: String,
        onErrorAction: () -> Unit,
        onSuccessAction: () -> Unit
    ) {
        ImageViewLoader.loadImage(
            binding.avatarImage,
            url,
            false,
            onErrorAction,
            onSuccessAction
        )
    }
}
