/*
 * Sets the single note text view of a NoteRegisterAspirationShiftViewHolder from the given view
 * and clears it in unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.shift;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class NoteRegisterAspirationShiftViewHolder_ViewBinding implements Unbinder {
  private NoteRegisterAspirationShiftViewHolder target;

  @UiThread
  public NoteRegisterAspirationShiftViewHolder_ViewBinding(NoteRegisterAspirationShiftViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or names a view that is not a TextView.
    target.tvNoteRegisterAspirationShift = Utils.findRequiredViewAsType(source, R.id.tv_note_register_aspiration_shift, "field 'tvNoteRegisterAspirationShift'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteRegisterAspirationShiftViewHolder target = this.target;
    // The target is nulled before the field, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoteRegisterAspirationShift = null;
  }
}
