/*
 * Fills one news row from a NewsItem and wires its single button to INewsViewListener, choosing
 * the label and callback by whether the row is the last one.
 */
package com.seldevex.dap.mobile.uikit.news.newsView.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewNewsItemBinding
import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem
import com.seldevex.dap.mobile.uikit.news.newsView.listener.INewsViewListener

class NewsViewHolder(private val binding: ViewNewsItemBinding, private val listener: INewsViewListener) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: NewsItem, isLast: Boolean) = with(binding) {
        newsTitle.text =  item.title
        newsDescription.text =  item.description
        ImageViewLoader.loadImage(newsImage, item.image, true)

        // The click listener is set again on every bind, replacing the one from the row's previous
        // item, because a recycled row can switch between last and not last.
        if (isLast) {
            button.text = root.resources.getString(R.string.news_view_cancel_button)
            button.setOnClickListener { listener.cancel() }
        } else {
            button.text = root.resources.getString(R.string.news_view_next_button)
            button.setOnClickListener { listener.next() }
        }
    }

}
