/*
 * Holds the values the game passes in: role, server, account credentials, login flags and
 * statistic parameters, kept as mutable fields that start as "" unless a default is given. Each
 * String setter stores its argument only when StringUtil.isEmpty rejects it, so a field keeps its
 * last non-empty value, and the clear methods are the only way to set a field back to "". Getters
 * write to LogUtil.i before returning; the credential getters log just the field name, and
 * toString masks four of them. The boolean and int setters have no guard and take any value.
 */
package sdk.protocol.model;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import sdk.roundtable.util.Params;

/**
 * 游戏传来的信息
 */
public class GameInfo {

    // 是否使用了游戏代理的登录
    private boolean isGameProxyLogin;
    // 语言
    private String language = "";
    // custom信息的获取
    private String useInner = "";
    // 审核状态
    private String isInReviewState = "";
    // 预加载状态
    private String preStatus = "";
    // 角色ID
    private String roleId = "";
    // 角色名称
    private String roleName = "";
    // 区服信息（角色所选的服务器）
    private String serverName = "";
    // 角色等级
    private String roleLevel = "";
    // 角色余额
    private String roleBalance = "";
    // 角色VIP等级
    private String roleVip = "";
    // 角色帮派
    private String roleParty = "";
    // 职业
    private String vocation = "";
    // 帮派id
    private String rolePartyId = "0";


    // 历史充值总额
    private String totalPay = "";

    // 游戏渠道名称
    private String oprID = "";
    // 游戏服务器ID
    private String serverID = "";
    // 角色创建时间
    private String roleCreateTime = "";
    // 角色升级时间
    private String roleLevelChangeTime = "";
    // 游戏回调信息（透传字段）
    private String callBackInfo = "";
    // 角色职业名称
    private String roleProfession = "";

    // 输入的通行证
    private String passport = "";
    // 输入的密码
    private String password = "";
    // 刷新access_token的Token
    private String refreshToken = "";
    // 访问令牌
    private String accessToken = "";

    // 用户id
    private String uid = "";
    // 校验token
    private String token = "";
    private String rzType = "";
    // 游戏版本
    private String gameVersion = "";
    // 运营商
    private String operator = "";
    // 辅助游戏所传递的ServerId
    private String serverIdFromHelper = "";
    // 登录方式
    private String loginType = "";
    private String pp = "";

    // 统计信息
    private Params statisticParams;
    // 区域信息
    private String areaInfo = "";
    // 游戏主机
    private String gamHost = "";
    // 扩展的服务器ID
    private String extServerID = "";
    // 悬浮按钮类型(渠道SDK初始化时读取)
    private int floatType;
    // 是否Facebook登录("1"/"0")
    private String isFacebookLogin = "0";
    // 是否Google登录("1"/"0")
    private String isGoogleLogin = "0";
    // 渠道账号的uid、token，登录成功时写入
    private String sdkUid = "";
    /**
     * toString leaves sdkToken out entirely instead of masking it, and getSdkToken logs only its
     * name, so this value never reaches the log through this class.
     */
    private String sdkToken = "";
    private String uuid = "";

    /**
     * Like most getters here, this logs the value itself through LogUtil.i before returning it, so
     * whatever the game passed in shows up in the log.
     */
    public String getUseInner() {
        LogUtil.i("get useinner : " + useInner);
        return useInner;
    }

    /**
     * Empty input is dropped rather than stored, so after one non-empty value this field can't go
     * back to "" through the setter; the same guard is repeated in every String setter of this
     * class.
     */
    public void setUseInner(String useInner) {
        if (!StringUtil.isEmpty(useInner)) {
            this.useInner = useInner;
        }
    }

    public String getIsInReviewState() {
        LogUtil.i("get isInReviewState : " + isInReviewState);
        return isInReviewState;
    }

    public void setIsInReviewState(String isInReviewState) {
        if (!StringUtil.isEmpty(isInReviewState)) {
            this.isInReviewState = isInReviewState;
        }
    }

