// Stand-in: the made-up name z7.b_2 for io.reactivex.disposables.CompositeDisposable (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package z7

typealias b_2 = io.reactivex.disposables.CompositeDisposable
