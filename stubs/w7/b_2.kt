// Stand-in: the made-up name w7.b_2 for io.reactivex.Completable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w7

typealias b_2 = io.reactivex.Completable
