/*
 * Holds search filter settings as a Serializable object; Gson reads two fields from snake_case
 * JSON keys, while sort and savedCompany keep their own field names.
 */
package app.content.change

import app.drug.model.SortOrder
import app.drug.search2.SelectableName
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchFilter : Serializable {
    @SerializedName("generic_flag_filter")
    var genericFlagFilter: Int? = null
    var sort: SortOrder? = null
    @SerializedName("manufacturing_company_list")
    var manufacturingCompanies: List<String> = ArrayList()
    var savedCompany: ArrayList<SelectableName> = ArrayList()
}
