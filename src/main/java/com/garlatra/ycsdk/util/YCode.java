/*
 * Gathers the SDK's fixed values into nested groups: server and callback codes, plugin identifiers
 * and class names, channel identifiers, configuration file names and keys, main-thread operation
 * codes, a permission, finished message texts and language resource keys. There are no methods and
 * no state; every member is a public static final constant read as YCode.Group.NAME, so nothing
 * needs creating and no call order applies. The integer codes sit in disjoint ranges: 1000 to 1005
 * in HttpCode, 800 to 805 in Collection and -1 to -9 in YCSDKMainThreadCode, so a bare int shows
 * which group it came from. String constants with equal values are interchangeable when compared
 * with equals.
 */
package com.garlatra.ycsdk.util;

import android.Manifest;

public class YCode {

    public static final String YCSDK_OBJECT = "obj";

    public static final String YCSDK_QQ_LOGIN_ICON_NAME = "youcai_qq_login";

    public static final String YCSDK_YCSDK = "ycsdk";

    /**
     * Entries are read by position, as the trailing index comments mark, so inserting or
     * reordering one shifts every index after it and new texts belong at the end. Entries 1 to 8
     * carry the same texts that the comments on the Language keys from YCSDK_UPDATE_DESC through
     * YCSDK_UPDATE_WORKING show, apart from ASCII versus full-width punctuation.
     */
    public static final String[] YCSDK_UPDATA_MSG1 = new String[]{
            "温馨提示",//0
            "检测到新版本,是否更新?",//1
            "立即更新",//2
            "暂不更新",//3
            "选择打开方式",//4
            "下载地址不合法,请到应用商店下载.",//5
            "自动更新失败,请到应用商店下载最新安装包.",//6
            "连接超时",//7
            "正在更新,请稍后..."//8
    };

    /**
     * 用于获取服务器登录后返回的码
     */
    public class HttpCode {

        /**
         * SUCCESS is a String, so a status is matched with equals against "0", not by int
         * comparison; ERROR_INVALID is also a String, while the remaining codes here are ints.
         */
        public static final String SUCCESS = "0";

        /**
         * Shares the value 1001 with LOGIN_CODE, so the two cannot both be case labels in one
         * switch, and a received 1001 cannot tell them apart.
         */
        public static final int LOGIN_ERROR_CODE = 1001;

        public static final String ERROR_INVALID = "80200";
        /**
         * Callback codes run consecutively from INIT_CODE at 1000 to CHECK_VERSION at 1005; a new
         * code must avoid this whole span to stay distinct.
         */
        public static final int INIT_CODE = 1000;
        public static final int LOGIN_CODE = 1001;
        public static final int PAY_BEFORE_CODE = 1002;
        public static final int PAY_CODE = 1003;
        public static final int XG_CODE = 1004;
        /**
         * 检测更新的回调标志
         */
        public static final int CHECK_VERSION = 1005;
    }

    /**
     * Plugin identifiers with an android_ prefix; PulgCode below is a separate set with a yc_
     * prefix, and no value appears in both, so the two sets are not interchangeable.
     */
    public class PlugCode{

        public static final String PLUG_SHARE="android_bjmshare";
        public static final String PLUG_XG="android_xgpush";
        public static final String PLUG_AD_DMP="android_ad_dmp";
        public static final String PLUG_AD_GOOGEL="android_ad_googel";

    }

    /**
     * 插件对应的pulg_code
     */
    public class PulgCode {

        /**
         * Each value is a distinct lowercase yc_ string, so any lookup keyed by these needs the
         * exact text.
         */
        public static final String PULG_CODE_GOOGEL = "yc_googel";
        public static final String PULG_CODE_DMP = "yc_dmp";
        public static final String PULG_CODE_XG = "yc_xg";
        public static final String PULG_CODE_MTA = "yc_mta";
        public static final String PULG_CODE_COLLECT = "yc_collect";
        public static final String PULG_CODE_SHARE = "yc_share";

    }

