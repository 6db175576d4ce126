/*
 * Groups four empty interfaces for one screen's roles; three extend the base presenter, view and
 * model types without adding members.
 */
package com.velbetix.account.ui.set;

import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;

public class SetContract {
   public interface Precenter extends IBasePresenter{}
   public interface View extends IBaseView{}
   public interface Model extends IBaseModel{}
   public interface ViewCallBack{}
}
