/*
 * Binds item_notice_list_dialog, a LinearLayout row with label, title, time and content texts plus
 * a warning view. Either inflate overload builds the tree and passes it to bind, which resolves
 * each child by ID. The instance is built only when all five children are present; otherwise bind
 * throws naming the first missing one.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class ItemNoticeListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNoticeLab;

  @NonNull
  public final TextView itemNoticeListDialogContent;

  @NonNull
  public final TextView itemNoticeListDialogTime;

  @NonNull
  public final TextView itemNoticeListDialogTitle;

  /**
   * Held as a plain View, yet bind requires it just like the text fields and fails if it is
   * absent.
   */
  @NonNull
  public final View viewWarn;

  private ItemNoticeListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNoticeLab, @NonNull TextView itemNoticeListDialogContent,
      @NonNull TextView itemNoticeListDialogTime, @NonNull TextView itemNoticeListDialogTitle,
      @NonNull View viewWarn) {
    this.rootView = rootView;
    this.itemNoticeLab = itemNoticeLab;
    this.itemNoticeListDialogContent = itemNoticeListDialogContent;
    this.itemNoticeListDialogTime = itemNoticeListDialogTime;
    this.itemNoticeListDialogTitle = itemNoticeListDialogTitle;
    this.viewWarn = viewWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. The optional addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notice_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order item_notice_lab, content, time, title, view_warn. For example, if
    // time and view_warn are both absent, the break happens at time and the message names
    // item_notice_list_dialog_time.
    missingId: {
      id = R.id.item_notice_lab;
      TextView itemNoticeLab = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeLab == null) {
        break missingId;
      }

      id = R.id.item_notice_list_dialog_content;
      TextView itemNoticeListDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeListDialogContent == null) {
        break missingId;
      }

      id = R.id.item_notice_list_dialog_time;
      TextView itemNoticeListDialogTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeListDialogTime == null) {
        break missingId;
      }

      id = R.id.item_notice_list_dialog_title;
      TextView itemNoticeListDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeListDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_warn;
      View viewWarn = ViewBindings.findChildViewById(rootView, id);
      if (viewWarn == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; other types throw ClassCastException.
      return new ItemNoticeListDialogBinding((LinearLayout) rootView, itemNoticeLab,
          itemNoticeListDialogContent, itemNoticeListDialogTime, itemNoticeListDialogTitle,
          viewWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
