/*
 * Holds ready-made composable lambdas for the main common screen. Two of them stack shimmer blocks
 * into a loading layout, and the rest each fill a MainCommonScreenViewModel by hand and render
 * MainCommonScreen from it. Every screen lambda follows the same order: construct the view model,
 * assign its item of section titles, assign whichever lists, address or widget the case needs,
 * then call MainCommonScreen with that view model and a fixed run of empty callbacks. The cases
 * differ only in which fields they fill, so together they cover the screen from titles alone up to
 * every section filled. No state is shared between lambdas, because each one builds its own view
 * model and lists.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui

import android.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.data.MainCommonScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.viewModel.MainCommonScreenViewModel
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.block.data.BrandFilterItem
import com.seldevex.dap.mobile.uikit.block.data.CategoryFilterItem
import com.seldevex.dap.mobile.uikit.block.data.MallFilterItem
import com.seldevex.dap.mobile.uikit.block.data.OfferRecommenderFilterItem
import com.seldevex.dap.mobile.uikit.block.data.OfferSeenFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainCategoriesShimmerContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainCommonButtonShimmerContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainCommonQuestionShimmerContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainFiltersShimmerContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainStoriesShimmerContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainStoriesWidgetShimmerContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainWidgetShimmerContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem

/**
 * Each composable is stored as a val, so every read of a property returns the same lambda instance
 * rather than a new one. The ClassName suppression only silences the naming inspection for the
 * backtick object name.
 */
@Suppress("ClassName")
internal object `ComposableSingletons$MainCommonScreenKt` {
  /**
   * An empty composable body, so invoking it emits no UI at all.
   */
  internal val `lambda$-1889331710`: @Composable () -> Unit = {
  }

