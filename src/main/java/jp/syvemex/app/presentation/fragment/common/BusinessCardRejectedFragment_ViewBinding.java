/*
 * Wires the business-card upload screen: it binds the two layout states, the preview image, its
 * name label and a description. It also attaches click handlers on three buttons that call back
 * into the fragment. The three clickable views are kept in fields so unbind can detach their
 * listeners as well as null the fragment's fields. Both the select button and the reselect button
 * call the same selectImage method.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class BusinessCardRejectedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BusinessCardRejectedFragment target;

  /**
   * Held only so unbind can remove this button's listener.
   */
  private View selectImageView;

  private View reselectView;

  private View registrationView;

  @UiThread
  public BusinessCardRejectedFragment_ViewBinding(final BusinessCardRejectedFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view in turn; the per-button fields keep each reference after it
    // is reassigned.
    View view;
    target.layoutNoSelected = Utils.findRequiredViewAsType(source, R.id.layout_no_selected, "field 'layoutNoSelected'", LinearLayout.class);
    target.layoutSelected = Utils.findRequiredViewAsType(source, R.id.layout_selected, "field 'layoutSelected'", RelativeLayout.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvImageName = Utils.findRequiredViewAsType(source, R.id.tv_image_name, "field 'tvImageName'", TextView.class);
    // Optional lookup, so tvDescription is null for layouts without this id.
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_image, "method 'selectImage'");
    selectImageView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap triggers selectImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImage();
      }
    });
    // Uses the same handler as the select button, so choosing again goes through the same code
    // path.
    view = Utils.findRequiredView(source, R.id.btn_reselect, "method 'selectImage'");
    reselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImage();
      }
    });
    // The text names the method only for the exception message if this required view is missing.
    view = Utils.findRequiredView(source, R.id.btn_registration, "method 'uploadFile'");
    registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadFile();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCardRejectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNoSelected = null;
    target.layoutSelected = null;
    target.ivSelected = null;
    target.tvImageName = null;
    target.tvDescription = null;

    // Removing listeners stops the anonymous handlers, which capture target, from calling into a
    // fragment whose views are gone.
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    reselectView.setOnClickListener(null);
    reselectView = null;
    registrationView.setOnClickListener(null);
    registrationView = null;

    super.unbind();
  }
}