    public class ClassUrl{
        /**
         * Fully qualified class names in dotted form, the form Class.forName takes;
         * ErrorMsg.Create_pulg_Error's text describes a class not being found and plugin creation
         * failing, so each value here must match a class present in the build.
         */
        public static final String Dmp_CLASS_NAME = "com.sunteng.statservice.StatConfig";
        public static final String Googel_CLASS_NAME = "com.google.ads.conversiontracking.AdWordsConversionReporter";
        public static final String Xg_Push_Class_Name = "com.tencent.android.tpush.XGPushManager";
        public static final String Share_Class_Name = "com.bojoy.share.BojoyShare";
    }

    public class ProxyChannelCode {

        /**
         * Values are lowercase identifiers, and several differ from their field names: channel_37
         * is "wan37", channel_ttyy is "tt", channel_youxia is "yxgames" and channel_baidu is
         * "baiduyd", so compare against the value, not the name.
         */
        public static final String channel_qq = "qq";
        public static final String channel_xiaomi = "xiaomi";//小米
        public static final String channel_sina = "sina";//新浪
        public static final String channel_uc = "uc";//UC
        /**
         * Same value as channel_uc, so either constant matches the same channel string.
         */
        public static final String channel_UC = "uc";
        public static final String channel_37 = "wan37";//37
        public static final String channel_anzhi = "anzhi";//安智
        public static final String channel_pptv = "pptv";
        public static final String channel_PPS = "pps";
        public static final String channel_ttyy = "tt";
        public static final String channel_wandoujia = "wandoujia";
        public static final String channel_leshi = "leshi";
        public static final String channel_haomeng = "haomeng";
        public static final String channel_downjoy = "downjoy";
        public static final String channel_youxia = "yxgames";
        public static final String channel_coolpad = "coolpad";
        public static final String channel_sdo = "sdo";
        public static final String channel_huawei = "huawei";
        public static final String channel_qh360 = "qh360";
        /**
         * Same value as channel_qh360; the two names are aliases for one channel string.
         */
        public static final String channel_360 = "qh360";
        public static final String channel_ucn1 = "ucn1";
        public static final String channel_meizu = "meizu";
        public static final String channel_pyw = "pyw";//拍拍玩
        public static final String channel_gm88 = "gm88";//谜箱
        public static final String channel_muzhiwan = "muzhiwan";
        public static final String channel_yywan = "yywan";//摇摇玩
        public static final String channel_joloplay = "joloplay";
        public static final String channel_jifeng = "jifeng";//极蜂
        public static final String channel_lenovo = "lenovo";
        public static final String channel_liebao = "liebao";
        public static final String channel_m91wan = "m91wan";
        public static final String channel_sohu = "sohu";
        public static final String channel_kpzs = "kpzs";
        public static final String channel_sogou = "sogou";
        public static final String channel_xxzs = "xxzs";
        public static final String channel_xyzs = "xyzs";
        public static final String channel_moge = "moge";//陌歌
        public static final String channel_baiduAD = "baiduad";
        public static final String channel_ccplay = "ccplay";
        public static final String channel_gionee = "gionee";
        public static final String channel_zhuoyi = "zhuoyi";
        public static final String channel_baidu = "baiduyd";
        public static final String channel_egame = "egame";
        public static final String channel_haima = "haima";
        public static final String channel_wostore = "wostore";
        public static final String channel_hwy = "hwy";
        public static final String channel_hwyn1 = "hwyn1";
        public static final String channel_OPPO = "oppo";
        public static final String channel_itools = "itools";
        public static final String channel_kuwo = "kuwo";
        public static final String channel_anfeng = "anfeng";
        public static final String channel_youlong = "youlong";
        public static final String channel_xmwan = "xmwan";
        public static final String channel_appchina = "appchina";
        public static final String channel_m4399 = "m4399";
        public static final String channel_nduo = "nduo";
        public static final String channel_changba = "changba";
        public static final String channel_vivo = "vivo";
        public static final String channel_sguo = "sguo";
        public static final String channel_ky = "ky";
        public static final String channel_yeshen = "yeshen";
    }

