// Stand-in: the made-up name w7.i_2 for io.reactivex.Flowable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w7

typealias i_2<T> = io.reactivex.Flowable<T>
