/*
 * Represents one stamp as a view model and maps it to and from several types: an Android Parcel,
 * the community Stamp type keyed from outside, the chat domain Stamp type, and the stored
 * ContentItem and ContentItemDraft types. Identity depends only on idStamp.
 */
package jp.syvemex.app.presentation.model.stamp

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.attachment.ContentItem
import app.attachment.ContentItemDraft
import app.community.Stamp as StampInfo
import jp.syvemex.app.domain.model.chat.Stamp

class StampItemView() : Parcelable {
  var idStamp: String? = null
  var available: Boolean? = null
  var largePath: String? = null
  var smallPath: String? = null
  var order: Int? = null
  var title: String? = null
  /**
   * Only the Parcel carries select; the conversions leave it out, so a converted item starts as
   * false.
   */
  var select = false

  /**
   * readValue keeps a null available or order as null, which readInt could not do. The fields must
   * be read in the order writeToParcel writes them.
   */
  constructor(source: Parcel) : this() {
    idStamp = source.readString()
    available = source.readValue(Boolean::class.java.classLoader) as? Boolean
    largePath = source.readString()
    smallPath = source.readString()
    order = source.readValue(Int::class.java.classLoader) as? Int
    title = source.readString()
    select = source.readInt() == 1
  }

  /**
   * Two items with a null idStamp are equal, and so are items with the same id but different other
   * fields.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is StampItemView) other.idStamp == this.idStamp else false
  }

  override fun hashCode(): Int {
    // Hash follows the stamp id alone, matching equals; a null id hashes to zero.
    return idStamp?.hashCode() ?: 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(idStamp)
    dest.writeValue(available)
    dest.writeString(largePath)
    dest.writeString(smallPath)
    dest.writeValue(order)
    dest.writeString(title)
    dest.writeInt(if (select) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StampItemView> = object : Parcelable.Creator<StampItemView> {
      override fun createFromParcel(source: Parcel): StampItemView {
        return StampItemView(source)
      }

      override fun newArray(size: Int): Array<StampItemView?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Returns null when key is null or empty or when stamp is null. The id comes from key, not
     * from the stamp.
     */
    fun convert(key: String?, stamp: StampInfo?) : StampItemView? {
      val stampItemView = StampItemView()

      if (TextUtils.isEmpty(key) || stamp == null) {
        return null
      }
      stampItemView.idStamp = key

      stampItemView.available = stamp.available
      stampItemView.largePath = stamp.large_path
      stampItemView.smallPath = stamp.small_path
      stampItemView.title = stamp.title
      stampItemView.order = stamp.order

      return stampItemView
    }

    /**
     * Unlike the keyed overload, this one never returns null, and a null stampId is copied
     * through.
     */
    fun convert(stamp: Stamp) = StampItemView().apply {
      idStamp = stamp.stampId
      available = stamp.available
      largePath = stamp.large_path
      smallPath = stamp.small_path
      title = stamp.title
      order = stamp.order
    }

    /**
     * Returns null only when idStamp is null. Otherwise available, largePath, smallPath and order
     * must be non-null, or the !! throws a NullPointerException. updatedAt is set to the time of
     * conversion, not taken from the item.
     */
    fun convertToEntity(item: StampItemView) : ContentItem? {
      if(item.idStamp != null) {
        return ContentItem().apply {
          setName(item.idStamp!!)
          setFlagged(item.available!!)
          setNote(item.largePath!!)
          setSummary(item.smallPath!!)
          setTitle(item.title)
          setPosition(item.order!!)
          setUpdatedAt(System.currentTimeMillis())
        }
      } else {
        return null
      }
    }

    /**
     * Same mapping and preconditions as convertToEntity, but builds a ContentItemDraft.
     */
    fun convertToEntityHistory(item: StampItemView) : ContentItemDraft? {
      if(item.idStamp != null) {
        return ContentItemDraft().apply {
          setName(item.idStamp!!)
          setFlagged(item.available!!)
          setNote(item.largePath!!)
          setSummary(item.smallPath!!)
          setTitle(item.title)
          setPosition(item.order!!)
          setUpdatedAt(System.currentTimeMillis())
        }
      } else {
        return null
      }
    }

    /**
     * The entity's updatedAt is not carried over.
     */
    fun convertToStampItemView(entity: ContentItem) : StampItemView {
      return StampItemView().apply {
        idStamp = entity.getName()
        available = entity.getFlagged()
        largePath = entity.getNote()
        smallPath = entity.getSummary()
        title = entity.getTitle()
        order = entity.getPosition()
      }
    }
  }
}
