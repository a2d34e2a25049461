/*
 * Keeps login flags, the user name, alias, per-user position strings, SMS and test flags, the last
 * sync time and serialized objects in one private SharedPreferences file. A single shared instance
 * is built lazily from the Context handed to initSharedPreference, so that call must come before
 * the first getInstance or the constructor throws NullPointerException. Objects are turned into
 * strings with SerializableUtil and stored under keys, and the User is also cached in a static
 * field so getUser deserializes it at most once until putUser, DeleteUser or deleteLocalReport
 * changes the cache. Every write uses apply, which updates the in-memory values at once and writes
 * to disk in the background.
 */
package com.zennonia.bids.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zennonia.bids.bean.AddKHItem;
import com.zennonia.bids.bean.BidCity;
import com.zennonia.bids.bean.User;

import java.io.IOException;
import java.io.StreamCorruptedException;

public class SharedPreferenceUtil {
    /**
     * Held only until getInstance builds the instance. It is read just once, when the instance is
     * first created.
     */
    static Context context;

    private static SharedPreferenceUtil spUtils;
    private SharedPreferences sp;
    /**
     * Cache shared by putUser, getUser, DeleteUser and deleteLocalReport. When it is non-null,
     * getUser returns it without reading the stored string.
     */
    private static User spUser = null;

    public static final String KEY_LOGIN = "KEY_LOGIN";
    public static final String KEY_AUTO = "KEY_AUTO";
    public static final String KEY_LEVEL = "KEY_LEVEL";
    public static final String KEY_DELIVERY = "KEY_DELIVERY";
    public static final String KEY_NAME = "KEY_NAME";
   
    public static final String KEY_LOCAL_REPORT = "KEY_LOCAL_REPORT";
    private static final String KEY_LOCAL_BIDCITY = "KEY_LOCAL_BIDCITY";

    private SharedPreferenceUtil(Context mContext) {
        if (mContext == null) {
            throw new NullPointerException("需要一个ApplicationContext初始化!");
        }
        // Every value goes into the same file, named "SharedPreferenceUtil", in MODE_PRIVATE.
        sp = mContext.getSharedPreferences("SharedPreferenceUtil", Context.MODE_PRIVATE);
    }

    /**
     * Only stores the context. Once the instance exists, a later call does not change which
     * preferences file it uses.
     */
    public static synchronized void initSharedPreference(Context mContext) {
        context = mContext;
    }

    /**
     * Synchronized so that two threads calling at the same time cannot build two instances.
     */
    public static synchronized SharedPreferenceUtil getInstance() {
        if (spUtils == null) {
            spUtils = new SharedPreferenceUtil(context);
        }
        return spUtils;
    }

    public SharedPreferences getSharedPref(){
        return sp;
    }