    public String getPreStatus() {
        LogUtil.i("get preStatus : " + preStatus);
        return preStatus;
    }

    public void setPreStatus(String preStatus) {
        if (!StringUtil.isEmpty(preStatus)) {
            this.preStatus = preStatus;
        }
    }

    public String getRoleId() {
        LogUtil.i("get roleId : " + roleId);
        return roleId;
    }

    public void setRoleId(String roleId) {
        if (!StringUtil.isEmpty(roleId)) {
            this.roleId = roleId;
        }
    }

    public String getRoleName() {
        LogUtil.i("get roleName : " + roleName);
        return roleName;
    }

    public void setRoleName(String roleName) {
        if (!StringUtil.isEmpty(roleName)) {
            this.roleName = roleName;
        }
    }

    public String getServerName() {
        LogUtil.i("get serverName : " + serverName);
        return serverName;
    }

    public void setServerName(String serverName) {
        if (!StringUtil.isEmpty(serverName)) {
            this.serverName = serverName;
        }
    }

    public String getRoleLevel() {
        LogUtil.i("get roleLevel : " + roleLevel);
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        if (!StringUtil.isEmpty(roleLevel)) {
            this.roleLevel = roleLevel;
        }
    }

    public String getRoleBalance() {
        LogUtil.i("get roleBalance : " + roleBalance);
        return roleBalance;
    }

    public void setRoleBalance(String roleBalance) {
        if (!StringUtil.isEmpty(roleBalance)) {
            this.roleBalance = roleBalance;
        }
    }

    public String getRoleVip() {
        LogUtil.i("get roleVip : " + roleVip);
        return roleVip;
    }

    public void setRoleVip(String roleVip) {
        if (!StringUtil.isEmpty(roleVip)) {
            this.roleVip = roleVip;
        }
    }

    public String getRoleParty() {
        LogUtil.i("get roleParty : " + roleParty);
        return roleParty;
    }

    public void setRoleParty(String roleParty) {
        if (!StringUtil.isEmpty(roleParty)) {
            this.roleParty = roleParty;
        }
    }

    public String getVocation() {
        LogUtil.i("get vocation : " + vocation);
        return vocation;
    }

    public void setVocation(String vocation) {
        if (!StringUtil.isEmpty(vocation)) {
            this.vocation = vocation;
        }
    }

    /**
     * rolePartyId starts at "0", not "", so a game that never sends a party id reads back "0".
     */
    public String getRolePartyId() {
        LogUtil.i("get rolePartyId : " + rolePartyId);
        return rolePartyId;
    }

    /**
     * Because empty input is skipped, setRolePartyId("") on a fresh object still leaves "0".
     */
    public void setRolePartyId(String rolePartyId) {
        if (!StringUtil.isEmpty(rolePartyId)) {
            this.rolePartyId = rolePartyId;
        }
    }

    public String getTotalPay() {
        LogUtil.i("get totalPay : " + totalPay);
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        if (!StringUtil.isEmpty(totalPay)) {
            this.totalPay = totalPay;
        }
    }

    public String getOprID() {
        LogUtil.i("get oprID : " + oprID);
        return oprID;
    }

    public void setOprID(String oprID) {
        if (!StringUtil.isEmpty(oprID)) {
            this.oprID = oprID;
        }
    }

    /**
     * Reads the same field as getSid; clearSid empties it for both.
     */
    public String getServerID() {
        LogUtil.i("get serverID : " + serverID);
        return serverID;
    }

    /**
     * This setter skips empty values, so clearSid is the only way to empty serverID again.
     */
    public void setServerID(String serverID) {
        if (!StringUtil.isEmpty(serverID)) {
            this.serverID = serverID;
        }
    }

    public String getRoleCreateTime() {
        LogUtil.i("get roleCreateTime : " + roleCreateTime);
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        if (!StringUtil.isEmpty(roleCreateTime)) {
            this.roleCreateTime = roleCreateTime;
        }
    }

    public String getRoleLevelChangeTime() {
        LogUtil.i("get roleLevelChangeTime : " + roleLevelChangeTime);
        return roleLevelChangeTime;
    }

