package com.velbetix.market.ui.market.v2;

/**
 * 当innerViewPage滚动的时候需要跟外面的ViewPage 同步更新
 */
public class MarketV2ScrollBean {
    //这个状态还需要 根据 myViewPager 当前page index 是合约还是币币 再做判断 用于控制 viewPage是否滚动
    public boolean isScroll = false;
}
