// Stand-in: the made-up name w7.x_2 for io.reactivex.Single (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w7

typealias x_2<T> = io.reactivex.Single<T>
