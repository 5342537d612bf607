// Stand-in: the made-up name app.rx.Disposable for io.reactivex.disposables.Disposable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package app.rx

typealias Disposable = io.reactivex.disposables.Disposable
