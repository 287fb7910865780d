/*
 * Wires RankListActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches listeners that forward clicks on the three tab
 * containers to onViewClicked. unbind reverses this by nulling those fields and removing the
 * listeners, and may run only once per binding.
 */
package com.aldera.wwyyz.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.framework.BaseFragmentActivity_ViewBinding;
import com.aldera.wwyyz.view.CustomViewPager;
import com.aldera.wwyyz.view.MyTextView;

public class RankListActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private RankListActivity target;

  private View view2131230975;

  private View view2131230877;

  private View view2131231115;

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target) {
    // With only the activity given, the window's decor view serves as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of another type.
    target.luckyIv = Utils.findRequiredViewAsType(source, R.id.lucky_iv, "field 'luckyIv'", ImageView.class);
    target.luckyTv = Utils.findRequiredViewAsType(source, R.id.lucky_tv, "field 'luckyTv'", MyTextView.class);
    target.expenseIv = Utils.findRequiredViewAsType(source, R.id.expense_iv, "field 'expenseIv'", ImageView.class);
    target.expenseTv = Utils.findRequiredViewAsType(source, R.id.expense_tv, "field 'expenseTv'", MyTextView.class);
    target.signIv = Utils.findRequiredViewAsType(source, R.id.sign_iv, "field 'signIv'", ImageView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", MyTextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lucky_tab, "method 'onViewClicked'");
    // The tab views are kept so unbind can remove their listeners.
    view2131230975 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expense_tab, "method 'onViewClicked'");
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_tab, "method 'onViewClicked'");
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckyIv = null;
    target.luckyTv = null;
    target.expenseIv = null;
    target.expenseTv = null;
    target.signIv = null;
    target.signTv = null;
    target.viewpager = null;

    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;

    // The base binding is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
