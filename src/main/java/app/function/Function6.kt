package app.function

/*
 * 関数型インターフェイス定義
 */
interface Function6<P1, P2, P3, P4, P5, P6, R : Any?> : Function<R> {
}
