package views

import callback.BaseView
import jp.syvemex.app.data.repository.api.entity.quarino.QuariNoEntity

/** The QuariNo slide list screen (QuariNoFragment): the loaded slides, and the iframe or website a slide opens. */
interface GoogleSlideView : BaseView {
    fun showEntities(items: List<QuariNoEntity>?)

    fun openIframe(embedCode: String?)

    fun openWebsite(quariNoEntity: QuariNoEntity)
}
