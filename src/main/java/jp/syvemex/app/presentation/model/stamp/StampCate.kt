/*
 * Holds one stamp category (id, title and its stamp items), which can be passed through an Android
 * Parcel and converted to and from a ContentCollection storage entity. The Parcel constructor and
 * writeToParcel must keep the same field order. Each stamp is converted by StampItemView's
 * converters, and the category's items are stored in a RealmList.
 */
package jp.syvemex.app.presentation.model.stamp

import android.os.Parcel
import android.os.Parcelable
import app.attachment.ContentCollection
import io.realm.RealmList

class StampCate() : Parcelable {
  var id: String? = null
  var title: String? = null
  var stampList: ArrayList<StampItemView>? = ArrayList()

  /**
   * Sets select on every stamp, true only where idStamp equals selectedId, so a null selectedId
   * also selects stamps whose id is null. It returns only the stamps whose available is true. The
   * flags are set on the shared items, so they stay on them after the call.
   */
  fun getListStampAvailable(selectedId: String?): ArrayList<StampItemView> {
    val listStampAvailable = ArrayList<StampItemView>()
    this.stampList?.forEach { stamp ->
      stamp.select = (stamp.idStamp == selectedId)
      if (stamp.available == true) {
        listStampAvailable.add(stamp)
      }
    }
    return listStampAvailable
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  constructor(source: Parcel) : this() {
    id = source.readString()
    title = source.readString()
    stampList = source.createTypedArrayList(StampItemView.CREATOR)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(title)
    dest.writeTypedList(stampList)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StampCate> = object : Parcelable.Creator<StampCate> {
      override fun createFromParcel(source: Parcel): StampCate {
        return StampCate(source)
      }

      override fun newArray(size: Int): Array<StampCate?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * A null category id is stored as "". When stampList is null the entity's items are left
     * unset.
     */
    fun convertToEntity(stampCate: StampCate) : ContentCollection {
      return ContentCollection().apply {
        setId(stampCate.id ?: "")
        setTitle(stampCate.title)
        val stampList = stampCate.stampList
        if(stampList != null) {
          setItems(RealmList())
          stampList.forEach { stamp ->
            getItems()?.add(StampItemView.convertToEntity(stamp))
          }
        }
      }
    }

    /**
     * Items are copied only when the entity has a list. Otherwise stampList keeps its default
     * empty list, and a null item in that list throws.
     */
    fun convertToStampCate(entity: ContentCollection) : StampCate {
      return StampCate().apply {
        id = entity.getId()
        title = entity.getTitle()
        if(entity.getItems() != null) {
          stampList = ArrayList<StampItemView>()
          entity.getItems()?.forEach { stamp ->
            stampList?.add(StampItemView.convertToStampItemView(stamp!!))
          }
        }
      }
    }
  }
}
