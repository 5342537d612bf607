package app.meeting4

import com.google.gson.annotations.SerializedName as c_2

/**
 * The constructor value is not stored as a property; the annotations alone map the wire strings.
 */
enum class RequestStatus(value: String) {

    @c_2("NEW")
    NEW("NEW"),
    @c_2("FIXED")
    FIXED("FIXED"),
    @c_2("DONE")
    DONE("DONE")
}
