/*
 * Describes one attached file; height and width start at 200 and 100 until set.
 */
package app.meeting4

class Attachment2 : BaseModel() {
    var id: String? = null
    var fileName: String? = null
    var fileType: String? = null
    var height: Int? = 200
    var width: Int? = 100
    var path: String? = null
    var idFirebase: String? = null
}
