// Stand-in for the pickmedialib picker request: which kind of media (image by default, video, audio),
// how many may be picked, and the request code the result carries back.
package com.quexin.pickmedialib;

public class PickerMediaParams {
    private String mimeType = "image/*";
    private int maxCount = 1;
    private int requestCode;

    public PickerMediaParams image() {
        mimeType = "image/*";
        return this;
    }

    public PickerMediaParams video() {
        mimeType = "video/*";
        return this;
    }

    public PickerMediaParams audio() {
        mimeType = "audio/*";
        return this;
    }

    public PickerMediaParams setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PickerMediaParams setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
