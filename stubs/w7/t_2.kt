// Stand-in: the made-up name w7.t_2 for io.reactivex.ObservableSource (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w7

typealias t_2<T> = io.reactivex.ObservableSource<T>
