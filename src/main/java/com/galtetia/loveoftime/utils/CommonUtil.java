package com.galtetia.loveoftime.utils;

import android.widget.CheckBox;

import java.util.List;

/**
 * Lets a group of CheckBoxes act as a single choice.
 */
public class CommonUtil {
    public static void unCheck(List<CheckBox> boxes) {
        for (CheckBox box : boxes) {
            box.setChecked(false);
        }
    }

    /**
     * 返回选中的CheckBox的文字，没有选中时返回""
     */
    public static String getOne(List<CheckBox> boxes) {
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                return box.getText().toString();
            }
        }
        return "";
    }
}
