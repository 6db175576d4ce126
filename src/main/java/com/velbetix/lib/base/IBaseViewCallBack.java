package com.velbetix.lib.base;

/**
 * 回调View不需要view便捷的方法，减少代码量
 */
public interface IBaseViewCallBack extends IBaseView{


}
