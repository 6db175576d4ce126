/*
 * Wraps one account message as an untyped Gson tree. It crosses process boundaries as a Parcelable
 * by turning the tree into a JSON string and parsing it back.
 */
package com.velbetix.apibooster.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.util.json.GsonUtils;

/**
 * @Description: WS账户信息对象数据
 */
public final class AccountData implements MessagePayload
{
    /**
     * Holds the whole account payload as received; it stays null until setJsonObject is called or
     * the parcel constructor parses one.
     */
    private JsonObject mJsonObject;
    
    public AccountData()
    {
    }
    
    public JsonObject getJsonObject()
    {
        return mJsonObject;
    }
    
    public void setJsonObject(JsonObject jsonObject)
    {
        this.mJsonObject = jsonObject;
    }
    
    @NonNull
    @Override
    public String toString()
    {
        return "AccountData{" +
                "mJsonObject=" + mJsonObject +
                '}';
    }
    
    //***********************************************************************************************
    // Parcelable
    //***********************************************************************************************
    
    public static final Parcelable.Creator<AccountData> CREATOR = new Parcelable.Creator<AccountData>()
    {
        @Override
        public AccountData createFromParcel(Parcel source)
        {
            return new AccountData(source);
        }
        
        @Override
        public AccountData[] newArray(int size)
        {
            return new AccountData[size];
        }
    };
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The tree travels as a single string, so the parcel constructor must read exactly one
        // string to stay in step.
        dest.writeString(GsonUtils.getGson().toJson(mJsonObject));
    }
    
    public AccountData(Parcel in)
    {
        // Parsing creates a fresh JsonObject, so the receiver holds its own tree rather than the
        // sender's instance.
        mJsonObject = GsonUtils.getGson().fromJson(in.readString(), JsonObject.class);
    }
}
