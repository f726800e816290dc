/*
 * Static helpers that read and write typed values in one private SharedPreferences file through
 * BaseApp's application context. Every setter uses apply, so the new value is visible in memory at
 * once while the disk write happens in the background. The user id is stored as a string under key
 * "id", and login state is derived only from whether that string is non-empty.
 */
package com.quarevio.txb.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 
 * @description: 无论是用sharedpreferences来存储键值对，还是读取键值对
都是操作xml文件文件操作的效率是比较低的，频繁操作会影响性能。
 * xml文件：shared_prefs
 *
 */
public class SPUtils {

    /**
     * This is the preferences file name; GuideActivity writes its first-use flag to a different
     * file.
     */
    public static final String FILE_NAME = "share_data";
    private static final int MODE_PRIVATE = Context.MODE_PRIVATE;

    //存储Boolean类型的值的方法
    public static void setBoolen(String key, boolean b){
        // Each call looks up the preferences again; the platform returns the same cached instance
        // for the same name within a process.
        SharedPreferences sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        // apply does not report failure; a getter called right after still sees the new value from
        // memory.
        sharedPreferences.edit().putBoolean(key,b).apply();//存值
    }
    //获取Boolean类型的值的方法
    public static boolean getBoolean(String key, boolean bol){
        SharedPreferences sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        // The default is returned when the key is absent. Reading a key stored under another type
        // throws ClassCastException.
        return sharedPreferences.getBoolean(key,bol);
    }

    //存储int类型的值的方法
    public static void setInt(String key, int i){
        SharedPreferences sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        sharedPreferences.edit().putInt(key,i).apply();//存值
    }
    //获取int类型的值的方法
    public static int getInt(String key, int i){
        SharedPreferences sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        return sharedPreferences.getInt(key,i);
    }

    //存储String类型的值的方法
    public static void setString(String key, String s){
        SharedPreferences sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        sharedPreferences.edit().putString(key,s).apply();//存值
    }
    //获取String类型的值的方法
    public static String getString(String key, String s){
        SharedPreferences sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        return sharedPreferences.getString(key,s);
    }

    //存储float类型的值的方法
    public static void setFloat(String key, float f){
        SharedPreferences sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        sharedPreferences.edit().putFloat(key,f).apply();//存值
    }
    //获取float类型的值的方法
    public static float getFloat(String key, float f){
        SharedPreferences sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        return sharedPreferences.getFloat(key,f);
    }

    //存储long类型的值的方法
    public static void setLong(String key, long l){
        SharedPreferences sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        sharedPreferences.edit().putLong(key,l).apply();//存值
    }
    //获取long类型的值的方法
    public static long getLong(String key, long l){
        SharedPreferences sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        return sharedPreferences.getLong(key,l);
    }

    /**
     * The body is empty; neither argument is stored.
     */
    public static void setRegisterInfo(String id, String username){

    }
    public static void clearSp(){
        // The id is overwritten with an empty string rather than removed, so getUserId returns ""
        // and isLogin returns false afterwards.
        setString("id","");

    }

    public static String getUserId() {
        // The static userId is refreshed on every read, and the returned value always comes from
        // the preferences, never from the cache.
        return userId = getString("id","");
    }

    private static String userId;

    public static boolean isLogin() {
        // TextUtils.isEmpty is true for both null and "", so only a non-empty stored id counts as
        // logged in.
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * Passing null removes the key and passing "" stores an empty id; in both cases isLogin
     * returns false.
     */
    public static void setUserId(String userId) {
        setString("id",userId);
    }

}
