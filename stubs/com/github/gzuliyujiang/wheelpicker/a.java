// Stand-in for the wheelpicker's DatePicker dialog (a): a dialog holding the date picker (A()) with
// 确定 / 取消 buttons; 确定 hands the picked date (month 1-12) to the listener set with B.
// A test reaches the picker through A() and the OK button through getButton(BUTTON_POSITIVE).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.github.gzuliyujiang.wheelpicker.b.c;

public class a extends AlertDialog {
    private final DateWheelLayout wheelLayout;
    private c listener;

    public a(Activity activity) {
        super(activity);
        wheelLayout = new DateWheelLayout(activity);
        setView(wheelLayout);
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                listener.a(wheelLayout.getYear(), wheelLayout.getMonth() + 1, wheelLayout.getDayOfMonth());
            }
        });
    }

    public DateWheelLayout A() {
        return wheelLayout;
    }

    public void B(c listener) {
        this.listener = listener;
    }
}
