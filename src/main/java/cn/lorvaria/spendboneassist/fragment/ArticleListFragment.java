/*
 * Loads one tab's article list and shows it in the ListView. When the activity is created, it
 * turns its arguments into one query pair and requests the list. The parsed List<NewsRaiders>
 * comes back on the main thread and is wrapped in MyNewsAdapter or MyExperAdapter, chosen by
 * titleType.
 */
package cn.lorvaria.spendboneassist.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.Toast;

import java.util.List;

import cn.lorvaria.spendboneassist.adapter.MyExperAdapter;
import cn.lorvaria.spendboneassist.adapter.MyNewsAdapter;
import cn.lorvaria.spendboneassist.data.NewsRaiders;
import cn.lorvaria.spendboneassist.webinterface.DataGeterAsyImpl;
import cn.lorvaria.spendboneassist.webinterface.GetDataBackcall;

/** A tab's article list, by the typeid or "name=value" arcenumid that its tab adapter sets. */
public abstract class ArticleListFragment extends ListFragment implements GetDataBackcall {
    /** MyExperAdapter's titleType; null: MyNewsAdapter. */
    protected Integer titleType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        String arcenumid = arguments.getString("arcenumid");
        // With arcenumid "typeid=31586" the pair is {"typeid","31586"}, and the limit of 2 keeps
        // any later '=' in the value. Without arcenumid, getInt gives {"typeid","4277"}, or "0"
        // when typeid is absent too.
        String[][] args = {arcenumid != null ? arcenumid.split("=", 2)
                : new String[] {"typeid", String.valueOf(arguments.getInt("typeid"))}};
        new DataGeterAsyImpl().getListData(args, this, getActivity());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void backcall(Object data) {
        // The reply can arrive after the fragment's view is gone; it is then dropped.
        if (getView() != null) {
            List<NewsRaiders> list = (List<NewsRaiders>) data;
            setListAdapter(titleType == null ? new MyNewsAdapter(getActivity(), list, getListView())
                    : new MyExperAdapter(getActivity(), list, getListView(), titleType));
        }
    }

    @Override
    public void errorBackcall(Object data) {
        // The Toast needs a Context, so the error is dropped once the fragment is detached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), String.valueOf(data), Toast.LENGTH_LONG).show();
        }
    }
}
