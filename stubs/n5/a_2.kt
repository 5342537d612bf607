// Stand-in: the made-up name n5.a_2 for com.journeyapps.barcodescanner.BarcodeCallback (served zxing-android-embedded); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package n5

typealias a_2 = com.journeyapps.barcodescanner.BarcodeCallback
