/*
 * Gson-mapped paging query for a project's executors, filtered by type, an optional search query
 * and vacancy data, with page and size. hashCode is written by hand and folds every property in
 * declaration order, so it covers the same fields as the generated equals.
 */
package com.seldevex.dap.mobile.network.entity.project

import com.google.gson.annotations.SerializedName

 data class NetworkExecutors(
    @SerializedName("vacancySpecifications")
    var vacancySpecifications: NetworkProjectSpecifications? = null,
    @SerializedName("vacancyId")
    var vacancyId: Long? = null,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("query")
    var query: String? = null,
    @SerializedName("projectId")
    var projectId: Long = 0,
    @SerializedName("page")
    var page: Int = 0,
    @SerializedName("size")
    var size: Int = 0
) {

    /**
     * Starts at 0 and, for each element, multiplies the accumulator by 31 before adding its hash,
     * with nulls adding 0 and overflow wrapping. Example: with every other field hashing to 0,
     * page 1 and size 2 give 1*31+2 = 33.
     */
    override fun hashCode(): Int = arrayOf(
            vacancySpecifications,
            vacancyId,
            type,
            query,
            projectId,
            page,
            size
    ).fold(INITIAL_HASH_CODE) { acc, next ->
        acc * HASH_MULTIPLIER + (next?.hashCode() ?: 0)
    }

    private companion object {

        private const val INITIAL_HASH_CODE = 0

        private const val HASH_MULTIPLIER = 31
    }
}
