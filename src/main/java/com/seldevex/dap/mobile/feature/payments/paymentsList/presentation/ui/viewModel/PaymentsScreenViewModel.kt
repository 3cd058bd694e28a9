/*
 * Holds the payments screen state in private MutableStateFlows and exposes read-only StateFlow
 * views of the item, segments, payments map, selected status and three loading flags. Each setter
 * writes its flow inside a coroutine launched on viewModelScope, so the value is applied on that
 * scope's dispatcher rather than directly in the caller. Loading starts true. setLoading(true)
 * empties the payments map, and setPayments stores new data and turns off all three loading flags
 * at once. clearData returns the screen to the loading state and drops the banner and banner info.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.data.PaymentsScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsBannerItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsInfoItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PaymentsScreenViewModel : ViewModel() {
    private val item = MutableStateFlow(PaymentsScreenViewModelItem())
    val itemState: StateFlow<PaymentsScreenViewModelItem> = item.asStateFlow()

    private val segment = MutableStateFlow(listOf<SegmentItem>())
    val segmentData: StateFlow<List<SegmentItem>> = segment.asStateFlow()

    private val banner = MutableStateFlow<PaymentsBannerItem?>(null)

    private val bannerInfo = MutableStateFlow<PaymentsInfoItem?>(null)

    private val payments = MutableStateFlow(mapOf<String, List<PaymentsItem>>())
    val paymentsState: StateFlow<Map<String, List<PaymentsItem>>> = payments.asStateFlow()

    /**
     * Stays at History until setItem supplies a different status.
     */
    private val paymentsSelected = MutableStateFlow(PaymentsStatus.History)
    val paymentsSelectedState: StateFlow<PaymentsStatus> = paymentsSelected.asStateFlow()

    private val subtitle = MutableStateFlow("")

    /**
     * True from construction, so the screen reports loading until the first setPayments call.
     */
    private val loading = MutableStateFlow(true)
    val loadingData: StateFlow<Boolean> = loading.asStateFlow()

    private val loadingTop = MutableStateFlow(false)
    val loadingTopData: StateFlow<Boolean> = loadingTop.asStateFlow()

    private val loadingBottom = MutableStateFlow(false)
    val loadingBottomData: StateFlow<Boolean> = loadingBottom.asStateFlow()

    fun setItem(
        item: PaymentsScreenViewModelItem,
        status: PaymentsStatus
    ) {
        viewModelScope.launch {
            this@PaymentsScreenViewModel.item.value = item
            paymentsSelected.value = status
            // An empty subtitle is skipped, so the previously set subtitle stays in place.
            // setSubtitle launches its own coroutine, so the subtitle is written after this block
            // finishes.
            if (item.subtitle.isNotEmpty()) {
                setSubtitle(item.subtitle)
            }
        }
    }

    fun setSegments(segment: List<SegmentItem>) {
        viewModelScope.launch {
            this@PaymentsScreenViewModel.segment.value = segment
        }
    }

    fun setSubtitle(subtitle: String) {
        viewModelScope.launch {
            this@PaymentsScreenViewModel.subtitle.value = subtitle
        }
    }

    fun setPayments(payments: Map<String, List<PaymentsItem>>) {
        viewModelScope.launch {
            this@PaymentsScreenViewModel.payments.value = payments
            // Because every loading flag is cleared here, delivering payments is enough to end a
            // full, top or bottom load.
            loading.value = false
            loadingTop.value = false
            loadingBottom.value = false
        }
    }

    fun setBanner(banner: PaymentsBannerItem?) {
        viewModelScope.launch {
            this@PaymentsScreenViewModel.banner.value = banner
        }
    }

    fun setBannerInfo(bannerInfo: PaymentsInfoItem?) {
        viewModelScope.launch {
            this@PaymentsScreenViewModel.bannerInfo.value = bannerInfo
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            // Starting a load empties the map so old payments are not shown. Passing false leaves
            // the current map as it is.
            if (loading) payments.value = mapOf()
            this@PaymentsScreenViewModel.loading.value = loading
        }
    }

    fun setLoadingTop(loadingTop: Boolean) {
        viewModelScope.launch {
            this@PaymentsScreenViewModel.loadingTop.value = loadingTop
        }
    }

    fun setLoadingBottom(loadingBottom: Boolean) {
        viewModelScope.launch {
            this@PaymentsScreenViewModel.loadingBottom.value = loadingBottom
        }
    }

    fun clearData() {
        // setLoading applies its change inside a launched coroutine, while the two banner flows
        // below are written directly on the calling thread.
        setLoading(true)
        banner.value = null
        bannerInfo.value = null
    }
}
