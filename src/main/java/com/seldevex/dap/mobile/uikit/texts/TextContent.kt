/*
 * Resolves the many parameter aliases into one value each, then turns the text into an
 * AnnotatedString with bold and link spans. It builds a TextStyle from the TextState scale and the
 * kit fonts and draws it with Compose Text, optionally after an icon in a Row. Links travel as
 * string annotations under one tag: buildLinks writes them, and they are read back to decide
 * whether the text takes touches and to find the link under a tap. The only state is the last
 * TextLayoutResult, stored by onTextLayout and read by the tap handler to turn a touch position
 * into a character offset.
 */
package com.seldevex.dap.mobile.uikit.texts

import android.text.util.Linkify
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.data.BoldStr
import com.seldevex.dap.mobile.uikit.texts.data.SpannableStr
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.texts.state.TypefaceState
import com.seldevex.dap.mobile.uikit.utils.FontManager

/**
 * Tag written by buildLinks and read by both the hasLinks check and the tap hit-test; all of them
 * must use this same value or links stop responding.
 */
private const val LINK_TAG = "link"

/**
 * The kit's text: style from [state], colour as a colour int, alignment from [alignState].
 * Callers across the app name the same inputs differently, so each input also answers to the
 * other names they use; the first non-null one wins. A maxLines of 0 or less means no limit.
 * Links (given in [links], or found by Linkify with [linksType]) are coloured with the link
 * colour and report their url to the link handler (the argument or [LocalLinkClickHandler]).
 */
