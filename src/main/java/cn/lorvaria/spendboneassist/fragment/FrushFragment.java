/*
 * Article list with titleType left null, so its rows use MyNewsAdapter.
 */
package cn.lorvaria.spendboneassist.fragment;

public class FrushFragment extends ArticleListFragment {
}
