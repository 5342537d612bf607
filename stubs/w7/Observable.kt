// Stand-in: the made-up name w7.Observable for io.reactivex.Observable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w7

typealias Observable<T> = io.reactivex.Observable<T>
