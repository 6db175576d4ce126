/*
 * Gives typed access to the views of the fragment_dynamic_pending_item layout. Both inflate
 * overloads only build the view hierarchy and then pass it to bind. bind resolves every required
 * child by id and either throws or hands all of them to the private constructor, which stores them
 * in final fields. The layout holds three parallel sets of price, pend-num, deal-rate, amount,
 * deal-percent, type and title views: one unsuffixed, one ending in Sl and one ending in Sp. A few
 * single views sit alongside them. Once built, the object only holds references and does no
 * further lookups.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every instance
 * has all of its views resolved.
 */
public final class FragmentDynamicPendingItemBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to ConstraintLayout before storing it here, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Sl and Sp containers have no unsuffixed counterpart, unlike the other grouped fields.
   */
  @NonNull
  public final ConstraintLayout clSl;

  @NonNull
  public final ConstraintLayout clSp;

  /**
   * Each lab* field has Sl and Sp siblings that are looked up by separate ids, so all three must
   * exist in the layout.
   */
  @NonNull
  public final TextView labDealRate;

  @NonNull
  public final TextView labDealRateSl;

  @NonNull
  public final TextView labDealRateSp;

  @NonNull
  public final TextView labPendNum;

  @NonNull
  public final TextView labPendNumSl;

  @NonNull
  public final TextView labPendNumSp;

  @NonNull
  public final TextView labPrice;

  @NonNull
  public final TextView labPriceSl;

  @NonNull
  public final TextView labPriceSp;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleSl;

  @NonNull
  public final LinearLayout llTitleSp;

  /**
   * Typed as AppCompatTextView, narrower than the TextView labels. If the layout's view for this
   * id is a plain TextView, the assignment in bind throws ClassCastException even though the id is
   * found.
   */
  @NonNull
  public final AppCompatTextView pendingAmounTv;

  @NonNull
  public final AppCompatTextView pendingAmounTvSl;

  @NonNull
  public final AppCompatTextView pendingAmounTvSp;

  @NonNull
  public final TextView pendingCancelTv;

  @NonNull
  public final AppCompatTextView pendingDealPercentTv;

  @NonNull
  public final AppCompatTextView pendingDealPercentTvSl;

  @NonNull
  public final AppCompatTextView pendingDealPercentTvSp;

  @NonNull
  public final TextView pendingPair;

  @NonNull
  public final AppCompatTextView pendingPriceTv;

  @NonNull
  public final AppCompatTextView pendingPriceTvSl;

  @NonNull
  public final AppCompatTextView pendingPriceTvSp;

  @NonNull
  public final TextView pendingTimeTv;

  @NonNull
  public final TextView pendingTypeTv;

  @NonNull
  public final TextView pendingTypeTvSl;

  @NonNull
  public final TextView pendingTypeTvSp;

  @NonNull
  public final TextView tvTypeStatus;

  /**
   * Only stores its arguments and does no null checks of its own; it relies on bind having
   * rejected every null before calling it.
   */
  private FragmentDynamicPendingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSl, @NonNull ConstraintLayout clSp, @NonNull TextView labDealRate,
      @NonNull TextView labDealRateSl, @NonNull TextView labDealRateSp,
      @NonNull TextView labPendNum, @NonNull TextView labPendNumSl, @NonNull TextView labPendNumSp,
      @NonNull TextView labPrice, @NonNull TextView labPriceSl, @NonNull TextView labPriceSp,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTitleSl, @NonNull LinearLayout llTitleSp,
      @NonNull AppCompatTextView pendingAmounTv, @NonNull AppCompatTextView pendingAmounTvSl,
      @NonNull AppCompatTextView pendingAmounTvSp, @NonNull TextView pendingCancelTv,
      @NonNull AppCompatTextView pendingDealPercentTv,
      @NonNull AppCompatTextView pendingDealPercentTvSl,
      @NonNull AppCompatTextView pendingDealPercentTvSp, @NonNull TextView pendingPair,
      @NonNull AppCompatTextView pendingPriceTv, @NonNull AppCompatTextView pendingPriceTvSl,
      @NonNull AppCompatTextView pendingPriceTvSp, @NonNull TextView pendingTimeTv,
      @NonNull TextView pendingTypeTv, @NonNull TextView pendingTypeTvSl,
      @NonNull TextView pendingTypeTvSp, @NonNull TextView tvTypeStatus) {
    this.rootView = rootView;
    this.clSl = clSl;
    this.clSp = clSp;
    this.labDealRate = labDealRate;
    this.labDealRateSl = labDealRateSl;
    this.labDealRateSp = labDealRateSp;
    this.labPendNum = labPendNum;
    this.labPendNumSl = labPendNumSl;
    this.labPendNumSp = labPendNumSp;
    this.labPrice = labPrice;
    this.labPriceSl = labPriceSl;
    this.labPriceSp = labPriceSp;
    this.line1 = line1;
    this.line2 = line2;
    this.llTitle = llTitle;
    this.llTitleSl = llTitleSl;
    this.llTitleSp = llTitleSp;
    this.pendingAmounTv = pendingAmounTv;
    this.pendingAmounTvSl = pendingAmounTvSl;
    this.pendingAmounTvSp = pendingAmounTvSp;
    this.pendingCancelTv = pendingCancelTv;
    this.pendingDealPercentTv = pendingDealPercentTv;
    this.pendingDealPercentTvSl = pendingDealPercentTvSl;
    this.pendingDealPercentTvSp = pendingDealPercentTvSp;
    this.pendingPair = pendingPair;
    this.pendingPriceTv = pendingPriceTv;
    this.pendingPriceTvSl = pendingPriceTvSl;
    this.pendingPriceTvSp = pendingPriceTvSp;
    this.pendingTimeTv = pendingTimeTv;
    this.pendingTypeTv = pendingTypeTv;
    this.pendingTypeTvSl = pendingTypeTvSl;
    this.pendingTypeTvSp = pendingTypeTvSp;
    this.tvTypeStatus = tvTypeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind. When the binding came from inflate, this is the
    // newly inflated top view, not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentDynamicPendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not generated from any parent. The
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, is still passed so that the root's layout parameters are
    // built for it.
    View root = inflater.inflate(R.layout.fragment_dynamic_pending_item, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches this layout, whether it was inflated here or
   * elsewhere.
   */
  @NonNull
  public static FragmentDynamicPendingItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; the exception names its id.
    int id;
    // A break leaves the block with id still holding the lookup that failed, skipping the return.
    // Control reaches the code after the block only through a break, since the block ends with a
    // return.
    missingId: {
      // Ids are checked in alphabetical order. If both lab_price and tv_type_status are missing,
      // lab_price is the one reported.
      id = R.id.cl_sl;
      // findChildViewById searches rootView's descendants, not rootView itself. A null result
      // means no descendant carries this id.
      ConstraintLayout clSl = ViewBindings.findChildViewById(rootView, id);
      if (clSl == null) {
        break missingId;
      }

      id = R.id.cl_sp;
      ConstraintLayout clSp = ViewBindings.findChildViewById(rootView, id);
      if (clSp == null) {
        break missingId;
      }

      id = R.id.lab_deal_rate;
      TextView labDealRate = ViewBindings.findChildViewById(rootView, id);
      if (labDealRate == null) {
        break missingId;
      }

      id = R.id.lab_deal_rate_sl;
      TextView labDealRateSl = ViewBindings.findChildViewById(rootView, id);
      if (labDealRateSl == null) {
        break missingId;
      }

      id = R.id.lab_deal_rate_sp;
      TextView labDealRateSp = ViewBindings.findChildViewById(rootView, id);
      if (labDealRateSp == null) {
        break missingId;
      }

      id = R.id.lab_pend_num;
      TextView labPendNum = ViewBindings.findChildViewById(rootView, id);
      if (labPendNum == null) {
        break missingId;
      }

      id = R.id.lab_pend_num_sl;
      TextView labPendNumSl = ViewBindings.findChildViewById(rootView, id);
      if (labPendNumSl == null) {
        break missingId;
      }

      id = R.id.lab_pend_num_sp;
      TextView labPendNumSp = ViewBindings.findChildViewById(rootView, id);
      if (labPendNumSp == null) {
        break missingId;
      }

      id = R.id.lab_price;
      TextView labPrice = ViewBindings.findChildViewById(rootView, id);
      if (labPrice == null) {
        break missingId;
      }

      id = R.id.lab_price_sl;
      TextView labPriceSl = ViewBindings.findChildViewById(rootView, id);
      if (labPriceSl == null) {
        break missingId;
      }

      id = R.id.lab_price_sp;
      TextView labPriceSp = ViewBindings.findChildViewById(rootView, id);
      if (labPriceSp == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_sl;
      LinearLayout llTitleSl = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSl == null) {
        break missingId;
      }

      id = R.id.ll_title_sp;
      LinearLayout llTitleSp = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSp == null) {
        break missingId;
      }

      id = R.id.pending_amoun_tv;
      AppCompatTextView pendingAmounTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingAmounTv == null) {
        break missingId;
      }

      id = R.id.pending_amoun_tv_sl;
      AppCompatTextView pendingAmounTvSl = ViewBindings.findChildViewById(rootView, id);
      if (pendingAmounTvSl == null) {
        break missingId;
      }

      id = R.id.pending_amoun_tv_sp;
      AppCompatTextView pendingAmounTvSp = ViewBindings.findChildViewById(rootView, id);
      if (pendingAmounTvSp == null) {
        break missingId;
      }

      id = R.id.pending_cancel_tv;
      TextView pendingCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingCancelTv == null) {
        break missingId;
      }

      id = R.id.pending_deal_percent_tv;
      AppCompatTextView pendingDealPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingDealPercentTv == null) {
        break missingId;
      }

      id = R.id.pending_deal_percent_tv_sl;
      AppCompatTextView pendingDealPercentTvSl = ViewBindings.findChildViewById(rootView, id);
      if (pendingDealPercentTvSl == null) {
        break missingId;
      }

      id = R.id.pending_deal_percent_tv_sp;
      AppCompatTextView pendingDealPercentTvSp = ViewBindings.findChildViewById(rootView, id);
      if (pendingDealPercentTvSp == null) {
        break missingId;
      }

      id = R.id.pending_pair;
      TextView pendingPair = ViewBindings.findChildViewById(rootView, id);
      if (pendingPair == null) {
        break missingId;
      }

      id = R.id.pending_price_tv;
      AppCompatTextView pendingPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingPriceTv == null) {
        break missingId;
      }

      id = R.id.pending_price_tv_sl;
      AppCompatTextView pendingPriceTvSl = ViewBindings.findChildViewById(rootView, id);
      if (pendingPriceTvSl == null) {
        break missingId;
      }

      id = R.id.pending_price_tv_sp;
      AppCompatTextView pendingPriceTvSp = ViewBindings.findChildViewById(rootView, id);
      if (pendingPriceTvSp == null) {
        break missingId;
      }

      id = R.id.pending_time_tv;
      TextView pendingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTimeTv == null) {
        break missingId;
      }

      id = R.id.pending_type_tv;
      TextView pendingTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTypeTv == null) {
        break missingId;
      }

      id = R.id.pending_type_tv_sl;
      TextView pendingTypeTvSl = ViewBindings.findChildViewById(rootView, id);
      if (pendingTypeTvSl == null) {
        break missingId;
      }

      id = R.id.pending_type_tv_sp;
      TextView pendingTypeTvSp = ViewBindings.findChildViewById(rootView, id);
      if (pendingTypeTvSp == null) {
        break missingId;
      }

      id = R.id.tv_type_status;
      TextView tvTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStatus == null) {
        break missingId;
      }

      // The root cast is checked only here, after all lookups have succeeded. A
      // non-ConstraintLayout root therefore passes every id check and then throws
      // ClassCastException.
      return new FragmentDynamicPendingItemBinding((ConstraintLayout) rootView, clSl, clSp,
          labDealRate, labDealRateSl, labDealRateSp, labPendNum, labPendNumSl, labPendNumSp,
          labPrice, labPriceSl, labPriceSp, line1, line2, llTitle, llTitleSl, llTitleSp,
          pendingAmounTv, pendingAmounTvSl, pendingAmounTvSp, pendingCancelTv,
          pendingDealPercentTv, pendingDealPercentTvSl, pendingDealPercentTvSp, pendingPair,
          pendingPriceTv, pendingPriceTvSl, pendingPriceTvSp, pendingTimeTv, pendingTypeTv,
          pendingTypeTvSl, pendingTypeTvSp, tvTypeStatus);
    }
    // Turns the numeric id into its package:type/entry resource name, for example one ending in
    // id/lab_price, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
