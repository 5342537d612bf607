// Stand-in: the made-up name kj.FunctionReferenceImpl for the Kotlin stdlib's
// kotlin.jvm.internal.FunctionReferenceImpl (served); a type alias.
package kj

typealias FunctionReferenceImpl = kotlin.jvm.internal.FunctionReferenceImpl
