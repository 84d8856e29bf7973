/*
 * Static helpers for an Android SDK proxy: reading key/value settings from XML assets, collecting
 * device details (MAC address, IMEI or Android ID, phone number, version code, screen size),
 * hashing text to hex MD5, and tracking whether the current app version is running for the first
 * time. The XML readers share one format: String elements that carry Name and Value attributes.
 * getMac falls back to getMacAPI23, which relies on bytesToString, and getVerifyKey feeds getMD5,
 * which relies on HexEncode. Most methods print and swallow failures and return a default such as
 * "", "0", 0 or null instead of throwing.
 */
package sdk.proxy.android4tw;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import java.io.Closeable;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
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
import sdk.roundtable.util.StringUtil;

public class ProxyUtil {

    private ProxyUtil() {}

    /**
     * Maps every String element's Name to its Value attribute, or to the element's text when that
     * attribute is blank or absent (getAttribute returns ""). For example, <String
     * Name="k">v</String> maps k to v. When a Name repeats, the last element wins.
     */
    public static Map<String, String> resolveClassXml(Context context, String path) {
        Map<String, String> map = null;
        try (InputStream stream = context.getResources().getAssets().open(path)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(stream);
            NodeList nodeList = document.getElementsByTagName("String");
            int count = nodeList.getLength();
            map = new HashMap<>();
            for (int i = 0; i < count; i++) {
                Element element = (Element) nodeList.item(i);
                String name = element.getAttribute("Name");
                String currency = element.getAttribute("Value");
                if (currency.trim().length() == 0) {
                    currency = element.getTextContent();
                }
                map.put(name, currency);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Drops any entries read before the failure, so callers get either the full map or
            // null and must null-check.
            map = null;
        }


        return map;
    }


    /**
     * Scans appconfig.xml for a String element whose Name equals AppID, ignoring case. The loop
     * does not stop at a match, so the last such element wins. Returns "0" when there is no match
     * or the asset cannot be read or parsed.
     */
    public static String getAppId(Context context) {
        String appid = "0";
        try (InputStream stream = context.getAssets().open("appconfig.xml")) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(stream);
            NodeList nodeList = document.getElementsByTagName("String");
            int count = nodeList.getLength();
            for (int i = 0; i < count; i++) {
                Element element = (Element) nodeList.item(i);
                String name = element.getAttribute("Name");
                String value = element.getAttribute("Value");
                if (name.equalsIgnoreCase("AppID")) {
                    appid = value;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        return appid;
    }

    /**
     * Same scan as getAppId, over sdk.xml for the Operator entry, with "" as the default.
     */
    public static String getPfCode(Context context) {
        String pfcode = "";
        try (InputStream stream = context.getAssets().open("sdk.xml")) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(stream);
            NodeList nodeList = document.getElementsByTagName("String");
            int count = nodeList.getLength();
            for (int i = 0; i < count; i++) {
                Element element = (Element) nodeList.item(i);
                String name = element.getAttribute("Name");
                String value = element.getAttribute("Value");
                if (name.equalsIgnoreCase("Operator")) {
                    pfcode = value;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        return pfcode;

    }

    /**
     * 获取mac
     *
     * @param context
     */
    public static String getMac(Context context) {
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        //mac地址的获取
        WifiInfo info = mWifiManager.getConnectionInfo();
        String macaddress = "";

        // Before Android 6.0 the address comes from WifiInfo. From 6.0 on, the sysfs file for
        // wlan0 is read through a shell cat, and the interface list is tried only if that read
        // gives nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macaddress = info.getMacAddress();
        } else {
            String macSerial = "";
            String str = "";
            InputStreamReader ir = null;
            LineNumberReader input = null;
            Process pp = null;
            try {
                // Only the first line of the command's output is kept, trimmed; the loop ends as
                // soon as one non-null line arrives or the stream ends.
                pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
                ir = new InputStreamReader(pp.getInputStream());
                input = new LineNumberReader(ir);
                while (str != null) {
                    str = input.readLine();
                    if (str != null) {
                        macSerial = str.trim();// 去空格
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Closing the LineNumberReader also closes the wrapped InputStreamReader, and
                // destroying the process releases it even when reading failed.
                closeQuietly(input);
                if (pp != null) {
                    pp.destroy();
                }
            }
            macaddress = macSerial;
            // An empty read, for example when cat prints nothing to stdout because the file is
            // unreadable, triggers the NetworkInterface fallback.
            if (macaddress == null || "".equals(macaddress)) {
                try {
                    macaddress = getMacAPI23();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return macaddress;
    }

    /**
     * Stops at wlan0 once it has a non-null address. Without wlan0, the result is the last
     * address found, "" when no interface has one.
     */
    public static String getMacAPI23() {
        // Stays null if listing the interfaces fails; the loop below then does not run and the
        // method returns "".
        Enumeration<NetworkInterface> enumeration = null;
        try {
            enumeration = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        String macAddress = "";
        while (enumeration != null && enumeration.hasMoreElements()) {
            NetworkInterface networkInterface = enumeration.nextElement();
            // A SocketException on one interface is logged and that interface skipped, so the scan
            // goes on to the next one.
            try {
                String address = bytesToString(networkInterface.getHardwareAddress());
                if (address != null) {
                    macAddress = address;
                    if (networkInterface.getName().equals("wlan0")) {
                        break;
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return macAddress;
    }

    /**
     * Logs instead of throwing, so a failure to close inside a finally block cannot replace the
     * outcome of the work before it.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * byte转为String
     */
    public static String bytesToString(byte[] bytes) {
        // Interfaces that report no hardware address map to null, which getMacAPI23 uses to skip
        // them.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // 1个byte为8位，可用两个十六进制位表示
        StringBuilder buf = new StringBuilder();
        for (byte b : bytes) {
            // 使用String的format方法进行转换
            buf.append(String.format("%02X:", b));
        }
        if (buf.length() > 0) {
            // 去掉最后一个":"
            buf.deleteCharAt(buf.length() - 1);
        }
        return buf.toString();
    }


    /**
     * 加载String
     *
     * @param _path String 路径
     */
    public static String loadFileAsString(String _path) throws Exception {
        // FileReader decodes with the platform default charset, and try-with-resources closes it
        // whether reading ends or throws.
        try (FileReader reader = new FileReader(_path)) {
            return loadReaderAsString(reader);
        }
    }


    /**
     * Reads 4096-char chunks until read returns -1 and leaves closing the reader to the caller.
     * For example, 5000 chars arrive as 4096, then 904, then -1.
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
     * Tries the telephony device ID first. A SecurityException, or a result StringUtil.isEmpty
     * reports empty, falls back to Settings.Secure.ANDROID_ID, so the value returned may not be an
     * IMEI.
     */
    public static String getIMEI(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IMEI = "";
        try {
            IMEI = mTelephonyManager.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (StringUtil.isEmpty(IMEI)) {
            try {
                IMEI = android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return IMEI;
    }

    /**
     * Returns "" when getLine1Number throws SecurityException; otherwise returns whatever the
     * platform reports.
     */
    public static String getNumber(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = "";
        try {
            number = mTelephonyManager.getLine1Number();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return number;
    }


    /**
     * Appended last to the hashed text by getVerifyKey.
     */
    private static final String MD5_VERIFY_KEY = "YOUR_MD5_VERIFY_KEY";

    /**
     * Concatenates the three inputs and the fixed key in this order with no separators, then
     * returns their lowercase hex MD5; changing the order changes every digest. With no
     * separators, ("12","3",m) and ("1","23",m) give the same key.
     */
    public static String getVerifyKey(String reportTime, String appid, String mac) {
        return getMD5(reportTime + appid + mac + MD5_VERIFY_KEY);
    }

    /**
     * Reads the int versionCode field and returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Joins the default display's width and height with "*", for example "1080*1920", and returns
     * "" for a null activity.
     */
    public static String getScreenResolution(Activity activity) {
        if (activity == null) {
            return "";
        }
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        return display.getWidth() + "*" + display.getHeight();
    }


    /**
     * MD5 摘要
     */
    public static String getMD5(String value) {
        // Returns "" only when the MD5 algorithm is unavailable; a null value throws
        // NullPointerException at getBytes. getBytes uses the platform default charset, so the
        // digest of non-ASCII text depends on that charset.
        String result = "";
        try {
            MessageDigest complete = MessageDigest.getInstance("MD5");
            complete.reset();
            complete.update(value.getBytes());
            byte[] md5 = complete.digest();
            result = HexEncode(md5);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * Writes two lowercase hex chars per byte, high nibble first; masking before shifting drops
     * the sign extension of negative bytes. For example, (byte) 0xAB is -85: (b & 0xF0) >>> 4 = 10
     * gives "a", and b & 0x0F = 11 gives "b", so the result is "ab". Unlike bytesToString, the
     * output has no colons, and a null array throws.
     */
    public static String HexEncode(byte[] raw) {
        StringBuilder builder = new StringBuilder(2 * raw.length);
        for (byte b : raw) {
            int high = (b & 0xF0) >>> 4;
            int low = b & 0x0F;
            builder.append(Integer.toHexString(high)).append(Integer.toHexString(low));
        }
        return builder.toString();
    }

    public static String getProxyVersion(Context context) {
        // Resolves the id of the string resource named bjm_proxy_version through ReflectUtil and
        // returns that resource's text.
        return context.getString(ReflectUtil.getStringId(context, "bjm_proxy_version"));
    }

    // 0: not checked yet, 1: first launch of this version, 2: launched before
    private static int sLaunchStatus = 0;

    /**
     * Answers from SharedPreferences on the first call, then from sLaunchStatus for the rest of
     * the process. If the stored VERSION_FIRST_LAUNCH_SDK string equals the current versionCode,
     * this is a repeat launch; otherwise the code is written and this process counts as the first
     * launch. For example, stored "12" with version 13 writes "13" and returns true on every call
     * until the process restarts, after which calls return false.
     */
    public static boolean isFirstLaunch(final Context context) {
        if (sLaunchStatus == 0) {
            int versionCode = 0;
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            SharedPreferences sp = context.getSharedPreferences(
                    context.getPackageName(), 0);
            if (sp.contains("VERSION_FIRST_LAUNCH_SDK")) {
                String code = sp.getString("VERSION_FIRST_LAUNCH_SDK", "");
                if (code.equals(String.valueOf(versionCode))) {
                    sLaunchStatus = 2;
                    return false;
                }
            }

            sLaunchStatus = 1;
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("VERSION_FIRST_LAUNCH_SDK", String.valueOf(versionCode));
            // commit writes synchronously, so the marker is saved before true is returned.
            editor.commit();
            return true;
        } else if (sLaunchStatus == 1) {
            return true;
        }

        return false;
    }

}