    public class ConfigFileName {

        public static final String YCSDK_CONFIG = "ycsdk_config";
        public static final String YCSDK_PULG = "ycsdk_pulg";

    }

    public class Config {

        /**
         * Key strings mix styles: this one equals its own field name, YCSDK_SHAREPACKAGENAME's
         * value has an extra underscore ("YCSDK_SHARE_PACKAGENAME"), and the rest are camelCase,
         * so lookups must use each value exactly as written.
         */
        public static final String YCSDK_CHANNELCODE = "YCSDK_CHANNELCODE";
        public static final String YCSDK_SHAREPACKAGENAME = "YCSDK_SHARE_PACKAGENAME";
        public static final String YCSDK_DOMAIN = "sdkParamsDomain";
        public static final String YCSDK_SERVER_VERSION = "sdkParamsUrlVersion";
        public static final String YCSDK_URLSIGN = "sdkParamsUrlSign";
        public static final String YCSDK_IS_REQUEST_PARAMS = "isRequestParams";
        public static final String YCSDK_APPID = "appId";
        public static final String YCSDK_APPCODE = "appCode";
        public static final String YCSDK_ADCODE = "adCode";
        public static final String YCSDK_APPKEY = "appKey";
        public static final String YCSDK_LANGUAGE_NAME = "languageName";
        /**
         * The key is "skipSplash"; the value, not the field name, is what gets matched.
         */
        public static final String YCSDK_SHOW_RETURE_SPLASH = "skipSplash";
        public static final String YCSDK_PLUGS="ycPlugins";
        public static final String YCSDK_EXTRA_SIGN="extraSign";

    }

    public class YCSDKMainThreadCode {

        /**
         * Operation codes count down from -1 to -9 with no gaps; being negative, they never
         * collide with the positive HttpCode or Collection values.
         */
        public static final int YCSDK_INIT = -1;
        public static final int YCSDK_LOGIN = -2;
        public static final int YCSDK_PAY = -3;
        public static final int YCSDK_LOGOUT = -4;
        public static final int YCSDK_EXIT = -5;
        public static final int YCSDK_CHECKVERSION = -6;
        public static final int YCSDK_SWITCHACCOUNT = -7;
        public static final int YCSDK_UPLOADGGAMEINFO=-8;
        public static final int YCSDK_SHARE=-9;

    }

    /**
     * 权限常量
     *
     */
    public class PermissionCode {

        /**
         * Aliases the platform constant, whose value is "android.permission.READ_PHONE_STATE";
         * this is a dangerous-level permission, so on newer platform levels it must be granted at
         * runtime as well as declared in the manifest.
         */
        public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;


    }

    /**
     * 错误信息
     *
     */

    public class ErrorMsg {

        /**
         * These hold finished Chinese message texts, unlike Language, whose values are resource
         * keys; editing a text here changes it wherever the constant is used.
         */
        public static final String UTIL_GET_METADATA_ERROR = "获取metadata失败,请检查AndroidManifest中是否配置正确。";
        public static final String CONFIG_READ_ERROR = "配置文件读取错误";
        public static final String UTIL_GET_METADATA_VALUE_ERROR = "获取meatadata值失败，结果为null，请检查meatadata配置信息";
        public static final String GET_APPLICATION_VERSION_ERROR = "获取应用版本信息失败";
        public static final String GTE_APPLICATION_ICON_ERROR = "获取应用图标失败";
        public static final String GET_APPLICATION_NAME_ERROR = "获取应用程序名称失败";
        public static final String NETWORK_ERROR = "网络连接异常,请检查网络后重试！";
        public static final String PAY_IS_NOT_OPEN = "支付失败，支付未开启";
        public static final String UPDATA_ROLE_INFO_ERROR = "所传角色参数不符合要求，请参照文档传递！！！";
        public static final String HTTP_GET_RESULT_ERROR = "请求验证不通过，请检查请求地址和参数是否有误。";
        public static final String Create_pulg_Error = "未找到相关类文件，插件生成失败,请检查相关jar包是否存在";
        public static final String STRING_TO_JSON_ERROR = "字符串转换成JSONObject失败";
        public static final String HTTP_GET_PARAMS_ERROR = "网络请求参数错误";

    }

