/*
 * Splits a product list into buckets keyed by the view's count labels and shows one bucket at a
 * time. setDrugs builds the buckets and then shows the full list. Bucket 0 holds every product,
 * and bucket i holds products whose productNameInitial equals getCountLabel(i). filterDrugs(pos)
 * later shows bucket pos. A view must be attached before setDrugs, because its count is read with
 * a non-null assertion.
 */
package app.zalleno

import android.util.Log
import app.view.contract.CountLabelView
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.ProductModel

class DrugFilterPresenter{

    private var view: CountLabelView? = null
    private lateinit var mDrugs: List<ProductModel>
    private var listDrugSearch: ArrayList<ArrayList<ProductModel>> = arrayListOf()

    companion object

    fun attachView(view: CountLabelView) {
        this.view = view
    }

    fun filterDrugs(pos: Int){
        // Position 0 tolerates an empty bucket list through firstOrNull, while other positions
        // index directly and throw if that bucket was never built.
        val listFilter: List<ProductModel> = if(pos == 0){
            listDrugSearch.firstOrNull().orEmpty()
        }else{
            listDrugSearch[pos]
        }
        Log.e("===> filterDrugs.size: ", "${listFilter.size}")
        view?.showCountItems(listFilter)
    }

    fun detachView(){
        this.view = null
    }

    fun setDrugs(drugs: List<ProductModel>) {
        this.mDrugs = drugs
        // The range is inclusive, so a getCount() of 3 visits indices 0 to 3 and appends four
        // buckets.
        for(item in 0..view?.getCount()!!){
            if(item == 0){
                listDrugSearch.add(drugs.toArrayList())
            }else {
                val listFilter = drugs.filter { m ->
                    m.productNameInitial == view?.getCountLabel(item)
                }
                listDrugSearch.add(listFilter.toArrayList())
            }
        }


        for(i in listDrugSearch.indices){
            Log.e("===>", "listDrugSearch[i].size: ${listDrugSearch[i].size}")

        }
        view?.showCountItems(mDrugs)
    }
}
