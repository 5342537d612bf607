/*
 * Screen contract that shows ProductModel items and hands the count and its label text back.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.ProductModel

interface CountLabelView : BaseView {

    fun showCountItems(productModels: List<ProductModel>)

    fun getCountLabel(count: Int): String

    fun getCount(): Int

}
