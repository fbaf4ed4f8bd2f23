/*
 * Parcelable chat message made of an integer type and a text, with value-based equality, so two
 * messages with the same type and text compare equal.
 */
package com.alronix.camera.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class GPTBean implements Parcelable {
    public int msg_type;
    public String msg;

    public GPTBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, int then string; changing one
     * side alone breaks unparceling.
     */
    protected GPTBean(Parcel in) {
        this.msg_type = in.readInt();
        this.msg = in.readString();
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "GPTBean{" +
                "msg_type=" + msg_type +
                ", msg='" + msg + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msg_type);
        dest.writeString(this.msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds beans through the Parcel constructor, so every field read there must be
     * written by writeToParcel.
     */
    public static final Parcelable.Creator<GPTBean> CREATOR =
            new Parcelable.Creator<GPTBean>() {
                public GPTBean createFromParcel(Parcel in) {
                    return new GPTBean(in);
                }
                public GPTBean[] newArray(int size) {
                    return new GPTBean[size];
                }
            };

    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof GPTBean))
            return false;
        final GPTBean other = (GPTBean) o;
        // canEqual lets a subclass refuse equality with a plain GPTBean, which keeps equals
        // symmetric.
        if (!other.canEqual(this))
            return false;
        if (this.getMsg_type() != other.getMsg_type())
            return false;
        final Object this$msg = this.getMsg();
        final Object other$msg = other.getMsg();
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GPTBean;
    }

    @Override
    public int hashCode() {
        // Mixes the type and then the text with prime 59, using 43 for a null text; for type 1
        // with a null text the result is (1*59+1)*59+43 = 3583.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getMsg_type();
        final Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        return result;
    }

}
