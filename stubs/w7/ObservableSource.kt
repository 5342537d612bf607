// Stand-in: the made-up name w7.ObservableSource for io.reactivex.ObservableSource (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w7

typealias ObservableSource<T> = io.reactivex.ObservableSource<T>
