/*
 * Fills one project row of a RecyclerView from a ProjectData: name, position, address, active
 * count, brand title and logo, an optional time-to-close line and an attention icon. It then sets
 * a debounced click that hands the same item to the optional callback. The optional views have
 * their visibility set on every bind, so a recycled row does not keep the previous item's state.
 */
package com.seldevex.dap.mobile.feature.projects.ui.viewHolder

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.databinding.ItemProjectLayoutBinding
import com.seldevex.dap.mobile.helpers.time.TimeInNumbers
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class ProjectsViewHolder(
    private val binding: ItemProjectLayoutBinding,
    private val itemClicked: ((ProjectData) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    private var tag: Int = 0

    fun setTag(tag: Int) {
        this.tag = tag
    }

    fun bindItem(item: ProjectData) = with(binding) {
        itemProjectName.text = item.name
        // A missing position writes an empty string, which clears text left in a recycled row.
        itemProjectVacancyTypeDescription.text = (item.position?.name ?: "")
        itemProjectAddressDescription.text = item.address
        itemProjectActiveShiftsCount.text = item.countOfActivityVacancies.toString()
        itemProjectBrand.text = item.brand.title
        itemProjectBrand.isVisible = item.brand.title.isNotEmpty()
        ImageViewLoader.loadImage(
            imageView = brandImage,
            imageUrl = item.brand.logo?.url ?: ""
        )
        // The logo view is hidden whenever the url is null or empty, whatever the loader call did.
        brandImage.isVisible = !item.brand.logo?.url.isNullOrEmpty()

        // Zero or negative counts get the gray background, and positive counts get the purple one.
        if (item.countOfActivityVacancies > 0) {
            itemProjectActiveShiftsCount.background = AppCompatResources
                .getDrawable(itemProjectActiveShiftsCount.context, R.drawable.purple_rounded_shape)
        } else {
            itemProjectActiveShiftsCount.background = AppCompatResources
                .getDrawable(itemProjectActiveShiftsCount.context, R.drawable.gray_round_button)
        }

        // Hidden first, so a null, zero or negative timeToClose leaves it hidden, and only a
        // positive value shows it.
        itemProjectTimeToClose.isVisible = false
        item.position?.categoryItem?.timeToClose?.let {
            if (it > 0) {
                val time = TimeInNumbers.fromMinutes(it).formatTimeInNumbers()
                itemProjectTimeToClose.text = String.format(
                    getString(R.string.projects_view_holder_item_time_to_close_format),
                    time
                )
                itemProjectTimeToClose.isVisible = true
            }
        }

        // If both conditions hold, the error icon wins over the warning. Zero means no icon.
        val attentionImage = when {
            item.anyActivitiesNeedConfirmInCompletedVacancies -> R.drawable.ic_small_error
            item.hasArchivedDocuments() -> R.drawable.ic_small_warning
            else -> 0
        }

        // A zero resource clears the image, and the next line hides the view.
        binding.attentionImage.setImageResource(attentionImage)
        binding.attentionImage.isVisible = attentionImage != 0

        // Rebinding on each bind makes clicks report the current item. With a null callback,
        // clicks do nothing.
        binding.root.setDebounceOnClickListener { itemClicked?.invoke(item) }
    }
}
