/*
 * Throwable helpers that attach a suppressed exception, skipping self-suppression, and print a
 * stack trace into a string.
 */
package app.functional

import java.io.PrintWriter
import java.io.StringWriter

fun Throwable.addSuppressed(exception: Throwable) {
	val fullStack = this !== exception
	if (fullStack) {
		lj.b_2.a.attachSuppressed(this, exception)
	}
}

fun Throwable.stackTraceToString(): String {
	val sw = StringWriter()
	val pw = PrintWriter(sw)
	printStackTrace(pw)
	pw.flush()
	return sw.toString()
}
