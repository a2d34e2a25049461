package com.zennonia.bids.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 对象与字符串互转（Java 序列化 + Base64），用于 SharedPreferences 存储
 */
public class SerializableUtil {

    /**
     * null gives "", which SharedPreferenceUtil reads back as "nothing stored".
     */
    public static String objToStr(Object obj) throws IOException {
        if (obj == null) {
            return "";
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(obj);
        oos.close();
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * "" or null gives null, and so does a class that no longer exists.
     */
    public static Object strToObj(String str) throws StreamCorruptedException, IOException {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
        try {
            return ois.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            ois.close();
        }
    }
}
