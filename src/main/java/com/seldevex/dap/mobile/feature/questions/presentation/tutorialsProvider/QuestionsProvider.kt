package com.seldevex.dap.mobile.feature.questions.presentation.tutorialsProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.info.InstructionsResource
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.questions.domain.entity.Question
import com.seldevex.dap.mobile.feature.questions.presentation.ui.data.QuestionsScreenViewModelItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.CloseMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TitleMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

/**
 * Builds question and screen text from string resources through context, so every value follows
 * the context's locale at call time.
 */
class QuestionsProvider(private val context: Context) {

    private val resource = InstructionsResource()

    /**
     * Order is fixed: questions one to five in this sequence. Each call re-reads the strings and
     * returns new lists.
     */
    fun getLocalQuestions(): List<Question> = listOf(
        getQuestion1(),
        getQuestion2(),
        getQuestion3(),
        getQuestion4(),
        getQuestion5()
    )

    fun getScreenItem(role: UserRole) :QuestionsScreenViewModelItem =
        QuestionsScreenViewModelItem(
            title = getTitle(role),
            subtitle = getSubtitle(role),
            supportButtonText = getButton(role),
            deleteButtonText = resource.getDeleteButton(),
            text = getText(role),
            supportBlockTitle = resource.getSupportInfoText()
        )

    /**
     * The dialog title is taken from the first item. An empty list gives an empty title and an
     * empty questions list rather than failing. ticket is always false here.
     */
    fun tutorialItem(items: List<TutorialItem>): TutorialsData = TutorialsData(
        items = items,
        title = items.firstOrNull()?.title ?: "",
        button = context.getString(R.string.fragment_questions_support_chat),
        mode = TitleMode.ItemsTitle,
        closeMode = CloseMode.Close,
        routMode = RoutMode.HostController
    )

    /**
     * Only EXECUTOR gets the executor wording. Every other role, including any added later, falls
     * through to the default text.
     */
    fun getTitle(role: UserRole): String =
        when(role){
            UserRole.EXECUTOR -> resource.getTitleExecutor()
            else -> resource.getTitle()
        }

    /**
     * Same role split as getTitle: EXECUTOR or default.
     */
    fun getSubtitle(role: UserRole): String =
        when(role){
            UserRole.EXECUTOR -> resource.getSubtitleExecutor()
            else -> resource.getSubtitle()
        }

    /**
     * Same role split as getTitle: EXECUTOR or default.
     */
    fun getText(role: UserRole): String =
        when(role){
            UserRole.EXECUTOR -> resource.getTextExecutor()
            else -> resource.getText()
        }

    /**
     * Same role split as getTitle: EXECUTOR or default.
     */
    fun getButton(role: UserRole): String =
        when(role){
            UserRole.EXECUTOR -> resource.getSupportButtonExecutor()
            else -> resource.getSupportButton()
        }

    fun deleteItem(): DialogItem = resource.getDeleteDialog()

    fun deleteSnackbar(): String = resource.getSnackbarSuccess()

    /**
     * fullName is substituted into the format string. The resource must declare a matching
     * placeholder, or formatting throws or drops it.
     */
    fun messageSubject(userData: UserData): String = context.getString(R.string.support_view_model_default_message_from_user, userData.fullName)

    fun messageText(): String = context.getString(R.string.support_main_screen_deleteMessage)


    /**
     * Executor questions come from InstructionsResource, not from the context strings that
     * getLocalQuestions uses, so the two lists are built independently.
     */
    fun getExecutorLocalQuestions() : List<Question> = resource.getExecutorFnsInstructions()

