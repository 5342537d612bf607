/*
 * Binds the email input and its label in NotifyMailAddFragment and clears them in unbind. Both
 * lookups are required; a missing or mistyped view stops the constructor with an
 * IllegalStateException.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class NotifyMailAddFragment_ViewBinding extends
    BaseFragment_ViewBinding {
  private NotifyMailAddFragment targetFragment;

  @UiThread
  public NotifyMailAddFragment_ViewBinding(NotifyMailAddFragment target, View source) {
    super(target, source);

    this.targetFragment = target;

    // R.id.edt_email must be an EditText or a subclass of it, because the found view is cast to
    // that type.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_lbl_1, "field 'tvLabel1'", TextView.class);
  }

  @Override
  public void unbind() {
    NotifyMailAddFragment target = this.targetFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFragment = null;

    target.edtEmail = null;
    target.tvLabel1 = null;

    super.unbind();
  }
}
