/*
 * Parcelable input tip carrying a name, district and adcode as strings, any of which may be null.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package inputtips;

import android.os.Parcel;
import android.os.Parcelable;

public class InputTip implements Parcelable {
    public String name;
    public String district;
    public String adcode;

    public InputTip() {
    }

    /**
     * Reads in the order writeToParcel writes: name, district, adcode.
     */
    protected InputTip(Parcel in) {
        name = in.readString();
        district = in.readString();
        adcode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(district);
        dest.writeString(adcode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single tips and arrays.
     */
    public static final Creator<InputTip> CREATOR = new Creator<InputTip>() {
        @Override
        public InputTip createFromParcel(Parcel in) {
            return new InputTip(in);
        }

        @Override
        public InputTip[] newArray(int size) {
            return new InputTip[size];
        }
    };
}
