/*
 * Binds three news TextViews of a NewsNoticesContainer by id, assigns them to the target's fields
 * and routes their clicks to clickOne, clickTwo and clickThree. It keeps each view so unbind can
 * detach the listeners, and it nulls the target so that unbind works only once.
 */
package com.velbetix.account.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.account.R;

/**
 * Provides Unbinder implementations invoked by ButterKnife.
 */
@SuppressWarnings("ALL")
public final class NewsNoticesContainer_ViewBinding implements Unbinder {
  private NewsNoticesContainer target;

  private View oneView;

  private View twoView;

  private View threeView;

  @UiThread
  public NewsNoticesContainer_ViewBinding(NewsNoticesContainer target) {
    // Uses the container itself as the root for the view lookups.
    this(target, target);
  }

  @UiThread
  public NewsNoticesContainer_ViewBinding(final NewsNoticesContainer target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source, and the quoted text names the binding in that
    // error message.
    view = Utils.findRequiredView(source, R.id.news_notices_one, "method 'clickOne'");
    target.newsNoticesOne = Utils.castView(view, R.id.news_notices_one, "field 'newsNoticesOne'", TextView.class);
    // Kept only so unbind can remove the listener later.
    oneView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.news_notices_two, "method 'clickTwo'");
    target.newsNoticesTwo = Utils.castView(view, R.id.news_notices_two, "field 'newsNoticesTwo'", TextView.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.news_notices_three, "method 'clickThree'");
    target.newsNoticesThree = Utils.castView(view, R.id.news_notices_three, "field 'newsNoticesThree'", TextView.class);
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThree();
      }
    });
  }

  @Override
  public void unbind() {
    NewsNoticesContainer target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsNoticesOne = null;
    target.newsNoticesTwo = null;
    target.newsNoticesThree = null;

    // Clearing the listeners drops the anonymous classes, which hold a reference to the target.
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
  }
}
