/*
 * Feeds a fixed list of NewsItem pages to a RecyclerView. Each created NewsViewHolder receives the
 * same listener, and binding tells the holder whether it shows the final page.
 */
package com.seldevex.dap.mobile.uikit.news.newsView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.uikit.databinding.ViewNewsItemBinding
import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem
import com.seldevex.dap.mobile.uikit.news.newsView.listener.INewsViewListener
import com.seldevex.dap.mobile.uikit.news.newsView.viewHolder.NewsViewHolder

/**
 * Pages of the news dialog; the last page's button closes it.
 */
class NewsAdapter(
    private val items: List<NewsItem>,
    private val listener: INewsViewListener,
) : RecyclerView.Adapter<NewsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = ViewNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // The flag is true only for the final index. With three items, only position 2 gets true,
        // and an empty list binds nothing.
        holder.bindItem(items[position], position == items.lastIndex)
    }

    override fun getItemCount(): Int = items.size
}
