/*
 * Shows a row of star icons for a numeric rating, using a RecyclerView backed by RatingAdapter.
 * The starting rating and maximum are read from XML attributes during construction. Once inflation
 * finishes, the adapter is created and setupRating turns the rating into one RatingItem per star
 * slot. setupRating reads the lateinit adapter, so it must not be called before onFinishInflate.
 */
package com.seldevex.dap.mobile.uikit.rate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewRatingBinding
import com.seldevex.dap.mobile.uikit.rate.adapter.RatingAdapter
import com.seldevex.dap.mobile.uikit.rate.data.RatingItem
import com.seldevex.dap.mobile.uikit.rate.data.StarType

class RatingView(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {
    private val binding: ViewRatingBinding =
        ViewRatingBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var adapter: RatingAdapter

    private var rating: Int = 0
    private var maxRating: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatingBarView, 0, 0)
            .apply {
                // Missing attributes default to 0, which produces no stars at all.
                rating = getInt(R.styleable.RatingBarView_rating_bar_rating, 0)
                maxRating = getInt(R.styleable.RatingBarView_rating_bar_max_rating, 0)

                recycle()
            }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        adapter = RatingAdapter()

        binding.ratingBarRecyclerView.adapter = adapter

        // The XML rating is an integer, so stars set from attributes are only full or empty.
        setupRating(rating.toDouble(), maxRating)
    }

    fun setupRating(
        rating: Double,
        maxRating: Int,
    ) {
        val itemList = mutableListOf<RatingItem>()

        for (i in 0 until maxRating) {
            // Example with rating 3.7 and maxRating 5: slots 0 to 2 are FULL, slot 3 has 0.7 left
            // and is HALF, and slot 4 is EMPTY. With rating 3.2, slot 3 falls to the else branch
            // and is EMPTY.
            if (i < rating) {
                when {
                    (rating - i >= 1.0) -> itemList.add(RatingItem(StarType.FULL))
                    (rating - i >= 0.5) -> itemList.add(RatingItem(StarType.HALF))
                    else -> itemList.add(RatingItem(StarType.EMPTY))
                }
            } else {
                itemList.add(RatingItem(StarType.EMPTY))
            }
        }

        // Assigning the property runs the adapter's observable callback, which notifies the
        // RecyclerView.
        adapter.items = itemList
    }
}
