/*
 * Article list whose constructor sets titleType 1 for MyExperAdapter rows.
 */
package cn.lorvaria.spendboneassist.fragment;

public class GongYXFragment extends ArticleListFragment {
    public GongYXFragment() {
        titleType = 1;
    }
}
