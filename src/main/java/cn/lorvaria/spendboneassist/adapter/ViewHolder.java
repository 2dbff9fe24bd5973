/*
 * Generic findViewById helper whose return type the caller infers.
 */
package cn.lorvaria.spendboneassist.adapter;

import android.view.View;

public class ViewHolder {
    public static <T extends View> T get(View view, int id) {
        return view.findViewById(id);
    }
}
