package app.functional

@Suppress("MemberVisibilityCanBePrivate", "unused")
class Version(private val major: Int, private val minor: Int, private val patch: Int) :
	Comparable<Version> {
	/**
	 * A 32-bit integer that encodes a version in its components. Each version component takes 8 bits
	 * (supporting values from 0 to 255) and is stored in its own octet as follows (from highest to
	 * lowest): [ 8 empty bits ] [ major ] [ minor ] [ patch ]
	 */
	private val code: Int = encode(major, minor, patch)

	/**
	 * Packs each component into one octet; 2.1.0 gives (2 shl 16) or (1 shl 8) or 0 = 0x020100 =
	 * 131328.
	 */
	private fun encode(major: Int, minor: Int, patch: Int): Int {
		// Each component must be 0..255, otherwise it would spill into the neighbouring octet.
		require(!(major < 0 || major >= 256 || minor < 0 || minor >= 256 || patch < 0 || patch >= 256)) {
			"Version components are out of range: " + major + "." + minor + "." + patch
		}
		return major shl 16 or (minor shl 8) or patch
	}

	/**
	 * Codes stay within 0..0xFFFFFF, so the subtraction cannot overflow and its sign orders
	 * versions.
	 */
	override fun compareTo(other: Version): Int {
		return code - other.code
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Equality uses only the packed code, which matches hashCode.
		val that = other as? Version ?: return false
		return code == that.code
	}

	override fun hashCode() = code

	override fun toString() = "$major.$minor.$patch"

	companion object {
		/**
		 * Exposed as a static field and created once, when the companion is initialized.
		 */
		@JvmField
		val current = CurrentVersionHolder.current()
	}
}