@Composable
fun TextContent(
    modifier: Modifier = Modifier,
    state: TextState = TextState.Default,
    alignState: AlignState? = null,
    text: String? = null,
    color: Int? = null,
    textColor: Int? = null,
    maxLines: Int? = null,
    annotatedText: AnnotatedString? = null,
    links: List<String>? = null,
    linksType: Int? = null,
    colorLink: Int? = null,
    iconState: IconState? = null,
    softWrap: Boolean = true,
    minLines: Int = 1,
    markdown: Boolean = false,
    ellipsizeStart: Boolean = false,
    forceClickable: Boolean = false,
    isHtml: Boolean = false,
    isLinkText: Boolean = false,
    enableLinks: Boolean = false,
    linkUnderline: Boolean = false,
    onClick: (() -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    action: ((String) -> Unit)? = null,
    actionLong: ((String) -> Unit)? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    // Other names the callers use for the same inputs.
    viewModifier: Modifier? = null,
    modifierExternal: Modifier? = null,
    textModifier: Modifier? = null,
    textState: TextState? = null,
    style: TextState? = null,
    typeFieldOutput: TextState? = null,
    textStyle: TextState? = null,
    itemState: TextState? = null,
    textContentStyle: TextState? = null,
    textTheme: TextState? = null,
    mTextState: TextState? = null,
    textType: TextState? = null,
    stateText: TextState? = null,
    value: String? = null,
    content: String? = null,
    title: String? = null,
    textValue: String? = null,
    textString: String? = null,
    textContent: String? = null,
    textData: String? = null,
    message: String? = null,
    data: String? = null,
    string: String? = null,
    contentString: String? = null,
    apiText: String? = null,
    node: String? = null,
    annotatedContent: AnnotatedString? = null,
    contentHtml: AnnotatedString? = null,
    colorText: Int? = null,
    colorRes: Int? = null,
    textColorId: Int? = null,
    colorContent: Int? = null,
    colorMain: Int? = null,
    customColor: Int? = null,
    fontColor: Int? = null,
    colorId: Int? = null,
    colorValue: Int? = null,
    contentColor: Int? = null,
    colorInt: Int? = null,
    coloredText: Int? = null,
    hexColor: Int? = null,
    textHexColor: Int? = null,
    colorHex: Int? = null,
    linkColor: Int? = null,
    linkedFontColor: Int? = null,
    colorTextLink: Int? = null,
    highlightColor: Int? = null,
    colorTextHighlight: Int? = null,
    linksColor: Int? = null,
    hintTextColor: Int? = null,
    copyColor: Int? = null,
    textTintColor: Int? = null,
    textAlign: AlignState? = null,
    align: AlignState? = null,
    textAlignState: AlignState? = null,
    alignment: AlignState? = null,
    gravity: AlignState? = null,
    left: AlignState? = null,
    textAlignment: AlignState? = null,
    alignText: AlignState? = null,
    stateAlign: AlignState? = null,
    maxLine: Int? = null,
    lines: Int? = null,
    textMaxLines: Int? = null,
    expandedMaxLines: Int? = null,
    textSoftWrap: Boolean? = null,
    icon: IconState? = null,
    iconStart: IconState? = null,
    leadingIcon: IconState? = null,
    stateIcon: IconState? = null,
    linksItems: List<String>? = null,
    highlightLinks: List<String>? = null,
    onResult: ((String) -> Unit)? = null,
    linkClickHandler: ((String) -> Unit)? = null,
    copyActionTextHolder: ((String) -> Unit)? = null,
) {
    val context = LocalContext.current
    // The explicit state comes last, so any alias wins over it: state = H1 together with style =
    // Small renders Small.
    val textStateValue = textState ?: style ?: typeFieldOutput ?: textStyle ?: itemState ?: textContentStyle
        ?: textTheme ?: mTextState ?: textType ?: stateText ?: state
    // With every alias null the text is empty rather than absent, so a Text is still composed and
    // keeps its minLines height.
    val plain = text ?: value ?: content ?: title ?: textValue ?: textString ?: textContent ?: textData
        ?: message ?: data ?: string ?: contentString ?: apiText ?: node ?: ""
    // The hex aliases are folded into one value that ranks after every other colour name.
    val hex = hexColor ?: textHexColor ?: colorHex
    // Each candidate goes straight into Color(Int), so it has to be an ARGB colour value; only
    // when all are null is the kit's black read from resources.
    val colorValueInt = textColor ?: color ?: colorText ?: colorRes ?: textColorId ?: colorContent ?: colorMain
        ?: customColor ?: fontColor ?: colorId ?: colorValue ?: contentColor ?: colorInt ?: coloredText ?: hex
        ?: ContextCompat.getColor(context, R.color.color_black_solid)
    // Without a link colour of its own, links take the text colour, so they stand out only when
    // linkUnderline is set.
    val linkColorInt = colorLink ?: linkColor ?: linkedFontColor ?: colorTextLink ?: highlightColor
        ?: colorTextHighlight ?: linksColor ?: hintTextColor ?: copyColor ?: colorValueInt
    // alignState, the named parameter, ranks below all its aliases; Start is the fallback.
    val alignValue = textAlign ?: align ?: textAlignState ?: alignment ?: gravity ?: left ?: textAlignment
        ?: alignText ?: stateAlign ?: alignState ?: AlignState.Start
    // The first non-null alias is taken before the check, so maxLines = 0 with lines = 2 still
    // means no limit: 0 fails takeIf and becomes Int.MAX_VALUE. maxLines = null with lines = 2
    // gives 2.
    val lineLimit = (maxLines ?: maxLine ?: lines ?: textMaxLines ?: expandedMaxLines)
        ?.takeIf { it > 0 } ?: Int.MAX_VALUE
    // Undefined has no drawable, which later selects the plain text path without a Row.
    val iconValue = iconState ?: icon ?: iconStart ?: leadingIcon ?: stateIcon ?: IconState.Undefined
    // action is the last resort for links, after the composition-local handler, so it receives a
    // link's url only when no other handler is in reach; on a tap outside links it gets the whole
    // text instead.
    val linkHandler = onLinkClick ?: onResult ?: linkClickHandler ?: copyActionTextHolder
        ?: LocalLinkClickHandler.current ?: action
    val linkList = links ?: linksItems ?: highlightLinks ?: emptyList()

    // A **…** segment is drawn in the bold face, without its marks
    val source = BoldStr.getBold(plain.let { if (isHtml) HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString() else it })
    // A non-empty annotated input is drawn as given, so bold marks, the links and Linkify are not
    // applied to it. Otherwise the text is built here; HTML was already flattened to plain text
    // above, so its own formatting is gone. An explicit linksType wins even when 0. Without it,
    // Linkify.ALL runs when enableLinks, markdown or copyActionTextHolder is set, and 0 skips
    // Linkify otherwise.
    val annotated = (annotatedText ?: annotatedContent ?: contentHtml)?.takeIf { it.isNotEmpty() }
        ?: buildLinks(
            text = source.text,
            bolds = source.bolds,
            boldStyle = SpanStyle(fontFamily = FontFamily(Typeface(FontManager.getBold(context) ?: android.graphics.Typeface.DEFAULT_BOLD))),
            links = linkList,
            linksType = linksType ?: if (enableLinks || markdown || copyActionTextHolder != null) Linkify.ALL else 0,
            wholeLink = isLinkText,
            style = SpanStyle(
                color = Color(linkColorInt),
                textDecoration = if (linkUnderline) TextDecoration.Underline else null
            )
        )

    // A missing kit font falls back to the platform bold face for Bold and to the default face for
    // Regular and Medium.
    val typeface = when (textStateValue.typeface) {
        TypefaceState.Regular -> FontManager.getRegular(context) ?: android.graphics.Typeface.DEFAULT
        TypefaceState.Medium -> FontManager.getMedium(context) ?: android.graphics.Typeface.DEFAULT
        TypefaceState.Bold -> FontManager.getBold(context) ?: android.graphics.Typeface.DEFAULT_BOLD
    }
    // The base colour covers the whole text; link and bold spans from the annotated string lay
    // their own colour or font over it.
    val textStyleValue = TextStyle(
        color = Color(colorValueInt),
        fontSize = textStateValue.size,
        lineHeight = textStateValue.lineHeight,
        fontFamily = FontFamily(Typeface(typeface)),
        letterSpacing = 0.sp,
        textAlign = alignValue.align,
    )
    // Holds the latest layout, written in onTextLayout. Before the first layout it is null, so a
    // tap then finds no link and falls through to onClick or action.
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Looks for a link annotation over the whole text; an annotated input without this tag counts
    // as having none.
    val hasLinks = annotated.getStringAnnotations(LINK_TAG, 0, annotated.length).isNotEmpty()
    // Text always passes a long-click action (a no-op until set): only a tap action makes the text take touches
    val clickable = onClick != null || action != null || forceClickable || (hasLinks && linkHandler != null)
    val textModifierValue = if (clickable) {
        // Keyed on the text and the listed handlers, so the gesture detector restarts when any of
        // them changes.
        Modifier.pointerInput(annotated, onClick, linkHandler, actionLong) {
            // A long press hands the whole displayed text to actionLong, not the link under the
            // finger.
            detectTapGestures(
                onLongPress = { actionLong?.invoke(annotated.text) },
                onTap = { offset ->
                    val link = layout.value?.getOffsetForPosition(offset)?.let { position ->
                        annotated.getStringAnnotations(LINK_TAG, position, position).firstOrNull()?.item
                    }
                    when {
                        // A tap on a link with a handler sends its url; otherwise onClick runs,
                        // then action with the whole text. Example: forceClickable with no
                        // handlers at all takes the tap and does nothing.
                        link != null && linkHandler != null -> linkHandler(link)
                        onClick != null -> onClick()
                        else -> action?.invoke(annotated.text)
                    }
                }
            )
        }
    } else Modifier

    // The outer modifier goes on the Row when an icon is shown, else straight on the Text.
    val outer = viewModifier ?: modifierExternal ?: textModifier ?: modifier
    val drawable = iconValue.icon
    // The gesture modifier is always chained after the given one, so taps on the icon never reach
    // it. Overflow clips only when there is no line limit and ellipsizeStart is off; setting
    // ellipsizeStart alone still selects Ellipsis.
    val textView: @Composable (Modifier) -> Unit = { mod ->
        Text(
            text = annotated,
            modifier = mod.then(textModifierValue),
            style = textStyleValue,
            maxLines = lineLimit,
            minLines = minLines,
            softWrap = textSoftWrap ?: softWrap,
            overflow = if (lineLimit == Int.MAX_VALUE && !ellipsizeStart) TextOverflow.Clip else TextOverflow.Ellipsis,
            onTextLayout = {
                layout.value = it
                onTextLayout?.invoke(it)
            }
        )
    }
    if (drawable == null) {
        textView(outer)
    } else {
        Row(
            modifier = outer,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = if (iconValue.top) Alignment.Top else Alignment.CenterVertically
        ) {
            // Without textTintColor the tint is Color.Unspecified, which applies no tint, so the
            // drawable keeps its own colours. The icon is iconValue.size dp square with a 4dp gap
            // before the text.
            Icon(
                painter = painterResource(id = drawable),
                contentDescription = null,
                tint = textTintColor?.let { Color(it) } ?: Color.Unspecified,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(iconValue.size.dp)
            )
            // The Row already carries the outer modifier, so the text gets a bare one.
            textView(Modifier)
        }
    }
}

/**
 * Marks each link of [text] with a url annotation and [style]: the given [links] where they
 * occur, the ones Linkify finds for [linksType], or the whole text when [wholeLink] is set.
 * The [bolds] ranges take [boldStyle].
 */
private fun buildLinks(
    text: String,
    bolds: List<Pair<Int, Int>>,
    boldStyle: SpanStyle,
    links: List<String>,
    linksType: Int,
    wholeLink: Boolean,
    style: SpanStyle,
): AnnotatedString = buildAnnotatedString {
    // The bold ranges index into this text, which has already lost its ** marks.
    append(text)
    bolds.forEach { addStyle(boldStyle, it.first, it.second) }
    // The whole-text case styles and annotates everything with the first given link, or the text
    // itself, as url, then returns, skipping both other passes; empty text skips this case.
    if (wholeLink && text.isNotEmpty()) {
        addStyle(style, 0, text.length)
        addStringAnnotation(LINK_TAG, links.firstOrNull() ?: text, 0, text.length)
        return@buildAnnotatedString
    }
    // Empty links are dropped because indexOf of an empty string matches at the search start, so
    // the loop below would never advance.
    links.filter { it.isNotEmpty() }.forEach { link ->
        var start = text.indexOf(link)
        while (start >= 0) {
            addStyle(style, start, start + link.length)
            addStringAnnotation(LINK_TAG, link, start, start + link.length)
            // The search resumes after the match, so matches never overlap: link "aa" in "aaa"
            // marks only 0..2, while "ab" in "ab ab" marks 0..2 and 3..5.
            start = text.indexOf(link, start + link.length)
        }
    }
    // Linkify ranges from SpannableStr are added on top of the given links, so one range can carry
    // two link annotations.
    if (linksType != 0 && text.isNotEmpty()) {
        SpannableStr.getLinkInfos(text, linksType).forEach { info ->
            addStyle(style, info.start, info.end)
            addStringAnnotation(LINK_TAG, info.url, info.start, info.end)
        }
    }
}
