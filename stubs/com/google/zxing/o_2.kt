// Stand-in: the made-up name com.google.zxing.o_2 for ZXing's com.google.zxing.ResultPoint (served ZXing core); a Kotlin
// type alias, so Kotlin callers reach the real type under the name they import.
package com.google.zxing

typealias o_2 = ResultPoint
