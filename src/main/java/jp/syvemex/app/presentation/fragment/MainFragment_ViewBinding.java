/*
 * Binds the main screen's views onto the fragment's fields and wires the invite-QR button to the
 * fragment, then undoes both in unbind. The constructor runs on the UI thread with the inflated
 * root. unbind may run once, after which the fragment's view fields are null.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MainFragment target;

    private View viewInviteQr;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or the view has another type, so a layout without footer_tabs fails here at bind time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.footer_tabs, "field 'tabLayout'", TabLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.pager, "field 'vpMain'", ViewPager2.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // Unlike the lookups above, this plain findViewById leaves vSpecial and layoutMenu null
        // when the layout lacks the id, so the fragment must check them.
        target.vSpecial = source.findViewById(R.id.v_special);
        target.layoutMenu = source.findViewById(R.id.layout_menu);
        view = Utils.findRequiredView(source, R.id.bt_invite_qr, "method 'onClickInviteQr'");
        // Held only so unbind can detach the listener.
        viewInviteQr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickInviteQr();
            }
        });
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // target is nulled below, so a second unbind lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tabLayout = null;
        target.vpMain = null;
        target.drawerLayout = null;
        target.vSpecial = null;
        target.layoutMenu = null;

        viewInviteQr.setOnClickListener(null);
        viewInviteQr = null;

        super.unbind();
    }
}
