/*
 * Binds the input_code field of InputInvitationActivity and makes taps on the share view call its
 * onViewClicked. unbind clears the field, detaches the listener and hands over to the superclass.
 * The one-argument constructor binds against the activity's decor view.
 */
package com.aldera.wwyyz.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.framework.BaseFragmentActivity_ViewBinding;

public class InputInvitationActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private InputInvitationActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View view2131231107;

  @UiThread
  public InputInvitationActivity_ViewBinding(InputInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputInvitationActivity_ViewBinding(final InputInvitationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    // Throws at bind time if the layout has no share view.
    view2131231107 = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131231107.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputInvitationActivity target = this.target;
    // target doubles as a bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputCode = null;

    view2131231107.setOnClickListener(null);
    view2131231107 = null;

    super.unbind();
  }
}