    /**
     * Holds one label text, in the same finished-text form as ErrorMsg.
     */
    public class HintMessage {


        public static final String GAME_PAY_MESSAGE = "游戏支付下单参数信息";

    }

    /**
     *公共操作行为
     *
     */
    public class Collection {
        /**
         * Behaviour codes run from 800 to 805 in the order activate, resume, pause, start, SDK
         * login, statistic.
         */
        public static final int COLLECTION_ACTIVATE = 800;
        public static final int COLLECTION_ONRESUME = 801;
        public static final int COLLECTION_ONPAUSE = 802;
        public static final int COLLECTION_START = 803;
        public static final int COLLECTION_SDKLOGIN = 804;
        public static final int COLLECTION_STATISTIC = 805;
    }

    /**
     * Values are resource item names, as the item tags in the comments below show, not display
     * texts; the text for each is found under this name.
     */
    public class Language {

        /**
         * 设置
         */
        public static final String YCSDK_SETTING = "ycsdk_setting";

        public static final String YCSDK_OPEN_PERMISSION = "ycsdk_open_permission";

        public static final String YCSDK_BUTTON_OK = "ycsdk_button_ok";

        public static final String YCSDK_BUTTON_CANCEL = "ycsdk_button_cancel";
        /**
         * splash页面跳过
         */
        public static final String YCSDK_SPLASH_SKIP = "ycsdk_splash_skip";
        /**
         * sdk一些关于进入游戏的权限提示
         */
        public static final String YCSDK_PERMISSION_ABOUT_ENTER_GAME = "ycsdk_permission_about_entergame";
        /**
         * 用于检测到新版本,是否更新?
         */
        public static final String YCSDK_UPDATE_DESC = "yc_update_desc";
        /**
         * The value "yc_update_title" follows the yc_update_ prefix of the neighbouring keys
         * rather than the field name.
         */
        public static final String YCSDK_REMINDER = "yc_update_title";
        /**
         * <item name="yc_update_button1">立即更新</item>
         */
        public static final String YCSDK_UPDATE_BUTTON1 = "yc_update_button1";
        /**
         * <item name="yc_update_button2">暂不更新</item>
         */
        public static final String YCSDK_UPDATE_BUTTON2 = "yc_update_button2";
        /**
         * <item name="yc_update_opentype">选择打开方式</item>
         */
        public static final String YCSDK_UPDATE_OPEN_TYPE = "yc_update_opentype";
        /**
         * <item name="yc_update_download_url_error">下载地址不合法，请到应用商店下载</item>
         */
        public static final String YCSDK_UPDATE_DOWN_LOAD_URL_ERROR = "yc_update_download_url_error";
        /**
         * <item name="yc_update_autoupdate_failed">自动更新失败，请到应用商店下载最新安装包</item>
         */
        public static final String YCSDK_UPDATE_AUTO_UPDATE_FAILED = "yc_update_autoupdate_failed";
        /**
         * <item name="yc_update_connected_timeout">连接超时</item>
         */
        public static final String YCSDK_UPDATE_CONNECTION_TIMEOUT = "yc_update_connected_timeout";
        /**
         * <item name="yc_update_working">正在更新，请稍后...</item>
         */
        public static final String YCSDK_UPDATE_WORKING = "yc_update_working";


        /**
         * 调用支付成功
         */
        public static final String YCSDK_CALL_PAY_SUCCESS = "ycsdk_call_pay_success";

        /**
         * A key, not a text: ErrorMsg.NETWORK_ERROR holds a finished network error message, while
         * this constant and the next name resource items whose texts live elsewhere.
         */
        public static final String YCSDK_NETWORK_ERROR = "ycsdk_network_error";

        public static final String YCSDK_PAYING_NETWORK_ERROR = "ycsdk_paying_network_error";


    }



}
