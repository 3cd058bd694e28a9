/*
 * Holds a fixed set of composable lambdas that each render InviteModalSheetContent in one preset
 * situation, plus one lambda that draws an empty Box for a padding slot. Every content lambda
 * takes the same path: it builds its own InviteExecutorScreenViewModel, pushes a
 * CheckExecutorState and a CheckExecutorType into it (and, in some cases, an executor profile or a
 * timer text), builds an InviteSheetItem of texts by position, then passes the item, an empty
 * string, the view model and empty callbacks to the sheet content. The lambdas share no state,
 * since each creates its own view model. Only the padding lambda can be reached from outside the
 * object, through the getter at its end.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorType
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view.viewModel.InviteExecutorScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetProfileItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetState

// Fixed sample states of the invite sheet content, wired to no-op callbacks.
object `ComposableSingletons$InviteSheetKt` {
    /**
     * Receives the padding values but never reads them. It composes a Box with the bare Modifier
     * and TopStart alignment and an empty content block, so nothing is drawn inside it. This is
     * the value the getter at the end of the object returns.
     */
    private var lambda_951208312: @Composable (PaddingValues) -> Unit = {
        Box(
            Modifier,
            Alignment.TopStart
        ) {}
    }

    /**
     * Default case: a new view model is created each time this body runs, because it is built
     * without remember. Its state is set to Default and its executor type to Exist before the
     * content is called, so the content sees those values from its first composition.
     * InviteSheetItem takes its texts by position only, so each slot's meaning comes from the
     * parameter order of that class, and that order must be kept in step here. In this variant,
     * slot 3 holds the phone mask, slots 4, 5, 7 and 8 are null, slot 6 holds the phone-search
     * hint and slot 9 holds the ID-search hint. The remaining slots are the shared error, invite,
     * link and blocked texts, with close labels and nulls between them. The content gets the item,
     * an empty string and five empty callbacks. The last callback takes four arguments and ignores
     * them.
     */
    private var lambda_261411088: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.Default)
        state.setExecutorState(CheckExecutorType.Exist)
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            "+7 (___) - ___ - ____",
            null,
            null,
            "Для поиска исполнителя по номеру телефона нажмите на кнопку рядом с полем ввода",
            null,
            null,
            "Для поиска исполнителя по ID нажмите на кнопку рядом с полем ввода",
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть"
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * Same Default and Exist view model as the first variant, but the item takes a 26th argument,
     * InviteSheetState.Id, after the usual 25 texts. Compared with the Default variant, slot 3
     * (the mask) is null, and slots 7 and 8 now hold the ID field label and the ID search text.
     * The two hint texts also trade places: slot 6 holds the ID hint and slot 9 holds the phone
     * hint, which is the reverse of the first variant. Anyone adding a slot to InviteSheetItem has
     * to shift every positional list here, or texts will land in the wrong fields.
     */
    private var lambda_1029089045: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.Default)
        state.setExecutorState(CheckExecutorType.Exist)
        val appBarItem: InviteSheetState = InviteSheetState.Id
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            null,
            null,
            null,
            "Для поиска исполнителя по ID нажмите на кнопку рядом с полем ввода",
            "ID исполнителя",
            "Поиск по ID",
            "Для поиска исполнителя по номеру телефона нажмите на кнопку рядом с полем ввода",
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть",
            appBarItem
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * Mirrors the Id variant, with InviteSheetState.Phone as the 26th argument. Slot 3 is null,
     * slots 4 and 5 carry the phone field label and the phone search text, and slots 7 and 8 go
     * back to null. Slot 6 keeps the ID hint and slot 9 keeps the phone hint, in the same order as
     * the Id variant. The view model is still set to Default and Exist, so only the item's fields
     * and its trailing state tell this variant apart from the previous one.
     */
    private var lambda_1956711060: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.Default)
        state.setExecutorState(CheckExecutorType.Exist)
        val appBarState: InviteSheetState = InviteSheetState.Phone
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            null,
            "Телефон",
            "Поиск по номеру телефона",
            "Для поиска исполнителя по ID нажмите на кнопку рядом с полем ввода",
            null,
            null,
            "Для поиска исполнителя по номеру телефона нажмите на кнопку рядом с полем ввода",
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть",
            appBarState
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * Error case: the view model state is Error while the executor type stays Exist. In this
     * variant and every later one, slots 4 through 9 are all null, so no field labels, search
     * texts or hints are supplied. Only the phone mask in slot 3 and the shared message texts
     * remain. The item uses 25 arguments and no trailing InviteSheetState.
     */
    private var lambda_2057003447: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.Error)
        state.setExecutorState(CheckExecutorType.Exist)
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            "+7 (___) - ___ - ____",
            null,
            null,
            null,
            null,
            null,
            null,
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть"
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * Same as the Error variant, except that the state is ErrorConnection. The item's slot 13
     * already carries a no-connection message and slot 14 its close label, so the content receives
     * that text together with the matching state. The item list is an unchanged copy, so an edit
     * to the shared texts has to be repeated in each variant.
     */
    private var lambda_455748293: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.ErrorConnection)
        state.setExecutorState(CheckExecutorType.Exist)
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            "+7 (___) - ___ - ____",
            null,
            null,
            null,
            null,
            null,
            null,
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть"
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * Loading case: only the first setState argument differs from the two error variants. The
     * executor type stays Exist, and the item and callbacks are identical. Because the view model
     * is built fresh on each run of this body, any change the content makes to it does not survive
     * recomposition of this lambda.
     */
    private var lambda_617668587: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.Loading)
        state.setExecutorState(CheckExecutorType.Exist)
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            "+7 (___) - ___ - ____",
            null,
            null,
            null,
            null,
            null,
            null,
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть"
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * Found-executor case: the state is Executor and the type is Exist, and this is the only
     * variant that also calls setExecutor. It passes an InviteSheetProfileItem built from a
     * full-name string and the string "4.8". All three setters run before InviteModalSheetContent
     * is called, so the profile is present when the content first reads the view model. The item
     * is the shared 25-slot list with the mask in slot 3.
     */
    private var lambda_257280166: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.Executor)
        state.setExecutorState(CheckExecutorType.Exist)
        state.setExecutor(
            InviteSheetProfileItem(
                "Кузнецов Олег Андреевич",
                "4.8"
            )
        )
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            "+7 (___) - ___ - ____",
            null,
            null,
            null,
            null,
            null,
            null,
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть"
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * The state is Executor, as in the profile variant, but the executor type is NotExist and
     * setExecutor is never called. Whatever profile the content shows therefore comes from the
     * view model's own starting value. The item still carries the not-in-base text in slot 17 and
     * the send-link label in slot 19, alongside the other shared texts.
     */
    private var lambda_679552309: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.Executor)
        state.setExecutorState(CheckExecutorType.NotExist)
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            "+7 (___) - ___ - ____",
            null,
            null,
            null,
            null,
            null,
            null,
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть"
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * The state is Executor and the type is Blocked, again with no profile and no timer set. The
     * blocked message sits in slot 24 and its close label in slot 25. Note that the blocked text
     * in slot 24 ends with a trailing space, and this is kept as written in every variant.
     */
    private var lambda_1119174811: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.Executor)
        state.setExecutorState(CheckExecutorType.Blocked)
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            "+7 (___) - ___ - ____",
            null,
            null,
            null,
            null,
            null,
            null,
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть"
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * The only variant that uses ErrorUnavailable as the state and Unavailable as the type.
     * setTimer receives only the first sentence of the already-sent message, with no follow-up
     * sentence and no time value. In contrast, slot 20 of the item holds the full template ending
     * in the [time] placeholder. The timer is set before the content call, like the other setters.
     */
    private var lambda_832598785: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.ErrorUnavailable)
        state.setExecutorState(CheckExecutorType.Unavailable)
        state.setTimer("Вы уже отправили приглашение исполнителю по этому номеру телефона")
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            "+7 (___) - ___ - ____",
            null,
            null,
            null,
            null,
            null,
            null,
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть"
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * The state is Executor and the type is TaskTaken, with no timer or profile set. The
     * already-responded message is carried in slot 22 and its close label in slot 23. Apart from
     * the executor type, the setup matches the NotExist and Blocked variants exactly.
     */
    private var lambda_328246666: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.Executor)
        state.setExecutorState(CheckExecutorType.TaskTaken)
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            "+7 (___) - ___ - ____",
            null,
            null,
            null,
            null,
            null,
            null,
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть"
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * The state is Executor and the type is InvitationSent. setTimer receives the full
     * already-sent sentence with a concrete value in place of the [time] placeholder. For example,
     * slot 20 of the item ends in "[time]", while the timer text ends in "04:58". So the timer
     * value is already substituted before it reaches the view model, and nothing in this lambda
     * performs the replacement itself.
     */
    private var lambda_739319594: @Composable () -> Unit = {
        val state: InviteExecutorScreenViewModel = InviteExecutorScreenViewModel()
        state.setState(CheckExecutorState.Executor)
        state.setExecutorState(CheckExecutorType.InvitationSent)
        state.setTimer("Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через 04:58")
        val item: InviteSheetItem = InviteSheetItem(
            "Введите номер телефона исполнителя",
            "Мы отправим исполнителю приглашение на ваше задание",
            "+7 (___) - ___ - ____",
            null,
            null,
            null,
            null,
            null,
            null,
            "У нас временные технические неполадки. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Отсутствует Интернет-соединения. Попробуйте пригласить исполнителей позже.",
            "Закрыть",
            null,
            "Пригласить на задание",
            "Этого исполнителя нет в нашей базе. Мы можем отправить ему ссылку для установки приложения.",
            null,
            "Отправить ссылку",
            "Вы уже отправили приглашение исполнителю по этому номеру телефона. Повторить приглашение можно через [time]",
            "Закрыть",
            "Исполнитель с этим номером телефона уже откликнулся на ваше задание.",
            "Закрыть",
            "Исполнитель с этим номером телефона заблокирован. ",
            "Закрыть"
        )
        InviteModalSheetContent(
            item,
            "",
            state,
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            { _, _, _, _ -> }
        )
    }

    /**
     * The single public member of the object. It returns the current value of the padding lambda
     * field rather than building a new one, so every caller gets the same instance as long as the
     * field is not reassigned.
     */
    fun `getLambda$951208312$app_productionGoogleRelease`(): @Composable (PaddingValues) -> Unit {
        return lambda_951208312
    }
}
