package briroza.xinglian.logic.model.home.inquiry;

import android.os.Parcel;

/**
 * 收货方: the company that receives the cargo. Same fields as CustomerVO; its own CREATOR makes
 * unparcelling build a ReceiverVO.
 */
public class ReceiverVO extends CustomerVO {
    public ReceiverVO() {
    }

    protected ReceiverVO(Parcel in) {
        super(in);
    }

    public static final Creator<ReceiverVO> CREATOR = new Creator<ReceiverVO>() {
        @Override
        public ReceiverVO createFromParcel(Parcel source) {
            return new ReceiverVO(source);
        }

        @Override
        public ReceiverVO[] newArray(int size) {
            return new ReceiverVO[size];
        }
    };
}
