/*
 * Maps lowercased resource codes to the code actually used, so lookups must lowercase their key
 * first.
 */
package app.util

import java.util.Locale

/**
 * リソースコード変換テーブル
 * key コード（小文字に変更して判定） :value 実際に使用するコード
 */
object CodeTable {
    val codeMap = hashMapOf(
        "AP2103".lowercase(Locale.ROOT) to "0002",
        "AP2104".lowercase(Locale.ROOT) to "0002",
        "AP3102".lowercase(Locale.ROOT) to "0001",
    )
}
