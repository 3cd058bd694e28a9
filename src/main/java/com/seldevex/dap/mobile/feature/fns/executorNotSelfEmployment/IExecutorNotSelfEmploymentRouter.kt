package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment

interface IExecutorNotSelfEmploymentRouter {

    // Отправка на экран myTax
    fun routMyTax()

    // Перехода на экран с инструкцией к самозанятости
    fun routSelfEmploymentTutorial(link: String)

    fun routBack()

    fun routSupportBottomNav()

    /**
     * Receives the link unchanged from the interactor.
     */
    fun routCopyLink(link: String)
}
