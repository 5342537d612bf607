/*
 * Reports a slide load's outcome: the loaded entity, or a nullable error message.
 */
package app.quarino

import jp.syvemex.app.data.repository.api.entity.quarino.QuariNoEntity

interface QuariNoCallback {
    fun onSlideLoaded(slideEntity: QuariNoEntity)
    fun onSlideError(errorMessage: String?)
}
