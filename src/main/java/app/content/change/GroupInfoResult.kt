/*
 * Wraps a possibly null group together with its data source and an error flag.
 */
package app.content.change

import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.Group

data class GroupInfoResult(
        val typeResponse: DataSource,
        val group: Group?,
        val isError: Boolean
)
