/*
 * Callback pair for fetch results, with separate success and error methods.
 */
package cn.lorvaria.spendboneassist.webinterface;

public interface GetDataBackcall {
    public void backcall(Object data);
    public void errorBackcall(Object data);
}
