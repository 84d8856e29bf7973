/*
 * Holds the project and device settings: domains, keys, channel codes, plugin lists, version
 * strings and device details. Unlike GameInfo, every setter here stores its argument as given,
 * empty string included, except setGamePayRate, which maps empty or "0" to "100". A few getters
 * derive their result instead of returning a field. enterType chooses between operator and
 * otherOperator in getChannelCode and between plugins and otherPlugins in getCurrentPlugins, so it
 * should be set before those are read. getGameArea takes the second "_" segment of extraSign,
 * getGameShareFlag splits on commas, and getGamePayRate parses a float.
 */
package sdk.protocol.model;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

public class ProjectInfo {
    private String doMain = "";
    // 设备名称
    private String device = "";
    // mac地址
    private String mac = "";
    // 型号
    private String model = "";
    // 版本
    private String ver = "";
    // apns域名
    private String apnsDoMain = "";
    // 平台名称
    private String pc = "";
    // 电池电量
    private String batteryLevel = "0";
    // 运营商
    private String operator = "";
    // 其他运营商
    private String otherOperator = "";
    // 手机上应用的名字
    private String appTitle = "";
    // 通信KEY
    private String appKey = "";
    // 服务器的版本名
    private String serverVersion = "";
    // 区域代码
    private String adCode = "";
    // 应用ID
    private String appId = "";
    // 插件
    private String plugins = "";
    // 其他插件
    private String otherPlugins = "";
    // 当前项目使用的语言
    private String languageName = "";
    // 区域
    private String area = "";
    // 游戏SDK版本
    private String sdkVersion = "";
    // 扩展字符串，以"_"分隔，第二段为游戏区域
    private String extraSign = "";
    // yc域名
    private String ycDomain = "";
    // yc域名2
    private String ycGame2Domain = "";
    // Bugly的ID
    private String buglyId = "";
    // 为"1"时表示官方包
    private String cOfficial = "";
    // 是否在充电
    private String isCharging = "0";
    // crc值
    private String crcValue = "0";
    // 公钥
    private String publicKey = "";
    // 支持分享的标志（逗号分隔）
    private String gameShareFlag = "";
    // 首次上报时间
    private String firstReportTime = "";
    // 游戏支付比例(为空或"0"时取100)
    private String gamePayRate = "100";
    // 权限提示的方式
    private String permissionTipsType = "";
    // 入口类型（1：使用otherOperator；0：使用plugins）
    private int enterType;
    // 是否使用了SDK的退出
    private boolean isUseSdkExit;
    // 设备唯一标识(渠道设置)
    private String imei = "";

    /**
     * Getters here log "name : value" through LogUtil.i; getIsCharging, getEnterType,
     * isUseSdkExit, getPermissionTipsType, getcOfficial, getChannelCode and getGameShareFlag log
     * nothing.
     */
    public String getDoMain() {
        LogUtil.i("doMain : " + doMain);
        return doMain;
    }

    /**
     * No empty check, unlike GameInfo: setDoMain("") replaces an earlier value with "".
     */
    public void setDoMain(String doMain) {
        this.doMain = doMain;
    }

