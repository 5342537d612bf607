/*
 * Supplies DiffUtil with two profile lists. Rows match by officeUserId and count as unchanged only
 * when the profiles are equal; otherwise the callback reports which displayed fields differ.
 */
package app.content

import androidx.recyclerview.widget.DiffUtil
import jp.syvemex.app.domain.model.meeting.DrProfile

class DrProfileDiffCallback(
  private val oldListZalleNo: List<DrProfile>,
  private val newListZalleNo: List<DrProfile>
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int {
    return oldListZalleNo.size
  }

  override fun getNewListSize(): Int {
    return newListZalleNo.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldProfile = oldListZalleNo[oldItemPosition]
    val newProfile = newListZalleNo[newItemPosition]
    // The same officeUserId means the same row even if every other field changed; those
    // differences are then reported as a change.
    return oldProfile.officeUserId == newProfile.officeUserId
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldProfile = oldListZalleNo[oldItemPosition]
    val newProfile = newListZalleNo[newItemPosition]
    return oldProfile == newProfile
  }

  override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {

    val item1 = oldListZalleNo[oldItemPosition]
    val item2 = newListZalleNo[newItemPosition]
    // A set of keys such as "KEY_NAME" lets the holder redraw only those fields; a pinned toggle
    // alone yields {"KEY_PIN_STATE"}.
    val changes = mutableSetOf<String>()

    if (item1.imageUrl != item2.imageUrl) changes.add("KEY_AVATAR")
    if (item1.name != item2.name) changes.add("KEY_NAME")
    if (item1.office != item2.office) changes.add("KEY_OFFICE")
    if (item1.pinned != item2.pinned) changes.add("KEY_PIN_STATE")
    if (item1.jobType != item2.jobType) changes.add("KEY_JOB_TYPE_NAME")

    // Null means none of the listed fields differ, and DiffUtil then rebinds the row without a
    // payload.
    return if (changes.isEmpty()) null else changes
  }
}