    public void setRoleLevelChangeTime(String roleLevelChangeTime) {
        if (!StringUtil.isEmpty(roleLevelChangeTime)) {
            this.roleLevelChangeTime = roleLevelChangeTime;
        }
    }

    public String getCallBackInfo() {
        LogUtil.i("get callBackInfo : " + callBackInfo);
        return callBackInfo;
    }

    public void setCallBackInfo(String callBackInfo) {
        if (!StringUtil.isEmpty(callBackInfo)) {
            this.callBackInfo = callBackInfo;
        }
    }

    public String getRoleProfession() {
        LogUtil.i("get roleProfession : " + roleProfession);
        return roleProfession;
    }

    public void setRoleProfession(String roleProfession) {
        if (!StringUtil.isEmpty(roleProfession)) {
            this.roleProfession = roleProfession;
        }
    }

    /**
     * The passport value is logged as is, unlike the password getter below.
     */
    public String getPassport() {
        LogUtil.i("get passport : " + passport);
        return passport;
    }

    /**
     * Once set, passport returns to "" only through clearPassport.
     */
    public void setPassport(String passport) {
        if (!StringUtil.isEmpty(passport)) {
            this.passport = passport;
        }
    }

    /**
     * Logs only the field name, never the value; the refreshToken, accessToken, token and sdkToken
     * getters do the same.
     */
    public String getPassword() {
        LogUtil.i("get password");
        return password;
    }

    /**
     * Once set, password returns to "" only through clearPassword.
     */
    public void setPassword(String password) {
        if (!StringUtil.isEmpty(password)) {
            this.password = password;
        }
    }

    public String getRefreshToken() {
        LogUtil.i("get refreshToken");
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        if (!StringUtil.isEmpty(refreshToken)) {
            this.refreshToken = refreshToken;
        }
    }

    public String getAccessToken() {
        LogUtil.i("get accessToken");
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        if (!StringUtil.isEmpty(accessToken)) {
            this.accessToken = accessToken;
        }
    }

    /**
     * The uid is logged as is, and toString also prints it unmasked.
     */
    public String getUid() {
        LogUtil.i("get uid : " + uid);
        return uid;
    }

    /**
     * Once set, uid returns to "" only through clearUid.
     */
    public void setUid(String uid) {
        if (!StringUtil.isEmpty(uid)) {
            this.uid = uid;
        }
    }

    public String getToken() {
        LogUtil.i("get token");
        return token;
    }

    /**
     * Once set, token returns to "" only through clearToken.
     */
    public void setToken(String token) {
        if (!StringUtil.isEmpty(token)) {
            this.token = token;
        }
    }

    public String getRzType() {
        LogUtil.i("get rzType : " + rzType);
        return rzType;
    }

    public void setRzType(String rzType) {
        if (!StringUtil.isEmpty(rzType)) {
            this.rzType = rzType;
        }
    }

    public String getGameVersion() {
        LogUtil.i("get gameVersion : " + gameVersion);
        return gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        if (!StringUtil.isEmpty(gameVersion)) {
            this.gameVersion = gameVersion;
        }
    }

    public String getOperator() {
        LogUtil.i("get operator : " + operator);
        return operator;
    }

    public void setOperator(String operator) {
        if (!StringUtil.isEmpty(operator)) {
            this.operator = operator;
        }
    }

    /**
     * Kept apart from serverID: getSid, getServerID and clearSid touch only serverID, never this
     * field.
     */
    public String getServerIdFromHelper() {
        LogUtil.i("get serverIdFromHelper : " + serverIdFromHelper);
        return serverIdFromHelper;
    }

    public void setServerIdFromHelper(String serverIdFromHelper) {
        if (!StringUtil.isEmpty(serverIdFromHelper)) {
            this.serverIdFromHelper = serverIdFromHelper;
        }
    }

    public String getLoginType() {
        LogUtil.i("get loginType : " + loginType);
        return loginType;
    }

