// Stand-in: the made-up name subject.BehaviorSubject for io.reactivex.subjects.BehaviorSubject (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package subject

typealias BehaviorSubject<T> = io.reactivex.subjects.BehaviorSubject<T>
