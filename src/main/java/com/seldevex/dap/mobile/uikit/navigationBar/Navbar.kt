/*
 * Wraps an inflated toolbar as a custom navigation bar configured from XML attributes and runtime
 * setup calls. The init block reads title, subtitle, navigation drawable, menu resource and three
 * colors into fields, and onFinishInflate pushes them onto the toolbar through the same public
 * setup methods callers use later. Those setup methods keep the fields in step with the toolbar,
 * except the price helpers and the menu item helpers, which change the toolbar directly. Menu item
 * helpers look items up by id, so a menu must already be inflated before they are called.
 */
package com.seldevex.dap.mobile.uikit.navigationBar

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewNavbarBinding
import com.seldevex.dap.mobile.uikit.utils.CenteredImageSpan
import com.seldevex.dap.mobile.uikit.utils.debounce.DebounceClickListener
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp

class Navbar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the toolbar and its siblings become children of this
     * layout.
     */
    private val binding = ViewNavbarBinding.inflate(LayoutInflater.from(context), this, true)

    private var title: String = ""
    /**
     * -1 marks "no menu"; setupMenu skips inflation for it.
     */
    private var menuResource: Int = -1
    private var subtitle: String? = null
    private var actionResource: Drawable? = null

    @ColorInt
    private var bgColor: Int = 0

    @ColorInt
    private var titleColor: Int = 0

    @ColorInt
    private var subtitleColor: Int = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.Navbar, 0, 0)

        // A missing title becomes an empty string, while a missing subtitle stays null until
        // onFinishInflate converts it.
        title = typedArray.getString(R.styleable.Navbar_navbar_title) ?: ""
        subtitle = typedArray.getString(R.styleable.Navbar_navbar_subtitle)
        actionResource = typedArray.getDrawable(R.styleable.Navbar_navbar_action)

        menuResource = typedArray.getResourceId(R.styleable.Navbar_navbar_menu, -1)

        // Each color falls back to a library color when the attribute is absent: white background,
        // black title, dark gray subtitle.
        bgColor = typedArray.getColor(
            R.styleable.Navbar_navbar_background,
            ContextCompat.getColor(context, R.color.color_white_solid)
        )

        titleColor = typedArray.getColor(
            R.styleable.Navbar_navbar_title_color,
            ContextCompat.getColor(context, R.color.color_black_solid)
        )

        subtitleColor = typedArray.getColor(
            R.styleable.Navbar_navbar_subtitle_color,
            ContextCompat.getColor(context, R.color.color_gray_dark)
        )


        // Recycled only after every attribute is read, since the typed array must not be used once
        // recycled.
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Values are applied here rather than in init so the toolbar is fully inflated first.
        binding.toolbar.also {
            it.setBackgroundColor(bgColor)
        }
        setupTitle(title)
        // A null subtitle is passed as an empty string, which setupSubtitle turns into no subtitle
        // on the toolbar.
        setupSubtitle(subtitle ?: "")
        setupMenu(menuResource)
        setupNavigationIcon(actionResource)
    }

    // Replaces the first '@' in the text with the increased-price icon
    private fun setImageSpan(textString: String) {
        val firstPrice = SpannableString(textString)
        val up = AppCompatResources.getDrawable(context, R.drawable.ic_increased_price)
        up?.let {
            // Bounds must be set before the drawable goes into a span, or it would draw with empty
            // bounds.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val image = CenteredImageSpan(it)
            // Only the first '@' is replaced; for example "@120" shows the icon followed by "120".
            // If the drawable cannot be loaded, the text is shown unchanged with its '@'.
            val firstIndex = firstPrice.indexOf("@")
            if (firstIndex >= 0) {
                firstPrice.setSpan(
                    image,
                    firstIndex,
                    firstIndex + 1,
                    0
                )
            }
        }
        binding.toolbar.subtitle = firstPrice
    }

    fun setupJobPrice(subtitle: String) {
        binding.toolbar.also {
            // Sets the subtitle directly, so the stored subtitle field and subtitleColor are left
            // untouched.
            it.subtitle = subtitle
            it.setSubtitleTextColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.color_barney
                )
            )
        }
    }

    fun setupIncreasePrice(subtitle: String) {
        binding.toolbar.also {
            // Prefixing '@' places the increased-price icon right before the given text.
            setImageSpan("@$subtitle")
            it.setSubtitleTextColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.color_barney
                )
            )
        }
    }

    fun setupTitle(title: String) {
        this.title = title
        binding.toolbar.also {
            it.title = title
            it.setTitleTextColor(titleColor)
        }
    }

    fun setupSubtitle(subtitle: String) {
        this.subtitle = subtitle
        binding.toolbar.also {
            // An empty subtitle is stored as null on the toolbar so no empty subtitle line is
            // shown.
            it.subtitle = if (subtitle.isEmpty()) null else subtitle
            it.setSubtitleTextColor(subtitleColor)
        }
    }

    fun setupTitleMarginsWithMenu() {
        val toolbarTitleMarginSmall = 0
        val toolbarTitleMarginLarge = 40
        val context = binding.toolbar.context
        // Only the end margin is non-zero (40 converted with getPxFromDp), leaving space between
        // the title and menu items.
        binding.toolbar.setTitleMargin(
            toolbarTitleMarginSmall,
            toolbarTitleMarginSmall,
            toolbarTitleMarginLarge.getPxFromDp(context),
            toolbarTitleMarginSmall
        )
    }

    fun setupMenu(menu: Int) {
        this.menuResource = menu
        binding.toolbar.also {
            // Inflating does not clear items already in the toolbar menu.
            if (menu != -1) {
                it.inflateMenu(menu)
            }
        }
    }

    fun setupMenuAction(id: Int, menuAction: () -> Unit) {
        binding.toolbar.menu.findItem(id).also {
            it.setOnMenuItemClickListener {
                menuAction()
                // Returning false leaves the click unconsumed, so the toolbar's normal menu click
                // handling can still run.
                false
            }
        }
    }

    fun setupMenuItem(id: Int, name: String, @ColorInt color: Int = 0) {
        binding.toolbar.menu.findItem(id).also {
            // A color of 0 means "no color": the plain name is used and no span is applied, so a
            // fully transparent color cannot be set this way.
            it.title = if (color == 0) {
                name
            } else {
                // The span covers the whole name, e.g. "Delete" tinted from index 0 to 6.
                val spanStr = SpannableString(name)
                spanStr.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    spanStr.length,
                    0
                )
                spanStr
            }
        }
    }

    fun setupMenuVisible(id: Int, isVisible: Boolean) {
        binding.toolbar.menu.findItem(id).isVisible = isVisible
    }

    fun setupNavigationIcon(action: Drawable?) {
        this.actionResource = action
        binding.toolbar.also {
            // Passing null removes the navigation icon.
            it.navigationIcon = action
        }
    }

    fun setupNavigationAction(navigationAction: () -> Unit) {
        // The callback is wrapped in DebounceClickListener rather than set directly.
        binding.toolbar.setNavigationOnClickListener(DebounceClickListener {
            navigationAction()
        })
    }
}
