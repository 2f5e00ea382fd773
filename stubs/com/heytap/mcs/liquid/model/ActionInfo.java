package com.heytap.mcs.liquid.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Plain stand-in for OPPO (heytap) download service's action record (vendor SDK, not served): an action name, parcelled. */
public class ActionInfo implements Parcelable {
    private final String action;

    public ActionInfo(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
    }

    public static final Creator<ActionInfo> CREATOR = new Creator<ActionInfo>() {
        @Override
        public ActionInfo createFromParcel(Parcel source) {
            return new ActionInfo(source.readString());
        }

        @Override
        public ActionInfo[] newArray(int size) {
            return new ActionInfo[size];
        }
    };
}
