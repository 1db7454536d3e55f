/*
 * Blocking static helpers that write and read text files, create a file and its directories, read
 * an asset as UTF-8 and turn a Throwable's stack trace into a String. Each I/O method catches its
 * exceptions and prints them instead of throwing. Callers therefore see a failure only as a null,
 * empty or partly written result. The methods share no state.
 */
package com.if1001.sdk.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

public class IOUtils {

    /**
     * write data to path
     */
    public static void write(String path, String data) {
        BufferedWriter bw = null;
        try {
            // FileOutputStream(path) truncates an existing file, and the writer uses the platform
            // default charset. On any failure the exception is printed and the method returns
            // normally.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path)));
            bw.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The close flushes the buffer; without it the data could stay in the BufferedWriter
            // and never reach the file.
            if (bw != null)
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * read data from path
     */
    public static String read(String path) {
        String data = null;
        BufferedReader br = null;
        StringBuffer sb = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
            String line;
            sb = new StringBuffer();
            // readLine strips line terminators and nothing adds them back, so a file holding
            // "a\nb" reads as "ab".
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null)
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        // Returns null when opening or reading throws; an empty file gives "".
        return data;
    }


    /**
     * read data from stream
     */
    public static String read(InputStream in) {
        String data = null;
        BufferedReader br = null;
        StringBuffer sb = null;
        try {
            // The caller's stream is decoded with the default charset. Closing br below also
            // closes that stream, so it cannot be reused afterwards.
            br = new BufferedReader(new InputStreamReader(in));
            String line;
            sb = new StringBuffer();
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null)
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return data;
    }

    /**
     * make filePath, create the file if it does not exist
     */
    public static File makeFilePath(String rootDirectory, String fileName) {
        // mkdirs also creates any missing parents of rootDirectory.
        makeRootDirectory(rootDirectory);
        String filePath = null;
        File file = null;
        try {
            // The separator is added only when it is missing: root "/data/app" and name "log.txt"
            // give "/data/app/log.txt", and "/data/app/" is used unchanged.
            if (!TextUtils.isEmpty(rootDirectory) && !rootDirectory.endsWith("/")) {
                rootDirectory += "/";
            }
            filePath = rootDirectory + fileName;
            file = new File(filePath);
            if (!file.exists()) {
                // An existing file is left untouched. This File is returned whether or not
                // createNewFile succeeds.
                file.createNewFile();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * make root directory
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        // Any exception here, including the one new File throws for a null path, is swallowed
        // without printing.
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {

        }
    }

    /**
     * parse excption
     */
    public static String parseExcption2String(Throwable ex){
        String ret = null;

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // Writing into the StringWriter yields the same text a console stack trace would show.
        ex.printStackTrace(printWriter);
        // printStackTrace already writes the "Caused by" chain.
        ret = stringWriter.toString();
        printWriter.close();
        return ret;
    }

    /**
     * StandardCharsets needs API 19, and the annotation tells lint that this method targets that
     * level.
     */
    @TargetApi(19)
    public static String getJson(Context context, String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            // The asset is decoded as UTF-8, unlike read, which uses the default charset.
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), StandardCharsets.UTF_8));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // If open or read fails, returns what was appended so far: "" for a missing asset, not
        // null as read returns.
        return stringBuilder.toString();
    }
}
