/*
 * Holds one order's fields as the server sends them and lets a DataBean be written to and read
 * from a Parcel. Lombok's @Data supplies the getters and setters, such as getTrade_state. The
 * Parcel constructor reads the fields back in exactly the order writeToParcel writes them. A field
 * added to one method must be added to the other at the same place, or every later field is read
 * into the wrong member.
 */
package com.alronix.camera.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A membership order as the server lists it.
 */
public class OrderBean {

    @Data
    public static class DataBean implements Parcelable {
        private String out_trade_no;
        /** SUCCESS once paid; NOTPAY, CLOSED and the other states otherwise. */
        private String trade_state;
        private long crea_time;
        private long effective_time;
        private long expire_time;
        private String transaction_id;
        private String bank_type;
        /** When the payment went through: yyyyMMddHHmmss for WeChat, yyyy-MM-dd HH:mm:ss otherwise. */
        private String time_end;
        /** When the order was made, as yyyyMMddHHmmss. */
        private String time_start;
        /** The goods: 1 for seven days, 2 for a month. */
        private Integer auth_code_type;
        /** How it is paid: Wechat, Alipay or Paypal. */
        private String auth_code;
        /** In cents. */
        private Integer total_fee;
        private String order_image;
        /** Base64. */
        private String user_name;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            out_trade_no = in.readString();
            trade_state = in.readString();
            crea_time = in.readLong();
            effective_time = in.readLong();
            expire_time = in.readLong();
            transaction_id = in.readString();
            bank_type = in.readString();
            time_end = in.readString();
            time_start = in.readString();
            // The two Integer fields go through readValue and writeValue, which keep a null;
            // readInt could not.
            auth_code_type = (Integer) in.readValue(Integer.class.getClassLoader());
            auth_code = in.readString();
            total_fee = (Integer) in.readValue(Integer.class.getClassLoader());
            order_image = in.readString();
            user_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(out_trade_no);
            dest.writeString(trade_state);
            dest.writeLong(crea_time);
            dest.writeLong(effective_time);
            dest.writeLong(expire_time);
            dest.writeString(transaction_id);
            dest.writeString(bank_type);
            dest.writeString(time_end);
            dest.writeString(time_start);
            dest.writeValue(auth_code_type);
            dest.writeString(auth_code);
            dest.writeValue(total_fee);
            dest.writeString(order_image);
            dest.writeString(user_name);
        }

        @Override
        public int describeContents() {
            // None of the fields is a file descriptor, so no special contents are reported.
            return 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild a DataBean, or an array of them,
         * from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
