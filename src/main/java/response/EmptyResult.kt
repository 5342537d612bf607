package response

/** Another spelling of [result.EmptyResult]. */
typealias EmptyResult = result.EmptyResult
