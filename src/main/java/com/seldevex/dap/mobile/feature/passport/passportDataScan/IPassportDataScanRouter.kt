package com.seldevex.dap.mobile.feature.passport.passportDataScan

/**
 * Ways out of the scan flow: back to BottomNav or to the scan description.
 */
interface IPassportDataScanRouter {

    /**
     * Переход назад к BottomNav.
     * */
    fun routBackBottomNav()

    /**
     * Переход к описанию перед сканированием паспорта.
     * */
    fun routPassportRegistrationScanDescription()
}
