/*
 * Deep-copies a Serializable object by writing it through Java serialization into a byte array and
 * reading a new object graph back from those bytes. Every failure along the way is printed and
 * turned into null, so a null result means either null input or a failed copy.
 */
package com.if1001.sdk.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * copy utils
 */
public final class CloneUtils {

    /**
     * 深拷贝，包括引用类型，java的深拷贝工具
     *
     * @param obj 序列化
     * @param <T> 泛型
     * @return 深拷贝后的对象
     */
    public static <T> T deepClone(Serializable obj) {
        if (null == obj) {
            return null;
        }
        // Every object reachable from obj must be Serializable; otherwise writing fails, the bytes
        // come back null and so does the copy.
        byte[] bytes = serializable2Bytes(obj);
        // Unchecked cast: a wrong T surfaces as ClassCastException at the caller, not here.
        return (T) bytes2Object(bytes);
    }

    private static byte[] serializable2Bytes(Serializable obj) {
        if (obj == null) {
            return null;
        }
        ObjectOutputStream oos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally runs even after a failed write; a close error is only printed.
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static Object bytes2Object(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ObjectInputStream ois = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
