package app.functional

/**
 * Supplies the current version.
 */
internal object CurrentVersionHolder {
	/**
	 * Encodes to 0x020100 and prints as "2.1.0".
	 */
	@JvmStatic
	fun current(): Version = Version(2, 1, 0)
}
