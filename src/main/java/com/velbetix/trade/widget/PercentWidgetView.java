/*
 * A horizontal widget with four fixed percentage buttons (25, 50, 75, 100) and an optional balance
 * line beside them. initView inflates the layout, and bindV wires every button's check change into
 * onCheckedChanged. That handler turns the checked button's id into a fraction and passes it to
 * the PercentListener given to setPercentListener. The setters return this so calls can be
 * chained.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.trade.R;

public class PercentWidgetView extends BaseTradeWidgetView {


    /**
     * Receives the chosen fraction as a float in (0, 1]; for example, checking the 75% button
     * delivers 0.75f.
     */
    public interface PercentListener {
        void checked(float percent);
    }

    //region [1. Layout View]
    LinearLayout mWidgetPercentBanlaceLayt;
    TextView mWidgetPercentBanlaceTv;
    TextView mWidgetPercentUnitTv;
    RadioGroup mWidgetPercentRgp;
    RadioButton mWidgetPercent25Rbtn;
    RadioButton mWidgetPercent50Rbtn;
    RadioButton mWidgetPercent75Rbtn;
    RadioButton mWidgetPercent100Rbtn;
    //endregion

    //region [2. Callback & Listener & Adapter]

    PercentListener percentListener;

    //endregion

    //region [4. Lifecycle]
    public PercentWidgetView(Context context) {
        super(context);
    }

    public PercentWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initData() {

    }

    //endregion

    //region [6. Event Response]
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Switching buttons in a RadioGroup fires this twice: once with b false for the button
        // being unchecked, and once with b true for the new one. Only the checked event goes on,
        // so the listener gets one call per selection.
        if (!b) {
            return;
        }
        // With no listener set, the buttons still toggle on screen, but no selection is reported.
        if (null == percentListener) {
            return;
        }
        // An id that matches none of the four buttons falls through without calling the listener.
        if (compoundButton.getId() == R.id.widget_percent_25_rbtn) {
            percentListener.checked(0.25f);
        } else if (compoundButton.getId() == R.id.widget_percent_50_rbtn) {
            percentListener.checked(0.5f);
        } else if (compoundButton.getId() == R.id.widget_percent_75_rbtn) {
            percentListener.checked(0.75f);
        } else if (compoundButton.getId() == R.id.widget_percent_100_rbtn) {
            percentListener.checked(1f);
        }
    }
    //endregion

    /**
     * Getter
     */

    public PercentListener getPercentListener() {
        return percentListener;
    }

    //region [7. Private Methods]

    @Override
    public void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        // attachToRoot is true, so the inflated children become children of this widget, and bindV
        // looks them up from the returned root.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_percent, this, true);
        bindV(contentView);
    }

    /**
     * Must run before clear, showBalance or setBalance, because those methods use the fields
     * assigned here.
     */
    private void bindV(View root) {
        mWidgetPercentBanlaceLayt = root.findViewById(R.id.widget_percent_banlace_layt);
        mWidgetPercentBanlaceTv = root.findViewById(R.id.widget_percent_banlace_tv);
        mWidgetPercentUnitTv = root.findViewById(R.id.widget_percent_unit_tv);
        mWidgetPercentRgp = root.findViewById(R.id.widget_percent_rgp);
        mWidgetPercent25Rbtn = root.findViewById(R.id.widget_percent_25_rbtn);
        mWidgetPercent50Rbtn = root.findViewById(R.id.widget_percent_50_rbtn);
        mWidgetPercent75Rbtn = root.findViewById(R.id.widget_percent_75_rbtn);
        mWidgetPercent100Rbtn = root.findViewById(R.id.widget_percent_100_rbtn);

        // The method reference fits onCheckedChanged to OnCheckedChangeListener, so all four
        // buttons share one handler.
        mWidgetPercent25Rbtn.setOnCheckedChangeListener(this::onCheckedChanged);
        mWidgetPercent50Rbtn.setOnCheckedChangeListener(this::onCheckedChanged);
        mWidgetPercent75Rbtn.setOnCheckedChangeListener(this::onCheckedChanged);
        mWidgetPercent100Rbtn.setOnCheckedChangeListener(this::onCheckedChanged);
    }
    //endregion

    //region [8. Public Methods]

    public void clear() {
        // clearCheck fires a false event for the button that was checked, and onCheckedChanged
        // ignores it, so the listener is not told about the reset.
        mWidgetPercentRgp.clearCheck();
    }

    public void showBalance(boolean visiable) {
        // GONE rather than INVISIBLE, so the balance line gives up its space in the horizontal
        // row.
        mWidgetPercentBanlaceLayt.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    public PercentWidgetView setBalance(String balance, String unit) {
        mWidgetPercentBanlaceTv.setText(balance);
        // The unit is shown as the alias symbol from AliasManager, not as the raw string passed
        // in.
        mWidgetPercentUnitTv.setText(AliasManager.getAliasSymbol(unit));
        return this;
    }


    /**
     * Replaces any earlier listener; passing null stops further reports.
     */
    public PercentWidgetView setPercentListener(PercentListener percentListener) {
        this.percentListener = percentListener;
        return this;
    }
    //endregion
}
