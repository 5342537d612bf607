/*
 * Declares a two-argument callable, invoked with P1 and P2 and returning an R.
 */
package app.function

/*
 * 関数型インターフェイス定義
 */
interface Function2<P1, P2, R : Any?> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
