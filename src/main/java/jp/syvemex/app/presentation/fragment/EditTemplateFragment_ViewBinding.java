/*
 * Binds the template text view of a template editing screen after the base bindings, and clears it
 * on unbind.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class EditTemplateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditTemplateFragment editTemplateFragment;

  @UiThread
  public EditTemplateFragment_ViewBinding(EditTemplateFragment editTemplateFragment, View source) {
    super(editTemplateFragment, source);
    this.editTemplateFragment = editTemplateFragment;

    // Optional: tvTemplate stays null for a layout without this id, so fragment code must
    // null-check it.
    editTemplateFragment.tvTemplate = Utils.findOptionalViewAsType(source, R.id.tv_template, "field 'tvTemplate'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTemplateFragment editTemplateFragment = this.editTemplateFragment;
    if (editTemplateFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.editTemplateFragment = null;

    // Cleared before the parent's unbind, which then nulls the shared base fields.
    editTemplateFragment.tvTemplate = null;

    super.unbind();
  }
}
