package app.data.source

import common.EmptyResult
import w7.q_2

/**
 * Single bulk delete with no arguments; the result carries no data.
 */
interface ActionSource {
    fun deleteAll(): q_2<EmptyResult>
}
