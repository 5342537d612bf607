/*
 * Copies a PageFile's id and file path into a plain FileItem.
 */
package jp.syvemex.app.domain.model.webmeeting

import app.drug.request.PageFile

class FileItem {
    var id: Int? = null
    var filePath: String? = null

    companion object {
        /**
         * Each call returns a new instance that holds no reference to the source.
         */
        fun convertFromEntity(file: PageFile) : FileItem {
            val res = FileItem()
            res.id = file.id
            res.filePath = file.filePath
            return res
        }
    }
}
