/*
 * Article list whose constructor sets titleType 0 for MyExperAdapter rows.
 */
package cn.lorvaria.spendboneassist.fragment;

public class GongzhuFragment extends ArticleListFragment {
    public GongzhuFragment() {
        titleType = 0;
    }
}