    public void setLoginType(String loginType) {
        if (!StringUtil.isEmpty(loginType)) {
            this.loginType = loginType;
        }
    }

    public String getPp() {
        LogUtil.i("get pp : " + pp);
        return pp;
    }

    public void setPp(String pp) {
        if (!StringUtil.isEmpty(pp)) {
            this.pp = pp;
        }
    }

    public String getAreaInfo() {
        LogUtil.i("get areaInfo : " + areaInfo);
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        if (!StringUtil.isEmpty(areaInfo)) {
            this.areaInfo = areaInfo;
        }
    }

    public String getGamHost() {
        LogUtil.i("get gamHost : " + gamHost);
        return gamHost;
    }

    public void setGamHost(String gamHost) {
        if (!StringUtil.isEmpty(gamHost)) {
            this.gamHost = gamHost;
        }
    }

    public String getLanguage() {
        LogUtil.i("get language : " + language);
        return language;
    }

    public void setLanguage(String language) {
        if (!StringUtil.isEmpty(language)) {
            this.language = language;
        }
    }

    /**
     * Second accessor for serverID under another name, logged with the same "serverID" label as
     * getServerID; there is no separate sid field.
     */
    public String getSid() {
        LogUtil.i("get serverID : " + serverID);
        return serverID;
    }

    /**
     * False until setGameProxyLogin is called, since the field has no initializer.
     */
    public boolean isGameProxyLogin() {
        LogUtil.i("get isGameProxyLogin : " + isGameProxyLogin);
        return isGameProxyLogin;
    }

    /**
     * Assigned without any guard, so unlike the String setters a later false replaces an earlier
     * true.
     */
    public void setGameProxyLogin(boolean gameProxyLogin) {
        isGameProxyLogin = gameProxyLogin;
    }

    /**
     * The clear methods write "" directly and so bypass the empty-input guard that the matching
     * setters apply.
     */
    public void clearPassport() {
        passport = "";
    }

    public void clearPassword() {
        password = "";
    }

    public void clearUid() {
        uid = "";
    }

    public void clearToken() {
        token = "";
    }

    /**
     * After this, getSid and getServerID both return "" until setServerID receives a non-empty
     * value.
     */
    public void clearSid() {
        serverID = "";
    }

    /**
     * Returns the stored reference itself, null until setStatisticParams has been called.
     */
    public Params getStatisticParams() {
        return statisticParams;
    }

    /**
     * toString is called on the argument before the assignment, so a null argument throws
     * NullPointerException and the earlier Params stays in place.
     */
    public void setStatisticParams(Params statisticParams) {
        LogUtil.i("get statisticParams : " + statisticParams.toString());
        this.statisticParams = statisticParams;
    }

    /**
     * Same field as setRoleId, under the name the YC side uses.
     */
    public void setRoleID(String roleID) {
        // Going through setRoleId means the empty-input guard applies to this name too.
        setRoleId(roleID);
    }

    /**
     * extServerID has no getter in this class; its value is read back only through toString.
     */
    public void setExtServerID(String extServerID) {
        if (!StringUtil.isEmpty(extServerID)) {
            this.extServerID = extServerID;
        }
    }

    /**
     * 0 until setFloatType is called, since the int field has no initializer.
     */
    public int getFloatType() {
        LogUtil.i("get floatType : " + floatType);
        return floatType;
    }

    /**
     * Any int is stored as given; no range check is made here.
     */
    public void setFloatType(int floatType) {
        this.floatType = floatType;
    }

    public String getIsFacebookLogin() {
        LogUtil.i("get isFacebookLogin : " + isFacebookLogin);
        return isFacebookLogin;
    }

    /**
     * The field starts as "0"; any non-empty string is stored as given, with no check that it is
     * "1" or "0".
     */
    public void setIsFacebookLogin(String isFacebookLogin) {
        if (!StringUtil.isEmpty(isFacebookLogin)) {
            this.isFacebookLogin = isFacebookLogin;
        }
    }

