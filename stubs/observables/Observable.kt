// Stand-in: the made-up name observables.Observable for io.reactivex.Observable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package observables

typealias Observable<T> = io.reactivex.Observable<T>
