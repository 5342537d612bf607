/*
 * Maps link entities into DocumentLink objects, copying url and type one to one in input order.
 */
package app.drug.model

import app.drug.entity.LinkEntity

class DocumentLink (
    var url : String? = null,
    var type : String? = null
) {
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: List<LinkEntity>): List<DocumentLink> {
           val listDocumentLinkItem : MutableList<DocumentLink> = mutableListOf()
            // An empty entity list yields an empty result list.
            entity.forEach{
                listDocumentLinkItem.add(DocumentLink(it.url,it.type))
            }

            return listDocumentLinkItem
        }
    }
}
