/*
 * Connects MainActivity's fields to its layout views and wires the click handling. The constructor
 * looks up five required radio buttons and stores each in the activity. It gives each one a
 * debounced click listener that forwards to target.onClick. It then fills the optional radio
 * group, the drawer layout and the drawer page. unbind reverses this exactly once: it nulls the
 * activity fields and detaches the five listeners.
 */
package com.velbetix.app.ui.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.app.R;
import com.velbetix.lib.widget.FullScreenDrawerLayout;

public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. Null means the bindings are cleared.
   */
  private MainActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still reach them
   * after it has nulled the activity's fields.
   */
  private View homeView;

  private View marketView;

  private View tradeView;

  private View contractView;

  private View fundsView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // RadioButton. The quoted descriptions only label the binding in those error messages.
    view = Utils.findRequiredView(source, R.id.main_btn_home, "method 'onClick'");
    target.mainBtnHome = Utils.castView(view, R.id.main_btn_home, "field 'mainBtnHome'", RadioButton.class);
    homeView = view;
    // The debouncing listener drops a click that arrives before the main thread runs the posted
    // re-enable. ButterKnife shares that gate across debounced listeners, so near-simultaneous
    // taps on two tabs fire once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same steps as the home button. All five buttons call the same onClick, which must tell them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.main_btn_market, "method 'onClick'");
    target.mainBtnMarket = Utils.castView(view, R.id.main_btn_market, "field 'mainBtnMarket'", RadioButton.class);
    marketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_trade, "method 'onClick'");
    target.mainBtnTrade = Utils.castView(view, R.id.main_btn_trade, "field 'mainBtnTrade'", RadioButton.class);
    tradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_contract, "method 'onClick'");
    target.mainBtnContract = Utils.castView(view, R.id.main_btn_contract, "field 'mainBtnContract'", RadioButton.class);
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_funds, "method 'onClick'");
    target.mainBtnFunds = Utils.castView(view, R.id.main_btn_funds, "field 'mainBtnFunds'", RadioButton.class);
    fundsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Optional lookups return null when the layout lacks the id instead of throwing, but still
    // check the view's type.
    target.mainRadioGroup = Utils.findOptionalViewAsType(source, R.id.main_radioGroup, "field 'mainRadioGroup'", RadioGroup.class);
    target.drawerContainer = Utils.findOptionalViewAsType(source, R.id.drawer_container, "field 'drawerContainer'", FullScreenDrawerLayout.class);
    // A plain findViewById with no type check, which yields null when the id is absent.
    target.drawerPage = source.findViewById(R.id.left_account_drawer_page);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches a repeat call even if a later step throws.
    this.target = null;

    target.mainBtnHome = null;
    target.mainBtnMarket = null;
    target.mainBtnTrade = null;
    target.mainBtnContract = null;
    target.mainBtnFunds = null;
    target.mainRadioGroup = null;
    target.drawerContainer = null;
    target.drawerPage = null;

    // Removing the listeners matters because each anonymous listener captures the activity. Views
    // that outlive this binding would otherwise keep the activity reachable.
    homeView.setOnClickListener(null);
    homeView = null;
    marketView.setOnClickListener(null);
    marketView = null;
    tradeView.setOnClickListener(null);
    tradeView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    fundsView.setOnClickListener(null);
    fundsView = null;
  }
}
