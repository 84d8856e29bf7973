/*
 * Implements Parcelable so that a login can cross Android component boundaries, and has plain
 * setters for the framework to fill it. The Parcel constructor reads in exactly the order
 * writeToParcel writes: five strings, then serverId, then type as an int. RTManageEvent.login sets
 * serverId from GameInfo before handing the object on.
 */
package sdk.roundtable.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel account login, handed from the channel plugin to the host (ICallback.loginSuccess),
 * which reads it as JSON: passport, password, uid, token, loginType, serverId and type.
 */
public class LoginInfo implements Parcelable {

    private String passport;
    private String password;
    private String uid;
    private String token;
    private String loginType;
    // 登录的区服, filled in by the framework from GameInfo
    private String serverId;
    // 0: a channel account login that the game server still has to confirm (login.do)
    private int type;

    public LoginInfo() {
    }

    /**
     * The field order here must match writeToParcel. A new field has to go in at the same position
     * in both, or every later value is read into the wrong field.
     */
    protected LoginInfo(Parcel in) {
        passport = in.readString();
        password = in.readString();
        uid = in.readString();
        token = in.readString();
        loginType = in.readString();
        serverId = in.readString();
        type = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild a LoginInfo from a Parcel.
     * newArray only allocates the array and leaves every slot null.
     */
    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passport);
        dest.writeString(password);
        dest.writeString(uid);
        dest.writeString(token);
        dest.writeString(loginType);
        dest.writeString(serverId);
        dest.writeInt(type);
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * type has a getter but no setter, so a LoginInfo built with the public constructor keeps type
     * 0.
     */
    public int getType() {
        return type;
    }
}
