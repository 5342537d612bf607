// Stand-in: the made-up name app.interactor.ObservableSource for io.reactivex.ObservableSource (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package app.interactor

typealias ObservableSource<T> = io.reactivex.ObservableSource<T>
