// Stand-in: the made-up name kj.Ref for the Kotlin stdlib's kotlin.jvm.internal.Ref (served); a type alias.
package kj

typealias Ref = kotlin.jvm.internal.Ref
