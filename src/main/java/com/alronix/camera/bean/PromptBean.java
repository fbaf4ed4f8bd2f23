/*
 * Carries an assistant role's name and its prompt. @Data supplies the accessors, and Parcelable
 * lets the object be put into a Parcel.
 */
package com.alronix.camera.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A role of the AI assistant: its name and the prompt that sets it up.
 */
@Data
public class PromptBean implements Parcelable {
    private String act;
    private String prompt;

    public PromptBean() {
    }

    /**
     * Reads act, then prompt, the same order writeToParcel writes them; swapping either side would
     * swap the two texts.
     */
    protected PromptBean(Parcel in) {
        act = in.readString();
        prompt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(act);
        dest.writeString(prompt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromptBean> CREATOR = new Creator<PromptBean>() {
        @Override
        public PromptBean createFromParcel(Parcel in) {
            return new PromptBean(in);
        }

        @Override
        public PromptBean[] newArray(int size) {
            return new PromptBean[size];
        }
    };
}
