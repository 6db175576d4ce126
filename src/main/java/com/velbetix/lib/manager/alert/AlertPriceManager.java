/*
 * Holds the current user's price alerts in a LitePal table and an in-memory list, and keeps push
 * tags in step with them. The list is loaded for the user id at construction. It is reloaded or
 * cleared on each login-subject notification. Add and delete methods change the table and the list
 * together, while isNeedAlert and isAlert query the table directly.
 */
package com.velbetix.lib.manager.alert;

import android.content.Context;
import android.text.TextUtils;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.db.AlertModel;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.manager.PushTagManager;
import com.velbetix.lib.observer.observer.base.SubjectFactory;
import com.velbetix.lib.utils.LanguageUtils;
import com.velbetix.lib.utils.PushUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.LitePal;

public class AlertPriceManager {
    private List<AlertModel> mDatas;
    public  boolean isNeedAlert(String price){
        // Up alerts match at or below the given price, Down alerts at or above it. With price 100,
        // an Up alert at 90 or a Down alert at 110 makes this true.
        int upNum =  LitePal.where("price<=? and type=? and uid=?",price,AlertAddType.Up.getFlag(),getUid()).count(AlertModel.class);
        int downNum =  LitePal.where("price>=? and type=? and uid=?",price,AlertAddType.Down.getFlag(),getUid()).count(AlertModel.class);
        return upNum + downNum > 0;
    }
    private String getUid(){
        Account account = AccountManager.getInstance().getAccount();
        if (account!=null){
            return String.valueOf(account.getUser_id());
        }
        // With no account, queries filter on an empty uid.
        return "";
    }
    public void addModel(AlertModel mAlertModel){
        mAlertModel.save();
        mDatas.add(mAlertModel);
    }
    public void delAll(){
        // Deletes every user's rows, not only the current uid's.
        LitePal.deleteAll(AlertModel.class);
        mDatas.clear();
    }
    public void delModel(AlertModel mAlertModel){
        // The price is compared as text and only the current uid's rows are matched. In memory, only the
        // first matching entry is removed.
        String[] where = new String[]{"pair=? and price=? and uid=?",mAlertModel.getPair(),mAlertModel.getPrice()+"",getUid()};
        LitePal.deleteAll(AlertModel.class,where);
        for (AlertModel model : mDatas){
            if (model.getPrice() == mAlertModel.getPrice() && TextUtils.equals(model.getPair(),mAlertModel.getPair())){
                mDatas.remove(model);
                // Breaking right after remove is needed; continuing the for-each over the changed
                // list would throw ConcurrentModificationException.
                break;
            }
        }

    }

    public void delModel(long id){
        // Deletes by id without the uid filter used elsewhere.
        LitePal.delete(AlertModel.class,id);
        for (AlertModel model : mDatas){
            if (model.getId() ==id ){
                mDatas.remove(model);
                break;
            }
        }
    }

    public List<AlertModel> getmDatas(String pair) {
        List<AlertModel>  list = new ArrayList<>();
        for (AlertModel model : mDatas){
            if (TextUtils.equals(model.getPair(),pair)){
                list.add(model);
            }
        }
        return list;
    }

    public List<AlertModel> getmDatas() {
        // Returns the live list, so callers' changes affect later lookups and tag rebuilds.
        return mDatas;
    }

    public List<AlertModel> getmDatas(String base,String quote) {
        // Base "ABC" and quote "XYZ" give the pair "ABC_XYZ".
        String coin = String.format("%s_%s",base,quote);
        return getmDatas(coin);
    }

    public boolean isAlert(String coin){
        return LitePal.where("pair=? and uid=?",coin,getUid()).count(AlertModel.class)>0;
    }
    public  void login(Context context){
        // Sorted by type, then by price from high to low within each type.
        mDatas = LitePal.where(" uid =? ",getUid() ).order(" type ,price desc").find(AlertModel.class);
        reAddAllTags(context);
    }
    public  void loginOut(Context context){
        mDatas.clear();
        // After logout the push tags are set from the language tag alone.
        PushUtils.setAlertTags(PushUtils.TagType.SET,context, LanguageUtils.getLanguageForTag());
    }

    public void reAddAllTags(Context context){
        if (null == mDatas){
            return;
        }
        // Alerts sharing a tag add it once.
        Set<String> set=new HashSet<String>();
        for (AlertModel mAlertModel:mDatas){
            set.add(mAlertModel.getTag());
        }
        PushUtils.setAlertTags(PushUtils.TagType.ADD,context,set);
    }

    /**
     * 设置前置语言
     * @param context
     */
    public void setLanguageTags(Context context){
        Set<String>set=new HashSet<>();
        for (AlertModel mAlertModel:mDatas){
            set.add(mAlertModel.getTag());
        }
        String languageForTag = LanguageUtils.getLanguageForTag();
        set.add(languageForTag);
        // updatePushTag applies the set four seconds later. If the user has not logged in, it also
        // adds an unregister variant of the language tag.
        PushTagManager.updatePushTag(set,languageForTag);
    }

    public static AlertPriceManager getInstance() {
        return Factory.instance;
    }


    public static class Factory{
        private static AlertPriceManager instance = new AlertPriceManager();

        private Factory() {}
    };
    private AlertPriceManager() {
        mDatas = LitePal.where(" uid =? ",getUid() ).order(" type ,price desc").find(AlertModel.class);
        // Each notification rereads login state from AccountManager to choose between login and
        // loginOut.
        SubjectFactory.getLoginSub().registerObserver(observable -> {
            if (AccountManager.getInstance().isLogin()){
                login(BaseApplication.instance);
            }else{
                loginOut(BaseApplication.instance);
            }
        });

    }
}
