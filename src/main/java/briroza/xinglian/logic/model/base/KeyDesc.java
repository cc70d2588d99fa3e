package briroza.xinglian.logic.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A value of one of the server's enumerations, sent as {"key": ..., "desc": ...}. The code
 * compares the key and shows the desc, which is also the text a picker wheel shows. Subclasses
 * that are parcelled declare their own CREATOR, so that reading builds the subclass.
 */
public class KeyDesc implements Parcelable, IPickerViewData {
    private String key;
    private String desc;

    public KeyDesc() {
    }

    public KeyDesc(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getPickerViewText() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.desc);
    }

    protected KeyDesc(Parcel in) {
        this.key = in.readString();
        this.desc = in.readString();
    }
}