  /**
   * Loading layout with five shimmer blocks stacked from the top and aligned to the start edge.
   * Column places its children in call order, so the order of the calls below is the order of the
   * sections on screen.
   */
  internal val `lambda$-754248789`: @Composable () -> Unit = {
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          // Stories come first in this variant. The variant below swaps this for a widget shimmer
          // followed by a stories-widget shimmer.
          MainStoriesShimmerContent()
          MainFiltersShimmerContent()
          MainCategoriesShimmerContent()
          // The question and button shimmers close both loading layouts in the same order, so a
          // change to one column's tail usually needs the same change in the other.
          MainCommonQuestionShimmerContent()
          MainCommonButtonShimmerContent()
        }
  }

  /**
   * Six-block loading layout. It differs from the one above only in its first two calls: here a
   * widget shimmer and a stories-widget shimmer come first. The filters, categories, question and
   * button shimmers follow in the same order.
   */
  internal val `lambda$-806919289`: @Composable () -> Unit = {
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          // The widget shimmer sits above everything else in this column, so it takes the top slot
          // before the stories row.
          MainWidgetShimmerContent()
          MainStoriesWidgetShimmerContent()
          MainFiltersShimmerContent()
          MainCategoriesShimmerContent()
          MainCommonQuestionShimmerContent()
          MainCommonButtonShimmerContent()
        }
  }

  /**
   * View model with only the eight base titles, then setLoading(true, false). The view model is
   * created in the lambda body without remember, so each run of this lambda starts from a new
   * instance with exactly these values. The 32 callbacks after it are positional: 25 are empty
   * lambdas and 7 take two ignored parameters. If a parameter of MainCommonScreen is added,
   * removed or reordered, every call in this object has to change to match.
   */
  private val `lambda$-1098551024`: @Composable () -> Unit = {
              val viewModel = MainCommonScreenViewModel()
              val item = MainCommonScreenViewModelItem(
                  titleName = "Категории",
                  titleCategory = "Все",
                  titleQuestion = "Есть вопросы?",
                  description = "Вы всегда можете обратиться в наш чат поддержки",
                  questionName = "Задать вопрос",
                  questionBottomName = "Позвонить координатору",
                  questionWorkTime = "Каждый день с 8:00 до 20:00",
                  taskCall = "Посмотреть все задания",
              )
              viewModel.item = item
              viewModel.setLoading(true, false)
              MainCommonScreen(viewModel, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {},
                  {}, {}, {}, {}, {}, { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {},
                  { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {}, {}, {}, {}, {}, {})
  }

  /**
   * Same titles as the case above, but the setLoading arguments are swapped to (false, true).
   * Comparing the two shows the effect of each flag on its own. Every optional title in the item,
   * such as brand, task, mall, action and bonus, is left at its default.
   */
  private val `lambda$1667996980`: @Composable () -> Unit = {
              val viewModel = MainCommonScreenViewModel()
              val item = MainCommonScreenViewModelItem(
                  titleName = "Категории",
                  titleCategory = "Все",
                  titleQuestion = "Есть вопросы?",
                  description = "Вы всегда можете обратиться в наш чат поддержки",
                  questionName = "Задать вопрос",
                  questionBottomName = "Позвонить координатору",
                  questionWorkTime = "Каждый день с 8:00 до 20:00",
                  taskCall = "Посмотреть все задания",
              )
              viewModel.item = item
              viewModel.setLoading(false, true)
              MainCommonScreen(viewModel, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {},
                  {}, {}, {}, {}, {}, { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {},
                  { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {}, {}, {}, {}, {}, {})
  }

  /**
   * Fullest case. The item adds titles for brands, tasks, seen offers, malls and actions. The data
   * covers every section: two default StoryItems through setStories, which is a method call unlike
   * the other property assignments, plus an address, four quick filters, four categories, two
   * equal recommended offers, three equal seen offers, three actions, three malls, two brands and
   * a document widget. The second category omits iconRes, and the third action omits fifthText, so
   * both of those fall back to their defaults. Actions pass statusColor as a color resource id but
   * bonus as a hex string. There is no setLoading call, so loading state stays at whatever the
   * constructor gives.
   */
  private val `lambda$-1702180693`: @Composable () -> Unit = {
              val viewModel = MainCommonScreenViewModel()
              val item = MainCommonScreenViewModelItem(
                  titleName = "Категории",
                  titleCategory = "Все",
                  titleQuestion = "Есть вопросы?",
                  description = "Вы всегда можете обратиться в наш чат поддержки",
                  questionName = "Задать вопрос",
                  questionBottomName = "Позвонить координатору",
                  questionWorkTime = "Каждый день с 8:00 до 20:00",
                  taskCall = "Посмотреть все задания",
                  titleBrandName = "Бренды",
                  titleBrandAll = "Все",
                  titleTaskName = "\ud83d\udd25 Задания для вас",
                  titleTaskAll = "\u0412c\u0435",
                  titleTaskSeenName = "Вы смотрели",
                  titleTaskSeenAll = "Все",
                  titleTaskMallName = "Задания в ТЦ",
                  titleTaskMallAll = "Все",
                  titleTaskActionName = "Акции",
                  titleTaskActionAll = "Все",
              )
              viewModel.item = item
              val stories = listOf(StoryItem(), StoryItem())
              viewModel.setStories(stories)
              val address = "г. Примерный, ул. Тестовая, д. 1"
              viewModel.address = address
              val filters = listOf(QuickFilterItem(title = "Повышенная ставка", iconRes = R.drawable.bxs_filter_increase), QuickFilterItem(title = "Задания с бонусами", iconRes = R.drawable.bxs_filter_bonus), QuickFilterItem(title = "Задания рядом с вами", iconRes = R.drawable.bxs_filter_near), QuickFilterItem(title = "Избранное", iconRes = R.drawable.bxs_filter_favorite))
              viewModel.filters = filters
              val categories = listOf(CategoryFilterItem(title = "Работник торгового зала", iconRes = R.drawable.bxs_filter_increase), CategoryFilterItem(title = "Сборщик заказов"), CategoryFilterItem(title = "Автокурьер", iconRes = R.drawable.bxs_filter_favorite), CategoryFilterItem(title = "Автокурьер", iconRes = R.drawable.bxs_filter_favorite))
              viewModel.categories = categories
              val offersRecommender = listOf(OfferRecommenderFilterItem(date = "19 февраля, среда (завтра)", time = "с 12:00 до 20:00 (8 часов)", shopName = "Пятерочка", title = "Работник торгового зала", salary = "до 340 ₽ за час", address = "Октябрьской Революции, 64"), OfferRecommenderFilterItem(date = "19 февраля, среда (завтра)", time = "с 12:00 до 20:00 (8 часов)", shopName = "Пятерочка", title = "Работник торгового зала", salary = "до 340 ₽ за час", address = "Октябрьской Революции, 64"))
              viewModel.offersRecommender = offersRecommender
              val offersSeen = listOf(OfferSeenFilterItem(title = "Работник торгового зала", salary = "до 340 ₽ за час"), OfferSeenFilterItem(title = "Работник торгового зала", salary = "до 340 ₽ за час"), OfferSeenFilterItem(title = "Работник торгового зала", salary = "до 340 ₽ за час"))
              viewModel.offersSeen = offersSeen
              val actions = listOf(ActionViewItem(statusColor = R.color.color_green, firstText = "Активная", secondText = "21.06.2024", thirdText = "Получи", fourthText = "500 ₽", fifthText = "за друга", bonus = "#FF6B00"), ActionViewItem(statusColor = R.color.color_green, firstText = "Активная", secondText = "21.06.2024", thirdText = "Ну очень", fourthText = "Большой", fifthText = "бонус", bonus = "#4ABA05"), ActionViewItem(statusColor = R.color.color_green, firstText = "Активная", secondText = "21.06.2024", thirdText = "Бонус", fourthText = "до 3 500 ₽", bonus = "#5BC3F5"))
              viewModel.actions = actions
              val malls = listOf(MallFilterItem(name = "Авиапарк", address = "Ходынский бул., 4"), MallFilterItem(name = "Метрополис", address = "Ленинградское ш., 16А, стр. 4"), MallFilterItem(name = "Мозаика", address = "7-я Кожуховская ул., 9"))
              viewModel.malls = malls
              val brands = listOf(BrandFilterItem(iconRes = R.drawable.bxs_filter_increase), BrandFilterItem(iconRes = R.drawable.bxs_filter_favorite))
              viewModel.brands = brands
              val widget = WidgetItem.WidgetDocumentItem(title = "\u26a0\ufe0f Добавьте паспорт", description = "Паспорт необходим для подтверждения личности. Без него нельзя взять задание.", buttonText = "Добавить")
              viewModel.widget = widget
              MainCommonScreen(viewModel, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {},
                  {}, {}, {}, {}, {}, { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {},
                  { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {}, {}, {}, {}, {}, {})
  }

  /**
   * Base titles only, plus stories, six quick filters and five categories. The fifth and sixth
   * filters repeat the third and fourth, and the fourth and fifth categories repeat the second and
   * third. It also sets the document widget. Address, offers, actions, malls, brands and bonuses
   * are never assigned, so they keep the view model's defaults.
   */
  private val `lambda$-356983246`: @Composable () -> Unit = {
              val viewModel = MainCommonScreenViewModel()
              val item = MainCommonScreenViewModelItem(
                  titleName = "Категории",
                  titleCategory = "Все",
                  titleQuestion = "Есть вопросы?",
                  description = "Вы всегда можете обратиться в наш чат поддержки",
                  questionName = "Задать вопрос",
                  questionBottomName = "Позвонить координатору",
                  questionWorkTime = "Каждый день с 8:00 до 20:00",
                  taskCall = "Посмотреть все задания",
              )
              viewModel.item = item
              val stories = listOf(StoryItem(), StoryItem())
              viewModel.setStories(stories)
              val filters = listOf(QuickFilterItem(title = "Повышенная ставка", iconRes = R.drawable.bxs_filter_increase), QuickFilterItem(title = "Задания с бонусами", iconRes = R.drawable.bxs_filter_bonus), QuickFilterItem(title = "Задания рядом с вами", iconRes = R.drawable.bxs_filter_near), QuickFilterItem(title = "Избранное", iconRes = R.drawable.bxs_filter_favorite), QuickFilterItem(title = "Задания рядом с вами", iconRes = R.drawable.bxs_filter_near), QuickFilterItem(title = "Избранное", iconRes = R.drawable.bxs_filter_favorite))
              viewModel.filters = filters
              val categories = listOf(CategoryFilterItem(title = "Работник торгового зала", iconRes = R.drawable.bxs_filter_increase), CategoryFilterItem(title = "Сборщик заказов"), CategoryFilterItem(title = "Автокурьер", iconRes = R.drawable.bxs_filter_favorite), CategoryFilterItem(title = "Сборщик заказов"), CategoryFilterItem(title = "Автокурьер", iconRes = R.drawable.bxs_filter_favorite))
              viewModel.categories = categories
              val widget = WidgetItem.WidgetDocumentItem(title = "\u26a0\ufe0f Добавьте паспорт", description = "Паспорт необходим для подтверждения личности. Без него нельзя взять задание.", buttonText = "Добавить")
              viewModel.widget = widget
              MainCommonScreen(viewModel, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {},
                  {}, {}, {}, {}, {}, { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {},
                  { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {}, {}, {}, {}, {}, {})
  }

  /**
   * Sets an address and the brand titles but never assigns a brands list, so the brand section
   * gets its heading text while its items keep their default value. The stories, filters and
   * categories match the case above, and there is no widget.
   */
  private val `lambda$-1002409916`: @Composable () -> Unit = {
              val viewModel = MainCommonScreenViewModel()
              val item = MainCommonScreenViewModelItem(
                  titleName = "Категории",
                  titleCategory = "Все",
                  titleQuestion = "Есть вопросы?",
                  description = "Вы всегда можете обратиться в наш чат поддержки",
                  questionName = "Задать вопрос",
                  questionBottomName = "Позвонить координатору",
                  questionWorkTime = "Каждый день с 8:00 до 20:00",
                  taskCall = "Посмотреть все задания",
                  titleBrandName = "Бренды",
                  titleBrandAll = "Все",
              )
              viewModel.item = item
              val address = "г. Примерный, ул. Тестовая, д. 1"
              viewModel.address = address
              val stories = listOf(StoryItem(), StoryItem())
              viewModel.setStories(stories)
              val filters = listOf(QuickFilterItem(title = "Повышенная ставка", iconRes = R.drawable.bxs_filter_increase), QuickFilterItem(title = "Задания с бонусами", iconRes = R.drawable.bxs_filter_bonus), QuickFilterItem(title = "Задания рядом с вами", iconRes = R.drawable.bxs_filter_near), QuickFilterItem(title = "Избранное", iconRes = R.drawable.bxs_filter_favorite), QuickFilterItem(title = "Задания рядом с вами", iconRes = R.drawable.bxs_filter_near), QuickFilterItem(title = "Избранное", iconRes = R.drawable.bxs_filter_favorite))
              viewModel.filters = filters
              val categories = listOf(CategoryFilterItem(title = "Работник торгового зала", iconRes = R.drawable.bxs_filter_increase), CategoryFilterItem(title = "Сборщик заказов"), CategoryFilterItem(title = "Автокурьер", iconRes = R.drawable.bxs_filter_favorite), CategoryFilterItem(title = "Сборщик заказов"), CategoryFilterItem(title = "Автокурьер", iconRes = R.drawable.bxs_filter_favorite))
              viewModel.categories = categories
              MainCommonScreen(viewModel, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {},
                  {}, {}, {}, {}, {}, { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {},
                  { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {}, {}, {}, {}, {}, {})
  }

  /**
   * Smallest filled case, with base titles, six quick filters and five categories and nothing
   * else. There are no stories, address, widget or extra titles, so every other section keeps its
   * default value.
   */
  private val `lambda$1158153547`: @Composable () -> Unit = {
              val viewModel = MainCommonScreenViewModel()
              val item = MainCommonScreenViewModelItem(
                  titleName = "Категории",
                  titleCategory = "Все",
                  titleQuestion = "Есть вопросы?",
                  description = "Вы всегда можете обратиться в наш чат поддержки",
                  questionName = "Задать вопрос",
                  questionBottomName = "Позвонить координатору",
                  questionWorkTime = "Каждый день с 8:00 до 20:00",
                  taskCall = "Посмотреть все задания",
              )
              viewModel.item = item
              val filters = listOf(QuickFilterItem(title = "Повышенная ставка", iconRes = R.drawable.bxs_filter_increase), QuickFilterItem(title = "Задания с бонусами", iconRes = R.drawable.bxs_filter_bonus), QuickFilterItem(title = "Задания рядом с вами", iconRes = R.drawable.bxs_filter_near), QuickFilterItem(title = "Избранное", iconRes = R.drawable.bxs_filter_favorite), QuickFilterItem(title = "Задания рядом с вами", iconRes = R.drawable.bxs_filter_near), QuickFilterItem(title = "Избранное", iconRes = R.drawable.bxs_filter_favorite))
              viewModel.filters = filters
              val categories = listOf(CategoryFilterItem(title = "Работник торгового зала", iconRes = R.drawable.bxs_filter_increase), CategoryFilterItem(title = "Сборщик заказов"), CategoryFilterItem(title = "Автокурьер", iconRes = R.drawable.bxs_filter_favorite), CategoryFilterItem(title = "Сборщик заказов"), CategoryFilterItem(title = "Автокурьер", iconRes = R.drawable.bxs_filter_favorite))
              viewModel.categories = categories
              MainCommonScreen(viewModel, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {},
                  {}, {}, {}, {}, {}, { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {},
                  { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {}, {}, {}, {}, {}, {})
  }

  /**
   * Adds the bonus titles and two BonusViewItem cards to the filters and categories. The colors
   * come from android.graphics.Color, so they are packed ARGB Ints rather than Compose colors.
   * parseColor gives a six-digit string full alpha, so "#1082B8" becomes 0xFF1082B8. A malformed
   * string throws IllegalArgumentException at the moment this lambda runs. The two cards cover
   * BonusState.Empty and BonusState.Part and both use itemHeight 0.4f. Because the arguments are
   * named, the second card can list itemHeight before typeStateBonus.
   */
  private val `lambda$700720708`: @Composable () -> Unit = {
              val viewModel = MainCommonScreenViewModel()
              val item = MainCommonScreenViewModelItem(
                  titleName = "Категории",
                  titleCategory = "Все",
                  titleQuestion = "Есть вопросы?",
                  description = "Вы всегда можете обратиться в наш чат поддержки",
                  questionName = "Задать вопрос",
                  questionBottomName = "Позвонить координатору",
                  questionWorkTime = "Каждый день с 8:00 до 20:00",
                  taskCall = "Посмотреть все задания",
                  titleBonusName = "Ваш персональный бонус",
                  titleBonusCategory = "Все",
              )
              viewModel.item = item
              val filters = listOf(QuickFilterItem(title = "Повышенная ставка", iconRes = R.drawable.bxs_filter_increase), QuickFilterItem(title = "Задания с бонусами", iconRes = R.drawable.bxs_filter_bonus), QuickFilterItem(title = "Задания рядом с вами", iconRes = R.drawable.bxs_filter_near), QuickFilterItem(title = "Избранное", iconRes = R.drawable.bxs_filter_favorite), QuickFilterItem(title = "Задания рядом с вами", iconRes = R.drawable.bxs_filter_near), QuickFilterItem(title = "Избранное", iconRes = R.drawable.bxs_filter_favorite))
              viewModel.filters = filters
              val categories = listOf(CategoryFilterItem(title = "Работник торгового зала", iconRes = R.drawable.bxs_filter_increase), CategoryFilterItem(title = "Сборщик заказов"), CategoryFilterItem(title = "Автокурьер", iconRes = R.drawable.bxs_filter_favorite), CategoryFilterItem(title = "Сборщик заказов"), CategoryFilterItem(title = "Автокурьер", iconRes = R.drawable.bxs_filter_favorite))
              viewModel.categories = categories
              val bonuses = listOf(BonusViewItem(backgroundColor = Color.parseColor("#1082B8"), firstTextColor = Color.parseColor("#7CCFF7"), secondTextColor = Color.parseColor("#222222"), header = "30 дней", title = "Получите дополнительно", description = "за задания Курьером", salary = "100 000 ₽", typeBonus = "1 из 2", conditionText = "Условия участия", typeStateBonus = BonusState.Empty, itemHeight = 0.4f), BonusViewItem(backgroundColor = Color.parseColor("#222222"), firstTextColor = Color.parseColor("#8131B0"), secondTextColor = Color.WHITE, header = "30 дней", title = "Получите дополнительно", description = "за задания разнорабочим или курьером в Пятерочке", salary = "100 000 ₽", typeBonus = "1 из 2", conditionText = "Условия участия", itemHeight = 0.4f, typeStateBonus = BonusState.Part))
              viewModel.bonuses = bonuses
              MainCommonScreen(viewModel, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {},
                  {}, {}, {}, {}, {}, { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {},
                  { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {}, {}, {}, {}, {}, {})
  }
}
