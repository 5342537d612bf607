package app.data.source

import common.EmptyResult
import io.reactivex.Observable as q_2

/**
 * Single bulk delete with no arguments; the result carries no data.
 */
interface ActionSource {
    fun deleteAll(): q_2<EmptyResult>
}
