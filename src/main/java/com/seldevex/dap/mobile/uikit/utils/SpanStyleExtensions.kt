/*
 * Converts Android Spanned text into a Compose AnnotatedString by mapping each supported span to a
 * SpanStyle over the same range. Bullet spans and unrecognised spans are dropped. URL spans become
 * "URL" string annotations that carry the caller's style. The setValue helpers set a Text or
 * ActiveButton and hide it when the value is empty.
 */
package com.seldevex.dap.mobile.uikit.utils

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.texts.Text

@Composable
fun Spanned.asSpan(
	fontSize: TextUnit,
	spanStyle: SpanStyle,
): AnnotatedString {
	return buildAnnotatedString {
		// The plain text is appended first, so every span offset read from the Spanned points at
		// the same characters in the builder.
		append(this@asSpan.toString())
		// `length` here is the builder's, which equals the Spanned's length only because the text
		// was appended above.
		getSpans(0, length, Any::class.java).filter {
			it !is BulletSpan
		}.forEach {
			val start = getSpanStart(it)
			val end = getSpanEnd(it)

			val style = when (it) {
				is RelativeSizeSpan -> it.spanStyle(fontSize = fontSize)
				is StyleSpan -> it.spanStyle()
				is UnderlineSpan -> it.spanStyle()
				is ForegroundColorSpan -> it.spanStyle()
				is StrikethroughSpan -> it.spanStyle()
				is SuperscriptSpan -> it.spanStyle()
				is SubscriptSpan -> it.spanStyle()
				is URLSpan -> {
					// Links keep their target as an annotation and get the supplied style
					addStringAnnotation(
						tag = "URL",
						annotation = it.url,
						start = start,
						end = end,
					)
					spanStyle
				}
				else -> null
			}
			// A null style leaves the range unstyled. This happens in the else branch or for a
			// StyleSpan with an unmapped style.
			style?.let { spanStyle -> addStyle(spanStyle, start, end) }
		}
	}
}

fun Text.setValue(value: String) {
	text = value
	// GONE rather than INVISIBLE, so an empty view takes no layout space.
	visibility = when {
		value.isNotEmpty() -> View.VISIBLE
		else -> View.GONE
	}
}

fun StyleSpan.spanStyle(): SpanStyle? {
	// Typeface.NORMAL and any other value give null, so the caller adds no style.
	return when (style) {
		Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
		Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
		Typeface.BOLD_ITALIC -> SpanStyle(
			fontWeight = FontWeight.Bold,
			fontStyle = FontStyle.Italic
		)
		else -> null
	}
}

fun RelativeSizeSpan.spanStyle(fontSize: TextUnit): SpanStyle {
	// The span's multiplier scales the value of the given base size, and the result is always
	// treated as sp.
	return SpanStyle(fontSize = (fontSize.value * sizeChange).sp)
}

fun SubscriptSpan.spanStyle(): SpanStyle {
	return SpanStyle(baselineShift = BaselineShift.Subscript)
}

fun SuperscriptSpan.spanStyle(): SpanStyle {
	return SpanStyle(baselineShift = BaselineShift.Superscript)
}

fun UnderlineSpan.spanStyle(): SpanStyle {
	return SpanStyle(textDecoration = TextDecoration.Underline)
}

fun ForegroundColorSpan.spanStyle(): SpanStyle {
	// foregroundColor is an ARGB int, which the Compose Color(Int) constructor reads directly.
	return SpanStyle(color = Color(foregroundColor))
}

fun StrikethroughSpan.spanStyle(): SpanStyle {
	return SpanStyle(textDecoration = TextDecoration.LineThrough)
}

/**
 * Follows the same show-or-hide rule as Text.setValue, but is visible only inside this module.
 */
internal fun ActiveButton.setValue(value: String) {
	text = value
	visibility = when {
		value.isNotEmpty() -> View.VISIBLE
		else -> View.GONE
	}
}
