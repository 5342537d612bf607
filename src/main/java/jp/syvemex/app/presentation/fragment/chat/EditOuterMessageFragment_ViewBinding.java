/*
 * Binds the member list, member count, room name field and delete button of the outer room edit
 * screen onto the fragment, and wires four clickable views. Delete calls deleteRoom, and the other
 * three call selectMember, selectStaffOuter and onClickSelectLinkedMember. unbind clears the four
 * fields, removes all four listeners and then calls the parent.
 */
package jp.syvemex.app.presentation.fragment.chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

/**
 * It provides binding an element to a property.
 *
 */
public final class EditOuterMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditOuterMessageFragment target;

  private View viewDelete;

  /**
   * This and the next two views have no fragment field; these saved references are the only way
   * unbind can reach them to drop their listeners.
   */
  private View viewSelectMember;

  private View viewSelectStaffOuter;

  private View viewSelectDr;

  @UiThread
  public EditOuterMessageFragment_ViewBinding(final EditOuterMessageFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'rcvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'deleteRoom'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteRoom();
      }
    });
    target.tvNumberMember = Utils.findRequiredViewAsType(source, R.id.tv_number_member, "field 'tvNumberMember'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.edit_room_name, "field 'tvRoomName'", EditText.class);
    // A required lookup used only for its click; the fragment never receives this view, yet a
    // missing btn_select_member still throws here.
    view = Utils.findRequiredView(source, R.id.btn_select_member, "method 'selectMember'");
    viewSelectMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_staff_outer, "method 'selectStaffOuter'");
    viewSelectStaffOuter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectStaffOuter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_dr, "method 'onClickSelectLinkedMember'");
    viewSelectDr = view;
    // Clicks are debounced, so a quick double tap on btn_select_dr does not call
    // onClickSelectLinkedMember twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectLinkedMember();
      }
    });
  }

  @Override
  public void unbind() {
    EditOuterMessageFragment target = this.target;
    // Throws on a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMember = null;
    target.btnDelete = null;
    target.tvNumberMember = null;
    target.tvRoomName = null;

    // Listeners are cleared only after the fields, using the saved views; without this a late tap
    // could call into a fragment whose bindings are gone.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSelectMember.setOnClickListener(null);
    viewSelectMember = null;
    viewSelectStaffOuter.setOnClickListener(null);
    viewSelectStaffOuter = null;
    viewSelectDr.setOnClickListener(null);
    viewSelectDr = null;

    super.unbind();
  }
}
