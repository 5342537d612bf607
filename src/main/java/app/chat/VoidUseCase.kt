package app.chat

import app.data.source.ActionSource

import app.result.EmptyResult

import javax.inject.Inject

import w7.q_2

class VoidUseCase
{
    @Inject
    lateinit var repos: ActionSource

    fun loadVoidEntity(): q_2<EmptyResult>
    {
        // The repository result is discarded and replaced with a fresh EmptyResult.
        return repos.deleteAll().map {
            resetVoid(it)
        }
    }

    private fun resetVoid(it: EmptyResult): EmptyResult
    {
        return EmptyResult()
    }
}
