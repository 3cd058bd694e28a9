/*
 * Bridges a Compose text component into the classic Android View system. XML attributes are read
 * once in init, and the results are stored in fields that Content passes unchanged to TextContent
 * on every composition. Most fields are backed by Compose state, so assigning them from View code
 * triggers recomposition. state, stateAlign, stateIcon, ellipsizeStart and maxLines are plain
 * vars, so Compose does not observe them; changes to them show up only when Content runs again for
 * some other reason.
 */
package com.seldevex.dap.mobile.uikit.texts

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import kotlin.jvm.JvmOverloads

class Text @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {
	var state: TextState = TextState.Default
	var stateAlign: AlignState = AlignState.Start
	var stateIcon: IconState = IconState.Undefined

	/**
	 * Each public property here reads and writes a private MutableState, so a plain assignment is
	 * observed by Compose and recomposes Content.
	 */
	private val textState: MutableState<String> = mutableStateOf("")
	var text: String
		get() = textState.value
		set(value) {
			textState.value = value
		}

	private val markdownState: MutableState<Boolean> = mutableStateOf(false)
	var markdown: Boolean
		get() = markdownState.value
		set(value) {
			markdownState.value = value
		}

	private var forceClickableState: MutableState<Boolean> = mutableStateOf(false)
	var forceClickable: Boolean
		get() = forceClickableState.value
		set(value) {
			forceClickableState.value = value
		}

	/**
	 * Starts at 3, while calling setLinksTypes() with no argument stores 7.
	 */
	private val linksTypeState: MutableIntState = mutableIntStateOf(3)
	var linksType: Int
		get() = linksTypeState.intValue
		set(value) {
			linksTypeState.intValue = value
		}
	var ellipsizeStart: Boolean = false
	
	private val annotatedTextState = mutableStateOf(AnnotatedString.Builder().toAnnotatedString())
	var annotatedText: AnnotatedString
		get() = annotatedTextState.value
		set(value) {
			annotatedTextState.value = value
		}

	private val linkState = mutableStateOf(listOf<String>())
	var link: List<String>
		get() = linkState.value
		set(value) {
			linkState.value = value
		}

	/**
	 * This default is overwritten in init, which runs after all property initializers.
	 */
	private val colorState: MutableIntState = mutableIntStateOf(ContextCompat.getColor(context, R.color.color_black_solid))
	var color: Int
		get() = colorState.intValue
		set(value) {
			colorState.intValue = value
		}

	private val colorLinkState: MutableIntState = mutableIntStateOf(ContextCompat.getColor(context, R.color.color_black_solid))
	private var colorLink: Int
		get() = colorLinkState.intValue
		set(value) {
			colorLinkState.intValue = value
		}

	/**
	 * Writes through the color property, so a View-style call still updates colorState and
	 * recomposes.
	 */
	fun setTextColor(color: Int) {
		this@Text.color = color
	}

	var maxLines: Int = 0

	/**
	 * Unlike action, which starts as null, the long-click handler is never null and defaults to a
	 * no-op.
	 */
	private var actionLongState = mutableStateOf<(String) -> Unit>({})
	private var actionLong: (String) -> Unit
		get() = actionLongState.value
		set(value) {
			actionLongState.value = value
		}

	private var actionState = mutableStateOf<((String) -> Unit)?>(null)
	private var action: ((String) -> Unit)?
		get() = actionState.value
		set(value) {
			actionState.value = value
		}

	private var linkClickHandlerState = mutableStateOf<((String) -> Unit)?>(null)
	var linkClickHandler: ((String) -> Unit)?
		get() = linkClickHandlerState.value
		set(value) {
			linkClickHandlerState.value = value
		}

	fun setLinksTypes(linksTypes: Int = 7) {
		linksType = linksTypes
	}

	fun setOnClick(action: (String) -> Unit) {
		this@Text.action = action
	}

	fun setOnLongClick(actionLong: ((String) -> Unit)) {
		this@Text.actionLong = actionLong
	}

	@Composable
	override fun Content() {
		TextContent(
			state = state,
			stateAlign = stateAlign,
			stateIcon = stateIcon,
			text = text,
			annotatedText = annotatedText,
			color = color,
			colorLink = colorLink,
			links = link,
			linksType = linksType,
			maxLines = maxLines,
			action = action,
			actionLong = actionLong,
			forceClickable = forceClickable,
			markdown = markdown,
			ellipsizeStart = ellipsizeStart,
			linkClickHandler = linkClickHandler,
		)
	}

	init {
		val styledAttr = context.obtainStyledAttributes(attrs, R.styleable.Text, 0, 0)
		// The current value's id is the fallback, so a missing attribute goes through fromParams
		// and maps back to the same default.
		state = TextState.fromParams(styledAttr.getInt(R.styleable.Text_text_state, state.id))
		stateAlign = AlignState.fromParams(styledAttr.getInt(R.styleable.Text_text_align_state, stateAlign.id))
		stateIcon = IconState.fromParams(styledAttr.getInt(R.styleable.Text_text_icon_state, stateIcon.id))
		// A missing android:text yields null, which orEmpty turns into an empty string.
		text = styledAttr.getString(R.styleable.Text_android_text).orEmpty()
		color = styledAttr.getColor(R.styleable.Text_android_textColor, ContextCompat.getColor(context, R.color.color_black_solid))
		// Defaults to the text color that was just read, so links follow android:textColor unless
		// android:textColorLink is set.
		colorLink = styledAttr.getColor(R.styleable.Text_android_textColorLink, color)
		maxLines = styledAttr.getInt(R.styleable.Text_android_maxLines, 0)
		markdown = styledAttr.getBoolean(R.styleable.Text_use_markdown, false)

		// The TypedArray must be recycled, and only after every attribute has been read from it.
		styledAttr.recycle()
	}

	companion object
}