    /**
     * Same guard as setIsFacebookLogin; isGoogleLogin has no getter and is read back only through
     * toString.
     */
    public void setIsGoogleLogin(String isGoogleLogin) {
        if (!StringUtil.isEmpty(isGoogleLogin)) {
            this.isGoogleLogin = isGoogleLogin;
        }
    }

    public String getSdkUid() {
        LogUtil.i("get sdkUid : " + sdkUid);
        return sdkUid;
    }

    /**
     * Filled when the channel login succeeds; it is reset to "" only by clearSdkAccount.
     */
    public void setSdkUid(String sdkUid) {
        if (!StringUtil.isEmpty(sdkUid)) {
            this.sdkUid = sdkUid;
        }
    }

    public String getSdkToken() {
        LogUtil.i("get sdkToken");
        return sdkToken;
    }

    /**
     * Once set, sdkToken is reset to "" only by clearSdkAccount.
     */
    public void setSdkToken(String sdkToken) {
        if (!StringUtil.isEmpty(sdkToken)) {
            this.sdkToken = sdkToken;
        }
    }

    public String getUuid() {
        LogUtil.i("get uuid : " + uuid);
        return uuid;
    }

    /**
     * Once set, uuid is reset to "" only by clearSdkAccount, together with the channel uid and
     * token.
     */
    public void setUuid(String uuid) {
        if (!StringUtil.isEmpty(uuid)) {
            this.uuid = uuid;
        }
    }

    /**
     * Clears the channel account (sdkUid, sdkToken, uuid) at logout.
     */
    public void clearSdkAccount() {
        sdkUid = "";
        sdkToken = "";
        uuid = "";
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field except sdkToken. password, refreshToken,
        // accessToken and token print "***" when non-empty and "" when empty, while passport, uid
        // and the rest print as stored. statisticParams goes through its own toString and prints
        // "null" if it was never set.
        return "GameInfo{" +
                "isGameProxyLogin=" + isGameProxyLogin +
                ", language='" + language + '\'' +
                ", useInner='" + useInner + '\'' +
                ", isInReviewState='" + isInReviewState + '\'' +
                ", preStatus='" + preStatus + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", serverName='" + serverName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", roleBalance='" + roleBalance + '\'' +
                ", roleVip='" + roleVip + '\'' +
                ", roleParty='" + roleParty + '\'' +
                ", vocation='" + vocation + '\'' +
                ", rolePartyId='" + rolePartyId + '\'' +
                ", totalPay='" + totalPay + '\'' +
                ", oprID='" + oprID + '\'' +
                ", serverID='" + serverID + '\'' +
                ", roleCreateTime='" + roleCreateTime + '\'' +
                ", roleLevelChangeTime='" + roleLevelChangeTime + '\'' +
                ", callBackInfo='" + callBackInfo + '\'' +
                ", roleProfession='" + roleProfession + '\'' +
                ", passport='" + passport + '\'' +
                ", password='" + (StringUtil.isEmpty(password) ? "" : "***") + '\'' +
                ", refreshToken='" + (StringUtil.isEmpty(refreshToken) ? "" : "***") + '\'' +
                ", accessToken='" + (StringUtil.isEmpty(accessToken) ? "" : "***") + '\'' +
                ", uid='" + uid + '\'' +
                ", token='" + (StringUtil.isEmpty(token) ? "" : "***") + '\'' +
                ", rzType='" + rzType + '\'' +
                ", gameVersion='" + gameVersion + '\'' +
                ", operator='" + operator + '\'' +
                ", serverIdFromHelper='" + serverIdFromHelper + '\'' +
                ", loginType='" + loginType + '\'' +
                ", pp='" + pp + '\'' +
                ", statisticParams=" + statisticParams +
                ", areaInfo='" + areaInfo + '\'' +
                ", gamHost='" + gamHost + '\'' +
                ", extServerID='" + extServerID + '\'' +
                ", floatType=" + floatType +
                ", isFacebookLogin='" + isFacebookLogin + '\'' +
                ", isGoogleLogin='" + isGoogleLogin + '\'' +
                ", sdkUid='" + sdkUid + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
