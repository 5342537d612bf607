/*
 * Mirrors a ProductName entity field by field into a mutable model built through convertToModel.
 */
package jp.syvemex.app.domain.model

import app.meeting4.ProductName

class ProductModel {

    var id: String? = null
    var name: String? = null
    var nameKana: String? = null
    var productNameInitial: String? = null

    companion object {
        /**
         * Copies the four fields as they are, so nulls in the entity stay null.
         */
        fun convertToModel(entity: ProductName): ProductModel {
            val product = ProductModel()
            product.id = entity.id
            product.name = entity.name
            product.nameKana = entity.nameKana
            product.productNameInitial = entity.productNameInitial
            return product
        }
    }
}
