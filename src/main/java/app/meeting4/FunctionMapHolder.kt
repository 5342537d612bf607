package app.meeting4

import com.google.gson.annotations.SerializedName as c_2

data class FunctionMapHolder(
    @c_2("functionMap")
    var functionMap: FunctionFlags? = FunctionFlags()
) {
    override fun toString(): String {
        // The label printed differs from the class name, so log searches must use this text.
        return "TemplateCheckKeywordEntity(functionMap=$functionMap)"
    }
}
