/*
 * Clears data through the injected ActionSource's deleteAll and replaces each emitted result with
 * a new EmptyResult.
 */
package app.chat

import app.data.source.ActionSource

import app.result.EmptyResult

import javax.inject.Inject

import io.reactivex.Observable

class VoidUseCase
{
    @Inject
    lateinit var repos: ActionSource

    fun loadVoidEntity(): Observable<EmptyResult>
    {
        return repos.deleteAll().map {
            resetVoid(it)
        }
    }

    private fun resetVoid(it: EmptyResult): EmptyResult
    {
        return EmptyResult()
    }
}
