/*
 * Wraps a result with its origin, an error flag and a more-data flag.
 */
package jp.syvemex.app.domain.model

data class ResponseFrom<T>(
    var type: DataSource? = null,
    var data: T? = null,
    var isError: Boolean = false,
    var hasMoreData: Boolean = false
)
