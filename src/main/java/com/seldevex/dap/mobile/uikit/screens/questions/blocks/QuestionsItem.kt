/*
 * Draws one tappable question row, with the title text on the left filling the spare width and a
 * vector image on the right. A tap anywhere in the row's content area passes the question's items
 * and eventName unchanged to navigationQuestions. The parent Questions block supplies that
 * callback, so all rows share one navigation handler.
 */
package com.seldevex.dap.mobile.uikit.screens.questions.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.screens.questions.data.QuestionItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun QuestionsItem(
    question: QuestionItem,
    navigationQuestions: (tutorialItems: List<TutorialItem>, eventName: String) -> Unit
) {
    // The bottom padding is applied before clickable, so that padding gap under each row is not
    // part of the touch target. fillMaxWidth makes the rest of the full width tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = ComposeConstants.Value16.value.dp
            )
            .clickable {
                // Both values come straight from the QuestionItem and are passed on without being
                // filtered or transformed.
                navigationQuestions.invoke(
                    question.items,
                    question.eventName
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text the width left after the image is measured, so a long title
        // wraps instead of pushing the image out. The text colour is read from resources through
        // the current context.
        TextContent(
            modifier = Modifier
                .weight(1f)
                .padding(end = ComposeConstants.Value16.value.dp),
            text = question.title,
            textState = TextState.Small,
            color = ContextCompat.getColor(LocalContext.current, R.color.color_black)
        )

        // The image keeps its intrinsic size. Because the row aligns to the top, the image lines
        // up with the first line of a wrapped title.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_input_arrow_next),
            contentDescription = ""
        )
    }
}
