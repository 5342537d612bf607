// Stand-in: the made-up name app.rx.CompositeDisposable for io.reactivex.disposables.CompositeDisposable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package app.rx

typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
