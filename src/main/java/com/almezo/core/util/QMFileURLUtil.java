package com.almezo.core.util;

import com.almezo.core.QMUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.util.Properties;

public class QMFileURLUtil implements QMUtil {

    /**
     * 
     * 输入文件名字，带路径，返回文件有绝对路径的文件名
     * 
     * @param path
     *            文件路径
     * @return
     */
    public static String getFilePath(String path) {
        // Plain concatenation onto the decoded classpath root path, so %20 becomes a space. If no
        // root is found for "", this throws NullPointerException.
        return URI.create(QMFileURLUtil.class.getClassLoader().getResource("").toString()).getPath() + path;
    }

    /**
     * 
     * 根据文件路径，获取文件路径URL
     * 
     * @param path
     *            文件路径
     * @return String 路径
     */
    public static String getFilePathUrl(String path) {
        URL url = getFileUrl(path);
        // Returns null when the resource is not on the classpath. The returned path keeps URL
        // escapes.
        return url != null ? url.getPath() : null;
    }

    /**
     * 
     * 获取文件路径URL
     * 
     * @param path
     *            文件路径
     * @return URL
     */
    public static URL getFileUrl(String path) {
        // Class loader names are relative to the classpath root and use '/' with no leading slash.
        return QMFileURLUtil.class.getClassLoader().getResource(path);
    }


    /**
     * 
     * 根据文件路径，获取文件输入流
     * 
     * @param path
     *            文件路径
     * @return InputStream 输入流
     */
    public static InputStream getFileInputStream(String path) {
        // Returns null when the resource is not found. The caller must close the stream.
        return QMFileURLUtil.class.getClassLoader().getResourceAsStream(path);
    }

    /**
     * 
     * 获取classes路径
     * 
     * @return URL
     */
    public static URL getClassesPath() {
        return QMFileURLUtil.class.getClassLoader().getResource("");
    }

    /**
     * 
     * 读取系统文件
     * 
     * @param path
     *            文件名 含路径
     * @return Properties
     */
    public static Properties sysProperties(String path) {
        InputStream is = getFileInputStream(path);
        if (is == null) {
            return null;
        }
        final Properties sysProperties = new Properties();
        try (InputStreamReader reader = new InputStreamReader(is, "UTF-8")) {
            // Read as UTF-8 rather than the ISO-8859-1 that Properties.load(InputStream) assumes.
            sysProperties.load(reader);
            return sysProperties;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null if the resource is missing or cannot be read. Errors are only printed.
        return null;
    }

    /**
     * 
     * 从文件系统读取配置文件
     * 
     * @param path
     *            文件名 含路径
     * @return Properties
     */
    public static Properties sysInProperties(String path) {
        // Blank here includes the strings "null" and "NULL".
        if(DataVerifyUtil.isBlank(path)){
            return null;
        }
        final Properties sysProperties = new Properties();
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
            // A missing file raises FileNotFoundException, which is an IOException, so it also
            // yields null.
            sysProperties.load(reader);
            return sysProperties;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void main(String[] args) {
        System.out.println(getFileUrl("D:\\Program Files\\apache-tomcat-8.0.32\\RUNNING.txt"));
        System.out.println(getFileUrl("D:\\tools\\01-Tomcat\\apache-tomcat-8.0.32\\RUNNING.txt"));
        System.out.println(getClassesPath());
    }

}
