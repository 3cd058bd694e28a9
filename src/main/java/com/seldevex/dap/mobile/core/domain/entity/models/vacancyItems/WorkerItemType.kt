/*
 * Lists ten item kinds: five HEADER_ constants and five WORKER_ constants, four of whose suffixes
 * match pairwise.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

enum class WorkerItemType {
    HEADER_EMPTY,
    HEADER_NEED_CONFIRM,
    HEADER_CONFIRM,
    HEADER_NOT_COMPLETE,
    HEADER_INVITED,
    WORKER_EMPTY,
    WORKER_NEED_CONFIRM,
    WORKER_CONFIRM,
    WORKER,
    WORKER_INVITED
}
