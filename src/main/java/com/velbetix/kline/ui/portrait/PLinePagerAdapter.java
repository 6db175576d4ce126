/*
 * Feeds a fixed list of prebuilt page Views to a ViewPager. instantiateItem adds a page to the
 * container and returns the View itself as its key, destroyItem removes it, and isViewFromObject
 * compares by identity. Page titles come from pages that implement IFragmentBean.
 */
package com.velbetix.kline.ui.portrait;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.velbetix.lib.utils.adapter.IFragmentBean;
import com.velbetix.lib.widget.AutoHeightViewPager;

import java.util.ArrayList;

public class PLinePagerAdapter extends PagerAdapter {
	   
   private ArrayList<View> viewLists;
   AutoHeightViewPager mViewPager;
   
   public PLinePagerAdapter() {

   }

   public PLinePagerAdapter(AutoHeightViewPager pager, ArrayList<View> viewLists) {
       this.viewLists = viewLists;
       this.mViewPager = pager;
   }

   @Override
   public int getCount() {
       return viewLists.size();
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
	   View view = viewLists.get(position);  
	   container.addView(view);
       return view;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
	   // A position at or beyond the current list size is ignored instead of indexing out of
	   // range.
	   if(position>=viewLists.size()){
		   return;
	   }
       container.removeView(viewLists.get(position));
   }

   @Override
   public boolean isViewFromObject(View view, Object obj) {
       // The key returned by instantiateItem is the page View, so an identity check is enough.
       return view == obj;
   }

   @Override
   @Nullable
   public CharSequence getPageTitle(int position) {
	   View child = viewLists.get(position);
       // Pages that are not IFragmentBean fall back to the base title.
       if(child instanceof IFragmentBean){
           return ((IFragmentBean)child).getmTitle();
       }

       return super.getPageTitle(position);
   }
}