    public String getDevice() {
        LogUtil.i("device : " + device);
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getMac() {
        LogUtil.i("mac : " + mac);
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModel() {
        LogUtil.i("model : " + model);
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVer() {
        LogUtil.i("ver : " + ver);
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getApnsDoMain() {
        LogUtil.i("apnsDoMain : " + apnsDoMain);
        return apnsDoMain;
    }

    public void setApnsDoMain(String apnsDoMain) {
        this.apnsDoMain = apnsDoMain;
    }

    public String getPc() {
        LogUtil.i("pc : " + pc);
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    /**
     * The key is logged in plain form on every read.
     */
    public String getAppKey() {
        LogUtil.i("appKey : " + appKey);
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getServerVersion() {
        LogUtil.i("serverVersion : " + serverVersion);
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getAdCode() {
        LogUtil.i("adCode : " + adCode);
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAppId() {
        LogUtil.i("appId : " + appId);
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * getChannelCode reads the operator field directly, so it does not go through this deprecated,
     * logging getter.
     */
    @Deprecated
    public String getOperator() {
        LogUtil.i("operator : " + operator);
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getAppTitle() {
        LogUtil.i("appTitle : " + appTitle);
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    @Deprecated
    public String getOtherOperator() {
        LogUtil.i("otherOperator : " + otherOperator);
        return otherOperator;
    }

    public void setOtherOperator(String otherOperator) {
        this.otherOperator = otherOperator;
    }

    public String getPlugins() {
        LogUtil.i("plugins : " + plugins);
        return plugins;
    }

    public void setPlugins(String plugins) {
        this.plugins = plugins;
    }

    public String getOtherPlugins() {
        LogUtil.i("otherPlugins : " + otherPlugins);
        return otherPlugins;
    }

    public void setOtherPlugins(String otherPlugins) {
        this.otherPlugins = otherPlugins;
    }

    public String getLanguageName() {
        LogUtil.i("languageName : " + languageName);
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getArea() {
        LogUtil.i("area : " + area);
        return area;
    }

    /**
     * Takes element 1 of extraSign split on "_". For "x_asia_2" that gives "asia", and for "_asia"
     * it gives "asia" after an empty first element. Without any "_", for example "", the split
     * array has one element and indexing [1] throws ArrayIndexOutOfBoundsException.
     */
    public String getGameArea() {
        String gameArea = getExtraSign().split("_")[1];
        LogUtil.i("game area : " + gameArea);
        return gameArea;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSdkVersion() {
        LogUtil.i("sdkVersion : " + sdkVersion);
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getExtraSign() {
        LogUtil.i("extraSign : " + extraSign);
        return extraSign;
    }

    public void setExtraSign(String extraSign) {
        this.extraSign = extraSign;
    }

    public String getBatteryLevel() {
        LogUtil.i("batteryLevel : " + batteryLevel);
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Only enterType 1 selects otherOperator; every other value, including the default 0, returns
     * operator. The field is read directly, so nothing is logged.
     */
    public String getChannelCode() {
        return getEnterType() == 1 ? otherOperator : operator;
    }

    /**
     * Only enterType 0 selects plugins; any other value, such as 1 or 2, returns otherPlugins. The
     * choice is logged before returning.
     */
    public String getCurrentPlugins() {
        String plugins;
        if (getEnterType() == 0) {
            plugins = this.plugins;
        } else {
            plugins = otherPlugins;
        }
        LogUtil.i("currentPlugins : " + plugins);
        return plugins;
    }

    public String getYcDomain() {
        LogUtil.i("ycDomain : " + ycDomain);
        return ycDomain;
    }

    public void setYcDomain(String ycDomain) {
        this.ycDomain = ycDomain;
    }

    public String getBuglyId() {
        LogUtil.i("buglyId : " + buglyId);
        return buglyId;
    }

    public void setBuglyId(String buglyId) {
        this.buglyId = buglyId;
    }

    /**
     * True only for the exact string "1"; null, "", "true" or " 1" all give false.
     */
    public boolean getcOfficial() {
        return cOfficial != null && cOfficial.equals("1");
    }

    public void setcOfficial(String cOfficial) {
        this.cOfficial = cOfficial;
    }

    public String getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(String isCharging) {
        this.isCharging = isCharging;
    }

    public String getCrcValue() {
        LogUtil.i("crcValue : " + crcValue);
        return crcValue;
    }

    public void setCrcValue(String crcValue) {
        this.crcValue = crcValue;
    }

    public String getPublicKey() {
        LogUtil.i("publicKey : " + publicKey);
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * A string that is empty or only whitespace gives an empty array. Otherwise it splits on
     * commas without trimming the pieces, so "a, b" yields "a" and " b", and the untrimmed field
     * is what gets split.
     */
    public String[] getGameShareFlag() {
        return gameShareFlag.trim().length() > 0 ? gameShareFlag.split(",") : new String[0];
    }

    public String getFirstReportTime() {
        LogUtil.i(String.format("firstReportTime is %s", firstReportTime));
        return firstReportTime;
    }

    public void setGameShareFlag(String gameShareFlag) {
        this.gameShareFlag = gameShareFlag;
    }

    public float getGamePayRate() {
        // Parses on every call. Until setGamePayRate runs, the field holds the fallback "100".
        // After setGamePayRate("50") this returns 50.0.
        return Float.parseFloat(gamePayRate);
    }

    /**
     * Empty input and the exact string "0" both become "100", while "0.0" is kept and later parses
     * to 0.0. A non-numeric value such as "abc" is stored, and getGamePayRate then throws
     * NumberFormatException.
     */
    public void setGamePayRate(String gamePayRate) {
        this.gamePayRate = StringUtil.isEmpty(gamePayRate) || gamePayRate.equals("0") ? "100" : gamePayRate;
    }

    public String getYcGame2Domain() {
        LogUtil.i("get ycGame2Domain : " + ycGame2Domain);
        return ycGame2Domain;
    }

    public void setYcGame2Domain(String ycGame2Domain) {
        this.ycGame2Domain = ycGame2Domain;
    }

    /**
     * 0 until setEnterType is called, so by default getChannelCode gives operator and
     * getCurrentPlugins gives plugins.
     */
    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setFirstReportTime(String firstReportTime) {
        this.firstReportTime = firstReportTime;
    }

    public boolean isUseSdkExit() {
        return isUseSdkExit;
    }

    /**
     * false until set, since the field has no initializer.
     */
    public void setUseSdkExit(boolean useSdkExit) {
        isUseSdkExit = useSdkExit;
    }

    public String getPermissionTipsType() {
        return permissionTipsType;
    }

    public void setPermissionTipsType(String permissionTipsType) {
        this.permissionTipsType = permissionTipsType;
    }

    /**
     * Logs the device identifier as is on every read; it stays "" until the channel calls setImei.
     */
    public String getImei() {
        LogUtil.i("imei : " + imei);
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
