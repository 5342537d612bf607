/*
 * Gson-serialized paging request; page defaults to 0 and limit stays null unless set.
 */
package app.content.change

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class PageQuery(
        @field:SerializedName("page")
        var page: Int = 0,
        @field:SerializedName("limit")
        var limit: Int? = null
) : Serializable
