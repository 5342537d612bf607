package app.functional

/**
 * The type with only one value: the Unit object.
 */
object Unit {
	/**
	 * Matches the text printed by the standard Kotlin Unit.
	 */
	override fun toString(): String = "kotlin.Unit"
}
