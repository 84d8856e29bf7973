/*
 * Gathers app configuration and device details. Three methods scan asset XML files whose String
 * elements carry Name and Value attributes: resolveClassXml maps every entry, while getAppId and
 * getPfCode each pick out one. The other methods read device identifiers, the version code and the
 * screen size, falling back to a default when the lookup throws. getVerifyKey builds a hash string
 * through getMD5 and HexEncode.
 */
package com.GF.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import sdk.roundtable.util.ReflectUtil;

public class ProxyUtil {

  private static final String MD5_VERIFY_KEY = "<VERIFY_KEY>";

  private ProxyUtil() {

  }

  /**
   * Maps each String element's Name to its value, or returns null if the asset cannot be opened or
   * parsed. When names repeat, the last one wins.
   */
  public static Map<String,String> resolveClassXml(Context context, String path){

    try (InputStream is=context.getResources().getAssets().open(path)) {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      DocumentBuilder db = dbf.newDocumentBuilder();
      Document doc = db.parse(is);

      NodeList list=doc.getElementsByTagName("String");

      int all=list.getLength();

      Map<String,String> map=new HashMap<>();
      for(int i=0;i<all;i++){

        Element node=(Element)list.item(i);

        String name=node.getAttribute("Name");
        String value=node.getAttribute("Value");
        // A blank Value falls back to the element's text, so <String Name="a">x</String> maps "a"
        // to "x".
        if(value.trim().length()==0){
          value=node.getTextContent();
        }

        map.put(name,value);
      }

      return map;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;

  }

  /**
   * Returns the Value of the String element whose Name equals AppID, ignoring case, from
   * appconfig.xml. If several match, the last one wins. It returns "0" when no entry matches or
   * reading fails, and has no text-content fallback.
   */
  public static String getAppId(Context context){

    String appId="0";
    try (InputStream is=context.getAssets().open("appconfig.xml")) {

      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      DocumentBuilder db = dbf.newDocumentBuilder();
      Document doc = db.parse(is);

      NodeList list=doc.getElementsByTagName("String");

      int all=list.getLength();

      for(int i=0;i<all;i++){

        Element node=(Element)list.item(i);

        String name=node.getAttribute("Name");
        String value=node.getAttribute("Value");

        if(name.equalsIgnoreCase("AppID")){
          appId=value;
        }
      }

    } catch (IOException e) {
      e.printStackTrace();
    } catch (ParserConfigurationException e) {
      e.printStackTrace();
    } catch (SAXException e) {
      e.printStackTrace();
    }

    return appId;
  }

    /**
     * Same scan over sdk.xml for the Operator entry, with an empty string as the default.
     */
    public static String getPfCode(Context context){

        String code="";
        try (InputStream is=context.getAssets().open("sdk.xml")) {

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(is);

            NodeList list=doc.getElementsByTagName("String");

            int all=list.getLength();

            for(int i=0;i<all;i++){

                Element node=(Element)list.item(i);

                String name=node.getAttribute("Name");
                String value=node.getAttribute("Value");

                if(name.equalsIgnoreCase("Operator")){
                    code=value;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        return code;
    }

  /**
   * Below API 23 the MAC comes from WifiInfo. From API 23 on, it reads the first line of wlan0's
   * address file through a shell cat. If that line is empty, it falls back to the eth0 address in
   * upper case.
   */
  public static String getMac(Context context){

    String address = "";

    WifiManager mWifiManager =(WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    WifiInfo info =mWifiManager.getConnectionInfo();

    if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
      address=info.getMacAddress();
    }else{
      String str = "";
      String macSerial = "";
      Process pp = null;
      LineNumberReader input = null;
      try {
        pp = Runtime.getRuntime().exec(
          "cat /sys/class/net/wlan0/address ");
        InputStreamReader ir = new InputStreamReader(pp.getInputStream());
        input = new LineNumberReader(ir);
        for (; null != str; ) {
          str = input.readLine();
          if (str != null) {
            macSerial = str.trim();// 去空格
            break;
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      } finally {
        // The reader is closed and the child process destroyed even when reading throws.
        if (input != null) {
          try {
            input.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        if (pp != null) {
          pp.destroy();
        }
      }

      if(macSerial == null || "".equals(macSerial) ){
        try {
          // The first 17 characters match the length of a MAC such as "AA:BB:CC:DD:EE:FF". If the
          // file is shorter, the exception is caught and the empty macSerial is returned.
          return loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
        } catch (Exception e) {
          e.printStackTrace();

        }
      }

      address=macSerial;

    }
    return address;
  }

  public static String loadFileAsString(String fileName) throws Exception {
    try (FileReader reader = new FileReader(fileName)) {
      return loadReaderAsString(reader);
    }
  }

  /**
   * Appends 4096-char chunks until read returns -1. A 10000-char input is read as 4096, 4096 and
   * 1808, and then a fourth read returns -1. This method does not close the reader.
   */
  public static String loadReaderAsString(Reader reader) throws Exception {
    StringBuilder builder = new StringBuilder();
    char[] buffer = new char[4096];
    int readLength = reader.read(buffer);
    while (readLength >= 0) {
      builder.append(buffer, 0, readLength);
      readLength = reader.read(buffer);
    }
    return builder.toString();
  }

  /**
   * A SecurityException yields an empty string; other exceptions propagate. getNumber follows the
   * same pattern for the line-1 number.
   */
  public static String getIMEI(Context context){
    TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    String imei="";
    try{
      imei=mTelephonyManager.getDeviceId();
    }catch(SecurityException e){
      e.printStackTrace();
    }

    return imei;

  }

  public static String getNumber(Context context){
    TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    String number="";
    try {
      number=mTelephonyManager.getLine1Number();
    }
    catch (SecurityException e){
      e.printStackTrace();
    }

    return number;
  }

  /**
   * Joins time, appId, mac and the constant key in that order, with no separators, and returns the
   * MD5 hex of the result.
   */
  public static String getVerifyKey(String time,String appId,String mac){

    return getMD5(time+appId+mac+MD5_VERIFY_KEY);
  }

  /**
   * Returns the package's versionCode, or 0 if the lookup throws.
   */
  public static int getVersionCode(Context context){

    int v = 0;
    try {
      PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      v = pkg.versionCode;
    }
    catch (Exception e){
      e.printStackTrace();
    }

    return v;
  }

  /**
   * Formats the default display as width*height, for example "1080*1920".
   */
  public static String getScreenResolution(Activity activity){

    WindowManager wm = activity.getWindowManager();

    Display display = wm. getDefaultDisplay();

    return String.valueOf(display.getWidth())+"*"+String.valueOf(display.getHeight());

  }

  /**
   * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
   * characters. It returns "" only if MD5 is unavailable.
   */
  public static String getMD5(String orgin) {
    String resultString = "";
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.reset();
      md.update(orgin.getBytes());

      resultString = HexEncode(md.digest());
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return resultString;
  }

  /**
   * Each byte becomes two hex digits, high nibble first. Masking with 240 and shifting by 4 gives
   * the high nibble, and masking with 15 gives the low one. Byte 0x0A gives "0a", which keeps the
   * leading zero, and byte -1 gives "ff".
   */
  public static String HexEncode(byte[] bytes) {
    StringBuilder sb = new StringBuilder(2 * bytes.length);
    int length = bytes.length;
    for (int i = 0; i < length; ++i) {
      byte b = bytes[i];
      sb.append(Integer.toHexString((b & 240) >>> 4));
      sb.append(Integer.toHexString(b & 15));
    }
    return sb.toString();
  }

  /**
   * Resolves the string resource named bjm_proxy_version through ReflectUtil and returns its text.
   */
  public static String getProxyVersion(Context context){
    return context.getString(ReflectUtil.getStringId(context,"bjm_proxy_version"));
  }
}
