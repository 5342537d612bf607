// Stand-in: the made-up name w7.Completable for io.reactivex.Completable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w7

typealias Completable = io.reactivex.Completable
