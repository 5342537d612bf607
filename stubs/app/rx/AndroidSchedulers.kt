// Stand-in: the made-up name app.rx.AndroidSchedulers for io.reactivex.android.schedulers.AndroidSchedulers (served RxAndroid 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package app.rx

typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
