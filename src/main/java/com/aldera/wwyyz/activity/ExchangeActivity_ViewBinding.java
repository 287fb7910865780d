/*
 * Binds five views of an exchange screen onto fields of the activity, and makes clicks on the
 * exchange button call onViewClicked. unbind undoes both. The one-argument constructor binds
 * against the window's decor view. The two-argument constructor does its lookups after the
 * superclass has bound its own views. unbind clears target first, so a second call throws, and it
 * releases this class's views before handing over to the superclass.
 */
package com.aldera.wwyyz.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.framework.BaseFragmentActivity_ViewBinding;

public class ExchangeActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private ExchangeActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View view2131230869;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
    target.expandIntegral = Utils.findRequiredViewAsType(source, R.id.expand_integral, "field 'expandIntegral'", TextView.class);
    target.exchangeProportion = Utils.findRequiredViewAsType(source, R.id.exchange_proportion, "field 'exchangeProportion'", TextView.class);
    // findRequiredView throws if no view with this id exists in source, so a layout without the
    // exchange button fails here at bind time.
    view2131230869 = Utils.findRequiredView(source, R.id.exchange, "method 'onViewClicked'");
    // The debouncing listener ignores clicks that arrive in quick succession, so one burst of taps
    // makes one onViewClicked call.
    view2131230869.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integral = null;
    target.grid = null;
    target.count = null;
    target.expandIntegral = null;
    target.exchangeProportion = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    view2131230869.setOnClickListener(null);
    view2131230869 = null;

    super.unbind();
  }
}
