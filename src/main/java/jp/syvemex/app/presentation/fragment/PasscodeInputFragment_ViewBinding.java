/*
 * Binds the passcode screen: four digit text slots, four matching image slots and an error line
 * become fragment fields. Twelve keys (cancel, digits 0 to 9 and delete) each call their own
 * fragment method through a debouncing click listener. Each key view is also held here so unbind
 * can strip its listener. unbind clears every field and listener and throws if called a second
 * time.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class PasscodeInputFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PasscodeInputFragment target;

    /**
     * One field per key, kept only so its listener can be detached in unbind; each is non-null
     * from the end of the constructor until unbind.
     */
    private View viewCancel;
    private View viewPad0;
    private View viewPad1;
    private View viewPad2;
    private View viewPad3;
    private View viewPad4;
    private View viewPad5;
    private View viewPad6;
    private View viewPad7;
    private View viewPad8;
    private View viewPad9;
    private View viewDeletePad;

    @UiThread
    public PasscodeInputFragment_ViewBinding(final PasscodeInputFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Slots one to four are looked up one by one; a missing id or a non-TextView throws
        // IllegalStateException naming the field, for example 'txtPassCode1'.
        target.txtPassCode1 = Utils.findRequiredViewAsType(source, R.id.tv_pass_code_one, "field 'txtPassCode1'", TextView.class);
        target.txtPassCode2 = Utils.findRequiredViewAsType(source, R.id.tv_pass_code_two, "field 'txtPassCode2'", TextView.class);
        target.txtPassCode3 = Utils.findRequiredViewAsType(source, R.id.tv_pass_code_three, "field 'txtPassCode3'", TextView.class);
        target.txtPassCode4 = Utils.findRequiredViewAsType(source, R.id.tv_pass_code_four, "field 'txtPassCode4'", TextView.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
        // The image slots pair with the text slots by position, one through four, and must be
        // AppCompatImageView instances.
        target.imagePassCode1 = Utils.findRequiredViewAsType(source, R.id.imv_pass_code_one, "field 'imagePassCode1'", AppCompatImageView.class);
        target.imagePassCode2 = Utils.findRequiredViewAsType(source, R.id.imv_pass_code_two, "field 'imagePassCode2'", AppCompatImageView.class);
        target.imagePassCode3 = Utils.findRequiredViewAsType(source, R.id.imv_pass_code_three, "field 'imagePassCode3'", AppCompatImageView.class);
        target.imagePassCode4 = Utils.findRequiredViewAsType(source, R.id.imv_pass_code_four, "field 'imagePassCode4'", AppCompatImageView.class);
        // The description string only feeds the exception message, naming the method the missing
        // view would have called.
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClickCancel'");
        viewCancel = view;
        // A fast double tap on cancel runs onClickCancel once, because the debouncing listener
        // ignores the second tap until it re-enables on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickCancel();
            }
        });
        // Digit keys map one to one: keyboard_0 calls onClickPad0, keyboard_1 calls onClickPad1,
        // and so on through 9. The debounce flag is shared by all these listeners, so tapping 1
        // and then 2 before it resets would drop the 2.
        view = Utils.findRequiredView(source, R.id.keyboard_0, "method 'onClickPad0'");
        viewPad0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickPad0();
            }
        });
        view = Utils.findRequiredView(source, R.id.keyboard_1, "method 'onClickPad1'");
        viewPad1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickPad1();
            }
        });
        view = Utils.findRequiredView(source, R.id.keyboard_2, "method 'onClickPad2'");
        viewPad2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickPad2();
            }
        });
        view = Utils.findRequiredView(source, R.id.keyboard_3, "method 'onClickPad3'");
        viewPad3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickPad3();
            }
        });
        view = Utils.findRequiredView(source, R.id.keyboard_4, "method 'onClickPad4'");
        viewPad4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickPad4();
            }
        });
        view = Utils.findRequiredView(source, R.id.keyboard_5, "method 'onClickPad5'");
        viewPad5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickPad5();
            }
        });
        view = Utils.findRequiredView(source, R.id.keyboard_6, "method 'onClickPad6'");
        viewPad6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickPad6();
            }
        });
        view = Utils.findRequiredView(source, R.id.keyboard_7, "method 'onClickPad7'");
        viewPad7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickPad7();
            }
        });
        view = Utils.findRequiredView(source, R.id.keyboard_8, "method 'onClickPad8'");
        viewPad8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickPad8();
            }
        });
        view = Utils.findRequiredView(source, R.id.keyboard_9, "method 'onClickPad9'");
        viewPad9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickPad9();
            }
        });
        // The delete key calls deletePad, and its view is held as viewDeletePad.
        view = Utils.findRequiredView(source, R.id.btn_delete_code, "method 'deletePad'");
        viewDeletePad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.deletePad();
            }
        });
    }

    @Override
    public void unbind() {
        PasscodeInputFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling this.target first makes any later unbind throw at the check above instead of
        // touching cleared fields.
        this.target = null;
        target.txtPassCode1 = null;
        target.txtPassCode2 = null;
        target.txtPassCode3 = null;
        target.txtPassCode4 = null;
        target.txtError = null;
        target.imagePassCode1 = null;
        target.imagePassCode2 = null;
        target.imagePassCode3 = null;
        target.imagePassCode4 = null;

        // Each of the twelve keys is detached and then dropped in turn; skipping one would leave
        // that view's listener pointing at the fragment.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewPad0.setOnClickListener(null);
        viewPad0 = null;
        viewPad1.setOnClickListener(null);
        viewPad1 = null;
        viewPad2.setOnClickListener(null);
        viewPad2 = null;
        viewPad3.setOnClickListener(null);
        viewPad3 = null;
        viewPad4.setOnClickListener(null);
        viewPad4 = null;
        viewPad5.setOnClickListener(null);
        viewPad5 = null;
        viewPad6.setOnClickListener(null);
        viewPad6 = null;
        viewPad7.setOnClickListener(null);
        viewPad7 = null;
        viewPad8.setOnClickListener(null);
        viewPad8 = null;
        viewPad9.setOnClickListener(null);
        viewPad9 = null;
        viewDeletePad.setOnClickListener(null);
        viewDeletePad = null;

        // The base binding is unbound last, after all of this class's fields are cleared.
        super.unbind();
    }
}
