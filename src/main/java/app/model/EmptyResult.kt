package app.model

/** Another spelling of [result.EmptyResult]. */
typealias EmptyResult = result.EmptyResult
