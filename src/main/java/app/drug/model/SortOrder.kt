/*
 * Serializable pair of a nullable sort column and direction that cannot change after construction.
 */
package app.drug.model

import java.io.Serializable

class SortOrder : Serializable {
    val column: String?
    val direction: String?

    constructor(column: String?, direction: String?) {
        this.column = column
        this.direction = direction
    }

    /**
     * The no-argument constructor leaves both values null.
     */
    constructor() {
        column = null
        direction = null
    }
}
