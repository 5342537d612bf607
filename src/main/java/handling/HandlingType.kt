package handling

enum class HandlingType (@get:JvmName("typeCode") val type: Int) {

    UNDEFINE(-1),

    INSIDE(1),

    OUTSIDE(2),

    MRHANDLING(3);

    /** The code, in the form that its callers read it. */
    fun getType(): Int = type

    companion object {
        private val values = values()

        /**
         * Returns null for codes with no matching entry; UNDEFINE is matched only by -1.
         */
        fun getType(type: Int): HandlingType? {
           return values.firstOrNull { e -> e.type == type }
        }
    }
}