    // 自动登录
    public synchronized void putAutoLogin(Boolean AutoLogin) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_AUTO, AutoLogin);
        editor.apply();
    }

    // 获取auto login
    public synchronized Boolean getAutoLogin() {
        // Returns false when the key was never written.
        Boolean flag = sp.getBoolean(KEY_AUTO, false);
        Log.i("flag", flag + "flag");
        return flag;
    }

    // 是否已经登录
    public synchronized boolean getIsLogin() {
        boolean flag = sp.getBoolean(KEY_LOGIN, false);
        return flag;
    }

    public synchronized void setIsLogin(boolean AutoLogin) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_LOGIN, AutoLogin);
        editor.apply();
    }

    // 最后一次自动同步列表的时间
    public long getLastAutoSyncListMsec() {
        // Returns 0 when no sync time was ever stored.
        return sp.getLong("lastAutoSyncListMsec", 0L);
    }

    public void setLastAutoSyncListMsec(long msec) {
        sp.edit().putLong("lastAutoSyncListMsec", msec).apply();
    }

    public String getUsername() {
        return sp.getString("pre_username", "");
    }

    public void setUsername(String username) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pre_username", username);
        editor.apply();
    }

    public String getAlias() {
        return sp.getString("Alias", "");
    }

    public void setAlias(String alias) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Alias", alias);
        editor.apply();
    }

    /**
     * The username itself is the key, so each user has one position string. getPos returns an
     * empty string for a user who was never stored.
     */
    public void setPos(String username, String pos) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(username, pos);
        editor.apply();
    }

    public String getPos(String username) {
        return sp.getString(username, "");
    }


    // 是否已经短信验证
    public boolean getIsSmsVerify() {
        return sp.getBoolean("isSmsVerify", false);
    }

    public void setIsSmsVerify(boolean isSmsVerify) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isSmsVerify", isSmsVerify);
        editor.apply();
    }
    //是否是模拟测试
    public boolean getIsTest() {
        return sp.getBoolean("isTest", false);
    }

    public void setIsTest(boolean isTest) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isTest", isTest);
        editor.apply();
    }

    
    /**
     * If serialization throws, str stays empty and an empty string is stored, which getAddKHItem
     * then reads back as null.
     */
    public synchronized void putAddKHItem(String key, AddKHItem addKHItem) {
        SharedPreferences.Editor editor = sp.edit();
        String str = "";
        try {
            str = SerializableUtil.objToStr(addKHItem);
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.putString(key, str);
        editor.apply();
    }

    // 获取AddKHItem
    public synchronized AddKHItem getAddKHItem(String key) {
        String str = sp.getString(key, "");
        boolean isTest = false;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (isTest) {
            return null;
        } else {
            AddKHItem addkhitem = null;
            try {
                // Returns null when the string decodes to null or when deserialization throws
                // IOException, which is caught below.
                Object obj = SerializableUtil.strToObj(str);
                if (obj != null) {
                    addkhitem = (AddKHItem) obj;
                    Log.e("addKHItem","getuser"+ addkhitem.toString());
                }
          
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return addkhitem;
        }
    }

    // 存储User
    public synchronized void putUser(User user) {
        SharedPreferences.Editor editor = sp.edit();
        String userStr = "";
        try {
            userStr = SerializableUtil.objToStr(user);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On serialization failure this stores an empty string, but the cache below still receives
        // the object.
        editor.putString(KEY_NAME, userStr);
        editor.apply();
        // Later getUser calls return this same object without deserializing, as long as the stored
        // string is not empty.
        spUser = user;
    }

    // 获取user
    public synchronized User getUser() {
        String userStr = sp.getString(KEY_NAME, "");
        // This check runs before the cache is used. For example, if putUser stored "" after a
        // failed serialization, getUser returns null even though spUser is set.
        if (TextUtils.isEmpty(userStr)) {
            return null;
        }
        // Deserializes only when the cache is empty, for example after the process restarts or
        // after deleteLocalReport clears it.
        if (spUser == null) {
            try {
                Object obj = SerializableUtil.strToObj(userStr);
                if (obj != null) {
                    spUser = (User) obj;
                    Log.e("USER","getuser"+ spUser.toString());
                }
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return spUser;
    }

    // 删除用户
    public synchronized void DeleteUser() {
        SharedPreferences.Editor editor = sp.edit();
        // Stores an empty string rather than removing the key, and getUser treats that the same as
        // no user.
        editor.putString(KEY_NAME, "");
        editor.apply();
        spUser = null;
    }

   
    // 删除掉本地存储的投标意向
    public void deleteLocalReport() {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_LOCAL_REPORT, "");
        editor.apply();
        Log.e("LocalReportMsg","deleteLocalReport");
        // Clearing the user cache here makes the next getUser rebuild the User from the stored
        // string.
        spUser = null;
    }

 
    // 存储保存投标信息的那个城市
    public void saveLocalBidCity(BidCity.MsglistBean msglistBean) {
        SharedPreferences.Editor editor = sp.edit();
        String str = "";
        try {
            str = SerializableUtil.objToStr(msglistBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty string is stored when serialization fails, so getLocalBidCity returns null for
        // it.
        editor.putString(KEY_LOCAL_BIDCITY, str);
        editor.apply();
    }

    // 获取保存的投标城市
    public BidCity.MsglistBean getLocalBidCity() {
        String str = sp.getString(KEY_LOCAL_BIDCITY, "");
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        BidCity.MsglistBean bidCity = null;
        try {
            Object obj = SerializableUtil.strToObj(str);
            if (obj != null) {
                // The cast is not caught, so a stored object of another type would throw
                // ClassCastException here.
                bidCity = (BidCity.MsglistBean) obj;
                Log.e("LocalReportMsg","getLocalReportMsg"+ bidCity.toString());
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bidCity;
    }
}
