/*
 * Provides a row of up to six page dots from an inflated layout. initItemView picks how many are
 * visible and setSelectView marks one as current. Every constructor inflates the layout and fills
 * indicatorList in id order 1 to 6, so list index i is dot i+1.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velbetix.lib.R;

import java.util.ArrayList;
import java.util.List;

public class HomeMarketsIndicator extends LinearLayout  {

    private ImageView indicator1;
    private ImageView indicator2;
    private ImageView indicator3;
    private ImageView indicator4;
    private ImageView indicator5;
    private ImageView indicator6;
    /**
     * Dots in display order; both public methods index into it, and it holds exactly six entries
     * after construction.
     */
    List<ImageView> indicatorList;

    /**
     * 代码中new的时候,调用的是第一个构造方法
     */
    public HomeMarketsIndicator(Context context) {
        super(context);
        initView(context);
    }

    public HomeMarketsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeMarketsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view, so the dots become its children and findViewById can find them.
        View.inflate(context, R.layout.indicator_bix_home_markets_tips,this) ;
        indicatorList = new ArrayList<>();
        indicator1 = findViewById(R.id.indicator_1);
        indicator2 = findViewById(R.id.indicator_2);
        indicator3 = findViewById(R.id.indicator_3);
        indicator4 = findViewById(R.id.indicator_4);
        indicator5 = findViewById(R.id.indicator_5);
        indicator6 = findViewById(R.id.indicator_6);
        indicatorList.add(indicator1);
        indicatorList.add(indicator2);
        indicatorList.add(indicator3);
        indicatorList.add(indicator4);
        indicatorList.add(indicator5);
        indicatorList.add(indicator6);
    }

    /**
     * Shows the first count dots and hides the rest with GONE. For example, count = 3 shows dots 0 to
     * 2; 6 or more shows all six; 0 or less hides them all.
     */
    public void initItemView(int count){
        for (int i = 0; i < indicatorList.size(); i++) {
            if(i >= count){
                indicatorList.get(i).setVisibility(GONE);
            }else{
                indicatorList.get(i).setVisibility(VISIBLE);;
            }
        }
    }

    /**
     * Resets every dot to the unselected image, then marks one. position must be 0 to 5, or
     * List.get throws IndexOutOfBoundsException. A dot hidden by initItemView still gets the
     * selected image but stays hidden.
     */
    public void setSelectView(int position){
        for (ImageView imageview:indicatorList){
            imageview.setImageResource(R.drawable.item_indicator_bix_home_marketss_tips_unselected);
        }
        indicatorList.get(position).setImageResource(R.drawable.item_indicator_bix_home_marketss_tips_selected);
    }

}
