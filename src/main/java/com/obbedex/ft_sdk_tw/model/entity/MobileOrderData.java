/*
 * Holds the fields of a payment order (COID, TOKEN, payInfo, payId and a data string) and lets
 * them pass between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must write and read the same fields in the same order. CREATOR is what Android uses
 * to rebuild instances from a parcel.
 */
package com.obbedex.ft_sdk_tw.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileOrderData implements Parcelable {

    private String COID;
    private String TOKEN;
    private String payInfo;
    private String data;//完整的支持信息
    private int payId;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public MobileOrderData() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: payInfo, COID, TOKEN, then payId.
     * Reordering either side shifts every value. data is not read here, so it stays null after
     * unparceling.
     */
    private MobileOrderData(Parcel in) {
        payInfo = in.readString();
        COID = in.readString();
        TOKEN = in.readString();
        payId = in.readInt();
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getCOID() {
        return COID;
    }

    public String getTOKEN() {
        return TOKEN;
    }

    public void setPayInfo(String data) {
        this.payInfo = data;
    }

    public void setCOID(String data) {
        this.COID = data;
    }

    public void setTOKEN(String data) {
        this.TOKEN = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payInfo);
        dest.writeString(COID);
        dest.writeString(TOKEN);
        dest.writeInt(payId);
    }

    public static final Creator<MobileOrderData> CREATOR = new Creator<MobileOrderData>() {

        @Override
        public MobileOrderData createFromParcel(Parcel source) {

            return new MobileOrderData(source);
        }

        @Override
        public MobileOrderData[] newArray(int size) {

            return new MobileOrderData[size];
        }
    };
}
