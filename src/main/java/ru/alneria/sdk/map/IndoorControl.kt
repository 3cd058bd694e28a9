/*
 * A floor picker view that lives inside a map view and lists the levels of the focused building as
 * a vertical column of text rows. Once attached, it builds an IndoorControlModel over the map's
 * indoor manager and subscribes to it. A change in level names rebuilds every row, while a change
 * in the active level only recolours the rows and scrolls. Rows are added in reverse, so child i
 * stands for level childCount - 1 - i; highlighting, scrolling and click handling all rely on that
 * mapping. Everything opened in attachToMap is kept in closeables and released together in
 * detachFromMap.
 */
package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import kotlin.math.max
import kotlin.math.min
import ru.alneria.sdk.R
import ru.alneria.sdk.ui.dp
import ru.alneria.sdk.ui.layoutParams

class IndoorControl
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MapControl(context, attrs, defStyle) {
    // Holds the model, its two subscriptions and the indoor manager, in that order; detachFromMap
    // closes and empties the list.
    private val closeables: MutableList<AutoCloseable> = mutableListOf()

    // Row height in dp; the same value is the row height in layoutParams and, converted with
    // context.dp, the unit of the scroll arithmetic.
    private val elementHeight = 40

    private val control: View
    private val scrollView: ScrollView
    private val levelsContainer: ViewGroup
    private val topFade: View
    private val bottomFade: View
    // Null before attachToMap and after detachFromMap; row click listeners call it with ?. so
    // clicks in those periods do nothing.
    private var model: IndoorControlModel? = null

    init {
        View.inflate(context, R.layout.dgis_indoor_control, this)
        control = findViewById<View>(R.id.dgisIndoorControl).apply {
            // Clipping to the outline keeps the highlighted row backgrounds inside the control's
            // outline.
            clipToOutline = true
        }
        scrollView = findViewById(R.id.dgisIndoorControlScrollView)
        levelsContainer = findViewById(R.id.dgisIndoorControlLevelsContainer)
        topFade = findViewById<View>(R.id.dgisIndoorControlTopFade).apply {
            // Both fades start hidden; updateFade sets their real alpha after the first layout or
            // scroll.
            alpha = 0f
        }
        bottomFade = findViewById<View>(R.id.dgisIndoorControlBottomFade).apply {
            alpha = 0f
        }

        // Fade alpha depends on the scroll offset and on the content height, which changes when
        // rows are rebuilt, so both scroll and layout events recompute it.
        scrollView.viewTreeObserver.addOnScrollChangedListener { updateFade() }
        scrollView.viewTreeObserver.addOnGlobalLayoutListener { updateFade() }

        // An empty list hides the control until a building with several levels arrives.
        updateLevels(emptyList())
    }

    // index is a level index counted from the bottom; child i matches level childCount - 1 - i, so
    // with 4 rows level 0 is child 3. A null index draws every row unhighlighted.
    private fun highlightLevel(index: Int?) {
        for (i in 0 until levelsContainer.childCount) {
            // The cast holds because updateLevels puts only TextViews into the container.
            val textView = levelsContainer.getChildAt(i) as TextView
            val isActive = index != null && (levelsContainer.childCount - 1 - i) == index
            textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isActive) R.color.dgis_map_control_text_accented else R.color.dgis_map_control_text
                )
            )
            textView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (isActive) R.color.dgis_map_control_overlay else android.R.color.transparent
                )
            )
        }
    }

    private fun updateActiveLevel(index: Int?) {
        highlightLevel(index)
        if (index != null) {
            scrollToShowLevel(index)
        }
    }

    // Keeps the active row inside a five-row window with one row of context on each side. For
    // example, 8 levels, a row height of 100 px and index 0 give position 700 and maxScroll 300;
    // from scrollY 0, 700 - 0 > 300, so scrollY becomes min(300, 400) = 300.
    internal fun scrollToShowLevel(index: Int) {
        // Show one level above and one level below active to help user know is there levels to scroll
        val levelsCount = levelsContainer.childCount
        // The 5 here and the 3 * height below treat the visible window as five rows, so shorter
        // lists are left alone.
        if (levelsCount <= 5) return
        val height = context.dp(elementHeight)

        val maxScroll = (levelsCount - 5) * height // max possible Y scroll in pixels
        val position = (levelsCount - 1 - index) * height // absolute index position in pixels, not relative to scroll

        // check if we are near top
        if ((position - scrollView.scrollY) < height) {
            scrollView.scrollY = max(0, position - height)
        }
        // check if we are near bottom
        if ((position - scrollView.scrollY) > 3 * height) {
            scrollView.scrollY = min(maxScroll, position - 3 * height)
        }
    }

    // Each fade's alpha grows from 0 to 1 as the hidden distance on its side grows up to the
    // fade's own height: with a fade height of 20 and scrollY 10, the top alpha is 0.5.
    private fun updateFade() {
        val scrollY = scrollView.scrollY
        // The ScrollView's single child holds the rows, so its height is the full content height;
        // bottom is the distance still scrollable downward.
        val contentHeight = scrollView.getChildAt(0).height
        val scrollViewHeight = scrollView.height
        val bottom = contentHeight - scrollViewHeight - scrollView.scrollY

        topFade.alpha = min(max(0f, scrollY.toFloat() / topFade.height), 1f)
        bottomFade.alpha = min(max(0f, bottom.toFloat() / bottomFade.height), 1f)
    }

    // Rebuilds all rows from scratch, with the names given bottom level first. After the rebuild
    // it reapplies the model's current active level, because the rows that held the old highlight
    // are gone.
    private fun updateLevels(levelNames: List<String>) {
        levelsContainer.removeAllViews()
        // Resetting the scroll stops an offset from the previous building from carrying over.
        scrollView.scrollY = 0
        control.isGone = levelNames.isEmpty()

        // Levels are listed top-down, so the highest level comes first
        levelNames.reversed().forEachIndexed { index, name ->
            val levelView = TextView(context).apply {
                text = name
                setSingleLine()
                setTextColor(ContextCompat.getColor(context, R.color.dgis_map_control_text))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                layoutParams = context.layoutParams(MATCH_PARENT, elementHeight)
                gravity = Gravity.CENTER
                setOnClickListener {
                    // Converts the row position back into a level index: with 3 names, the top row
                    // (index 0) selects level 2.
                    model?.onLevelClicked(levelNames.size - 1 - index)
                }
            }
            levelsContainer.addView(levelView)
        }

        // Stops here when there is no model or no active level, so the rows stay unhighlighted.
        val activeIndex = model?.activeLevelIndex?.value ?: return
        highlightLevel(activeIndex)
        // Posting defers the scroll until after this call returns, when the new rows can be laid
        // out.
        post { scrollToShowLevel(activeIndex) }
    }

    // The model is stored before its channels are connected, so updateLevels can already read its
    // active level when the names arrive.
    override fun attachToMap(map: Map) {
        val indoorManager = map.indoorManager
        model = IndoorControlModel(indoorManager).also { model ->
            closeables.add(model)
            closeables.add(model.levelNames.connect(::updateLevels))
            closeables.add(model.activeLevelIndex.connect(::updateActiveLevel))
        }
        closeables.add(indoorManager)
    }

    // Closes in insertion order (the model first, the indoor manager last), then clears the list
    // so a later attach starts empty.
    override fun detachFromMap(map: Map) {
        closeables.forEach { it.close() }
        closeables.clear()
        model = null
    }
}
