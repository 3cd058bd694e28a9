/*
 * Binds one job-photo row. The photo's link is turned into an image URL and handed to setup, along
 * with a lambda that passes this item to itemChecked.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.view.viewHolder

import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.databinding.ItemImageTaskBinding
import com.seldevex.dap.mobile.network.imageUrl
import com.seldevex.dap.mobile.ui.viewholders.BaseViewHolder

class TaskPhotoViewHolder(
    private val binding: ItemImageTaskBinding,
    private val itemChecked: (PhotoJobData) -> Unit
) : BaseViewHolder<PhotoJobData>(binding.root) {

    override fun bindItem(item: PhotoJobData) {
        // A null link becomes an empty string before it reaches setup.
        binding.image.setup(item.link?.imageUrl().orEmpty()) {
            itemChecked(item)
        }
    }
}
