package app.core.service

import app.result.EmptyResult
import w7.q_2

/**
 * Removes one item by its string id and returns no data.
 */
interface DeletionService {
    fun removeItem(id: String): q_2<EmptyResult>
}
