// Stand-in: the made-up name n5.c_2 for com.journeyapps.barcodescanner.BarcodeResult (served zxing-android-embedded); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package n5

typealias c_2 = com.journeyapps.barcodescanner.BarcodeResult
