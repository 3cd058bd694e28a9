/*
 * Holds one star ImageView and sets its drawable from the item's StarType. The adapter calls
 * setTag with the position before calling bindItem.
 */
package com.seldevex.dap.mobile.uikit.rate.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ItemRatingBinding
import com.seldevex.dap.mobile.uikit.rate.data.RatingItem
import com.seldevex.dap.mobile.uikit.rate.data.StarType

class RatingViewHolder(
    private val binding: ItemRatingBinding,
) : RecyclerView.ViewHolder(
    binding.root,
) {
    private var tag: Int = 0

    fun bindItem(item: RatingItem) {
        with(binding.ratingImageView) {
            // The when is the result of with, so it must cover every StarType. Adding a new enum
            // constant fails to compile until a branch is added here.
            when (item.type) {
                StarType.FULL -> setImageResource(R.drawable.ic_starfull_purple)
                StarType.EMPTY -> setImageResource(R.drawable.ic_star_purple)
                StarType.HALF -> setImageResource(R.drawable.ic_half_star_purple)
            }
        }
    }

    fun setTag(tag: Int) {
        this.tag = tag
    }
}
