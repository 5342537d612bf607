/*
 * Wraps a Java Class as a d, with equality and hashing based on that class alone, so the module
 * name is ignored.
 */
package kotlin.jvm.internal

internal class o_2(
    private val jClass: Class<*>,
    private val moduleName: String,
) : d {
    override fun a(): Class<*> = jClass
    override fun equals(other: Any?) = other is o_2 && jClass == other.jClass
    override fun hashCode() = jClass.hashCode()
    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
