/*
 * Finds the passcode screen's four digit text views, four digit images and its error, description
 * and title text in the inflated layout, and stores them in the fragment's fields. It then hooks
 * the cancel button, the ten number keys and the delete key to the fragment's handler methods. The
 * base binding runs first through super, so its views are bound from the same source before these.
 * unbind works in the other order: it clears the fragment's fields, removes each listener kept in
 * the view fields, and only then lets the base binding release its part. The binding can be
 * cleared once; a second unbind throws.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class PasscodeSettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; the constructor sets it and unbind nulls it, and that null is how
   * unbind knows the bindings were already released.
   */
  private PasscodeSettingFragment target;

  /**
   * Each of these view fields keeps one clickable view only so unbind can remove its listener
   * later; the fragment never sees them.
   */
  private View viewDeleteCode;

  private View viewKeyboard1;

  private View viewKeyboard2;

  private View viewKeyboard3;

  private View viewKeyboard4;

  private View viewKeyboard5;

  private View viewKeyboard6;

  private View viewKeyboard7;

  private View viewKeyboard8;

  private View viewKeyboard0;

  private View viewKeyboard9;

  private View viewCancel;

  @UiThread
  public PasscodeSettingFragment_ViewBinding(PasscodeSettingFragment target, View source) {
    // Binds the views declared by the base binding from the same source before this class adds its
    // own.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // the given type, and the quoted text appears only in that error message. A layout change
    // therefore fails here at bind time instead of leaving a null field to fail later.
    target.tvPassCodeOne = Utils.findRequiredViewAsType(source, R.id.tv_pass_code_one, "field 'tvPassCodeOne'", TextView.class);
    target.txtPassCode2 = Utils.findRequiredViewAsType(source, R.id.tv_pass_code_two, "field 'txtPassCode2'", TextView.class);
    target.txtPassCode3 = Utils.findRequiredViewAsType(source, R.id.tv_pass_code_three, "field 'txtPassCode3'", TextView.class);
    target.txtPassCode4 = Utils.findRequiredViewAsType(source, R.id.tv_pass_code_four, "field 'txtPassCode4'", TextView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imagePassCode1 = Utils.findRequiredViewAsType(source, R.id.imv_pass_code_one, "field 'imagePassCode1'", AppCompatImageView.class);
    target.imagePassCode2 = Utils.findRequiredViewAsType(source, R.id.imv_pass_code_two, "field 'imagePassCode2'", AppCompatImageView.class);
    target.imagePassCode3 = Utils.findRequiredViewAsType(source, R.id.imv_pass_code_three, "field 'imagePassCode3'", AppCompatImageView.class);
    target.imagePassCode4 = Utils.findRequiredViewAsType(source, R.id.imv_pass_code_four, "field 'imagePassCode4'", AppCompatImageView.class);

    View view;
    // findRequiredView throws when the id is missing; the one local view is reused for every
    // clickable, so its value is copied into a field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClickCancel'");
    viewCancel = view;
    // DebouncingOnClickListener swallows a second click that arrives before the first has been
    // handled, so a fast double tap on a key does not enter the digit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    // Each number key calls its own handler with no argument, so the fragment knows the digit from
    // which method runs, not from the clicked view.
    view = Utils.findRequiredView(source, R.id.keyboard_0, "method 'onClickPad0'");
    viewKeyboard0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPad0();
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_1, "method 'onClickPad1'");
    viewKeyboard1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPad1();
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_2, "method 'onClickPad2'");
    viewKeyboard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPad2();
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_3, "method 'onClickPad3'");
    viewKeyboard3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPad3();
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_4, "method 'onClickPad4'");
    viewKeyboard4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPad4();
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_5, "method 'onClickPad5'");
    viewKeyboard5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPad5();
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_6, "method 'onClickPad6'");
    viewKeyboard6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPad6();
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_7, "method 'onClickPad7'");
    viewKeyboard7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPad7();
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_8, "method 'onClickPad8'");
    viewKeyboard8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPad8();
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_9, "method 'onClickPad9'");
    viewKeyboard9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPad9();
      }
    });
    // Like the keys, this listener captures the constructor's target parameter, not the field, so
    // clearing the field in unbind does not stop the call; only removing the listener does.
    view = Utils.findRequiredView(source, R.id.btn_delete_code, "method 'deletePad'");
    viewDeleteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deletePad();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method can still null
    // the fragment's fields after the binding is marked cleared.
    PasscodeSettingFragment target = this.target;
    // A null target means unbind already ran; a second call fails here instead of reaching the
    // already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the layout be released while the fragment object
    // itself lives on.
    target.tvPassCodeOne = null;
    target.txtPassCode2 = null;
    target.txtPassCode3 = null;
    target.txtPassCode4 = null;
    target.txtError = null;
    target.txtDescription = null;
    target.txtTitle = null;
    target.imagePassCode1 = null;
    target.imagePassCode2 = null;
    target.imagePassCode3 = null;
    target.imagePassCode4 = null;

    // Each listener is removed before its field is nulled; the listener holds the fragment, so a
    // listener left on a view would keep the fragment reachable through that view.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewKeyboard0.setOnClickListener(null);
    viewKeyboard0 = null;
    viewKeyboard1.setOnClickListener(null);
    viewKeyboard1 = null;
    viewKeyboard2.setOnClickListener(null);
    viewKeyboard2 = null;
    viewKeyboard3.setOnClickListener(null);
    viewKeyboard3 = null;
    viewKeyboard4.setOnClickListener(null);
    viewKeyboard4 = null;
    viewKeyboard5.setOnClickListener(null);
    viewKeyboard5 = null;
    viewKeyboard6.setOnClickListener(null);
    viewKeyboard6 = null;
    viewKeyboard7.setOnClickListener(null);
    viewKeyboard7 = null;
    viewKeyboard8.setOnClickListener(null);
    viewKeyboard8 = null;
    viewKeyboard9.setOnClickListener(null);
    viewKeyboard9 = null;
    viewDeleteCode.setOnClickListener(null);
    viewDeleteCode = null;

    // The base binding is released last, after this class's own fields, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