    private fun getQuestion1(): Question {
        val title = context.getString(R.string.questions_provider_one_question_title)
        // The first step has no image. The other three each pair their text with a drawable.
        val instructions = listOf(
            TutorialItem(
                title          = context.getString(R.string.questions_provider_one_question_one_instruction_title),
                description    = context.getString(R.string.questions_provider_one_question_one_instruction_description)
            ),
            TutorialItem(
                title          = context.getString(R.string.questions_provider_one_question_two_instruction_title),
                description    = context.getString(R.string.questions_provider_one_question_two_instruction_description),
                resourceImage  = R.drawable.ic_one_question_two_instruction_image
            ),
            TutorialItem(
                title          = context.getString(R.string.questions_provider_one_question_three_instruction_title),
                description    = context.getString(R.string.questions_provider_one_question_three_instruction_description),
                resourceImage  = R.drawable.ic_one_question_three_instruction_image
            ),
            TutorialItem(
                title          = context.getString(R.string.questions_provider_one_question_four_instruction_title),
                description    = context.getString(R.string.questions_provider_one_question_four_instruction_description),
                resourceImage  = R.drawable.ic_one_question_four_instruction_image
            )
        )
        // Only title and instructions are set, so type and eventName stay empty.
        return Question(title = title, instructions = instructions)
    }

    private fun getQuestion2(): Question {
        val title = context.getString(R.string.questions_provider_two_question_title)
        val instructions = listOf(
            TutorialItem(
                title          = context.getString(R.string.questions_provider_two_question_one_instruction_title),
                description    = context.getString(R.string.questions_provider_two_question_one_instruction_description),
                resourceImage  = R.drawable.ic_two_question_one_instruction_image
            ),
            TutorialItem(
                title          = context.getString(R.string.questions_provider_two_question_two_instruction_title),
                description    = context.getString(R.string.questions_provider_two_question_two_instruction_description),
                resourceImage  = R.drawable.ic_two_question_two_instruction_image
            ),
            TutorialItem(
                title          = context.getString(R.string.questions_provider_two_question_three_instruction_title),
                description    = context.getString(R.string.questions_provider_two_question_three_instruction_description),
                resourceImage  = R.drawable.ic_two_question_three_instruction_image
            )
        )
        return Question(title = title, instructions = instructions)
    }

    private fun getQuestion3(): Question {
        val title = context.getString(R.string.questions_provider_three_question_title)
        // A single text-only step, so the tutorial dialog shows one page with no image.
        val instructions = listOf(
            TutorialItem(
                title       = context.getString(R.string.questions_provider_three_question_one_instruction_title),
                description = context.getString(R.string.questions_provider_three_question_one_instruction_description)
            )
        )
        return Question(title = title, instructions = instructions)
    }

    private fun getQuestion4(): Question {
        val title = context.getString(R.string.questions_provider_four_question_title)
        val instructions = listOf(
            TutorialItem(
                title         = context.getString(R.string.questions_provider_four_question_one_instruction_title),
                description   = context.getString(R.string.questions_provider_four_question_one_instruction_description),
                resourceImage = R.drawable.ic_four_question_one_instruction_image
            ),
            TutorialItem(
                title         = context.getString(R.string.questions_provider_four_question_two_instruction_title),
                description   = context.getString(R.string.questions_provider_four_question_two_instruction_description),
                resourceImage = R.drawable.ic_four_question_two_instruction_image
            ),
            TutorialItem(
                title         = context.getString(R.string.questions_provider_four_question_three_instruction_title),
                description   = context.getString(R.string.questions_provider_four_question_three_instruction_description),
                resourceImage = R.drawable.ic_four_question_three_instruction_image
            ),
            TutorialItem(
                title         = context.getString(R.string.questions_provider_four_question_four_instruction_title),
                description   = context.getString(R.string.questions_provider_four_question_four_instruction_description),
                resourceImage = R.drawable.ic_four_question_four_instruction_image
            )
        )
        return Question(title = title, instructions = instructions)
    }

    private fun getQuestion5(): Question {
        val title = context.getString(R.string.questions_provider_five_question_title)
        // Also a single text-only step, like question three.
        val instructions = listOf(
            TutorialItem(
                title       = context.getString(R.string.questions_provider_five_question_one_instruction_title),
                description = context.getString(R.string.questions_provider_five_question_one_instruction_description)
            )
        )
        return Question(title = title, instructions = instructions)
    }

}
