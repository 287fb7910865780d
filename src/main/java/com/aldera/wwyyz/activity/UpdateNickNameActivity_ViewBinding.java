/*
 * Butter Knife binding that, on construction, finds the nick_name EditText and assigns it to
 * nickName. unbind clears that field, and the base binding handles the inherited views.
 */
package com.aldera.wwyyz.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.framework.BaseFragmentActivity_ViewBinding;

public class UpdateNickNameActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private UpdateNickNameActivity target;

  @UiThread
  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the view is missing or isn't an EditText.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateNickNameActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;

    super.unbind();
  }
}
