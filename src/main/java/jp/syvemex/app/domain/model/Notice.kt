/*
 * Copies body, title and version from a TemplateContent entity into a Notice whose fields
 * otherwise default to null.
 */
package jp.syvemex.app.domain.model

import app.meeting4.TemplateContent

class Notice(
    var body: String? = null,
    var title: String? = null,
    var version: Int? = null
) {
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: TemplateContent): Notice = Notice().also {
            it.body = entity.body
            it.title = entity.title
            it.version = entity.version
        }
    }
}
