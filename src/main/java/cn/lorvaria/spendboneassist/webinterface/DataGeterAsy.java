/*
 * Declares three void fetch operations that report results through a GetDataBackcall, each taking
 * a String[][] argument array and an Android Context.
 */
package cn.lorvaria.spendboneassist.webinterface;

import android.content.Context;

public interface DataGeterAsy {
    public void getData(String[][] args,GetDataBackcall backcall,Context ctx);
    public void getListData(String[][] args,GetDataBackcall backcall,Context ctx);
    public void getCommentData(String[][] args,GetDataBackcall backcall,Context ctx);
}
