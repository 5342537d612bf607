/*
 * Binds the side menu's RecyclerView and makes the contact-us layout call the fragment's
 * onInviteQRClick. unbind reverses both and may run only once.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SideMenuFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SideMenuFragment target;

    private View viewContactUs;

    @UiThread
    public SideMenuFragment_ViewBinding(final SideMenuFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        // A tap on layout_contact_us runs onInviteQRClick; the description string names that
        // method for the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.layout_contact_us, "method 'onInviteQRClick'");
        viewContactUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onInviteQRClick();
            }
        });
    }

    @Override
    public void unbind() {
        SideMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.rvMenu = null;

        // Removing the listener ends the hold the anonymous listener has on the fragment.
        viewContactUs.setOnClickListener(null);
        viewContactUs = null;

        super.unbind();
    }
}
