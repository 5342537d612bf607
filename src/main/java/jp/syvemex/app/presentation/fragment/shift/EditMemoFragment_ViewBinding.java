/*
 * Binds the two note EditTexts of an EditMemoFragment layout into the fragment's edNotePublic and
 * edNotePrivate fields at construction, and nulls them again in unbind. The constructor fails at
 * once if either id is missing from the source view. After unbind, the fragment holds no
 * references to those views.
 */
package jp.syvemex.app.presentation.fragment.shift;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class EditMemoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditMemoFragment target;

  @UiThread
  public EditMemoFragment_ViewBinding(EditMemoFragment fragment, View source) {
    super(fragment, source);
    this.target = fragment;
    fragment.edNotePublic = Utils.findRequiredViewAsType(source, R.id.ed_note_public, "field 'edNotePublic'", EditText.class);
    fragment.edNotePrivate = Utils.findRequiredViewAsType(source, R.id.ed_note_private, "field 'edNotePrivate'", EditText.class);
  }

  @Override
  public void unbind() {
    EditMemoFragment target = this.target;
    // Because the first unbind sets target to null, a second call throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.edNotePublic = null;
    target.edNotePrivate = null;
    super.unbind();
  }
}
