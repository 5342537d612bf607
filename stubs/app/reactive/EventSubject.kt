// Stand-in: the made-up name app.reactive.EventSubject for io.reactivex.subjects.PublishSubject (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package app.reactive

typealias EventSubject<T> = io.reactivex.subjects.PublishSubject<T>
