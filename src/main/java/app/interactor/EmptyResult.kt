package app.interactor

/** Another spelling of [result.EmptyResult]. */
typealias EmptyResult = result.EmptyResult
