/*
 * Binds one InfoMessageItem into a recycled RecyclerView row. It fills the title, description and
 * button texts, loads the image through ImageViewLoader, and applies the item's optional colors or
 * resource defaults. The button and close icon forward taps to the IInfoMessagesListener given at
 * construction, and the close tap also carries the adapter position passed to bindItem.
 */
package com.seldevex.dap.mobile.uikit.infoMessages.viewHolder

import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewInfoMessageItemBinding
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.infoMessages.listener.IInfoMessagesListener

class InfoMessageViewHolder(private val binding: ViewInfoMessageItemBinding,
                            private val listener: IInfoMessagesListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: InfoMessageItem, position: Int) {
        binding.apply {
            titleText.text = item.title
            descriptionText.text = item.description
            button.text = item.buttonText
            ImageViewLoader.loadImage(
                image,
                imageUrl = item.image
            )
            // Each nullable color falls back to a resource color instead of being skipped, because
            // a recycled row still carries the colors of the item it showed before; without the
            // run branch, a null color would leave that older color in place.
            item.colorText?.let {
                val color = it
                titleText.setTextColor(color)
                descriptionText.setTextColor(color)
            } ?: run {
                titleText.setTextColor(ContextCompat.getColor(this.root.context, R.color.color_black_solid))
                descriptionText.setTextColor(ContextCompat.getColor(this.root.context, R.color.color_black_solid))
            }

            item.colorButtonText?.let {
                val color = it
                button.setTextColor(color)
            } ?: run {
                button.setTextColor(ContextCompat.getColor(this.root.context, R.color.color_white_solid))
            }

            item.colorBackground?.let {
                val color = it
                contentView.setBackgroundColor(color)
            } ?: run {
                contentView.setBackgroundColor(ContextCompat.getColor(this.root.context, R.color.color_white_solid))
            }

            item.colorButton?.let {
                val color = it
                button.setBackground(color)
            } ?: run {
                button.setBackground(ContextCompat.getColor(this.root.context, R.color.color_barney))
            }

            item.colorExit?.let {
                val color = it
                closeButton.imageTintList = ColorStateList.valueOf(color)
            } ?: run {
                closeButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this.root.context, R.color.color_black_solid))
            }


            // INVISIBLE rather than GONE keeps the button's space in the layout; the button is
            // hidden when either its text or the item's link is empty.
            button.visibility = if(item.buttonText.isEmpty() || item.link.isEmpty()) View.INVISIBLE else View.VISIBLE
            button.setOnClickListener {
                listener.open(item)
            }

            // The position sent with cancel is the value given to bindItem for this bind, not one
            // read when the tap happens.
            closeButton.setOnClickListener {
                listener.cancel(item, position)
            }
        }
    }

}
