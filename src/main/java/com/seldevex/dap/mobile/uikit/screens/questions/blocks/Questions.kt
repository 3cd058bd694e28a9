/*
 * Renders a list of questions as one white, rounded card, and renders nothing at all when the list
 * is empty. Each question becomes a QuestionsItem row that receives the same navigationQuestions
 * callback, so a tap on any row reports that question's tutorial items and event name to the
 * caller. The block keeps no state of its own and simply recomposes from the list it is given.
 */
package com.seldevex.dap.mobile.uikit.screens.questions.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.screens.questions.data.QuestionItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun Questions(
    questions: List<QuestionItem>,
    navigationQuestions: (tutorialItems: List<TutorialItem>, eventName: String) -> Unit
) {
    // Skipping the whole Box on an empty list means no blank padded card is shown.
    if (questions.isNotEmpty()) {
        // The outer padding comes before background in the modifier chain, so the top and side
        // margins stay outside the white rounded area instead of being painted.
        Box(
            modifier = Modifier
                .padding(top = ComposeConstants.Value8.value.dp)
                .padding(
                    start = ComposeConstants.Value16.value.dp,
                    end = ComposeConstants.Value16.value.dp
                )
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(ComposeConstants.Value4.value.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The Column adds only top and side insets. Each QuestionsItem adds its own bottom
            // padding, which also spaces the last row from the card's bottom edge.
            Column(
                modifier = Modifier
                    .padding(start = ComposeConstants.Value16.value.dp, end = ComposeConstants.Value16.value.dp)
                    .padding(top = ComposeConstants.Value16.value.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows appear in the same order as the list.
                questions.forEach { item ->
                    QuestionsItem(
                        question = item,
                        navigationQuestions = navigationQuestions
                    )
                }
            }
        }
    }
}
