// Stand-in: the made-up name reactivefunctions.Function for io.reactivex.functions.Function (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package reactivefunctions

typealias Function<T, R> = io.reactivex.functions.Function<T, R>
