/*
 * Reads its PeccancyType from the arguments, builds a PeccancyListAdapter and loads page 1.
 * Reaching the end of the list triggers the adapter's load-more hook for the next page. The field
 * page holds the last page loaded successfully, and PeccancyListActivity can call load directly on
 * every tab.
 */
package com.zaltarix.zaltarix.activity.personal.peccancy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.personal.PeccancyListAdapter;
import com.zaltarix.zaltarix.model.Peccancy;
import com.zaltarix.zaltarix.service.PeccancyService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

import java.util.ArrayList;
import java.util.List;

/** One tab of PeccancyListActivity: the violations of one handling state, five a page. */
public class PeccancyFragment extends Fragment {
    private static final String ARG_TYPE = "ARG_TYPE";
    private static final int PAGE_SIZE = 5;

    private PeccancyListActivity.PeccancyType type;
    private PeccancyListAdapter adapter;
    private View emptyView;
    /**
     * Updated only when a page arrives, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    public static PeccancyFragment newInstance(PeccancyListActivity.PeccancyType type) {
        PeccancyFragment fragment = new PeccancyFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        // Kept in the arguments, so the type is available again when the fragment is recreated.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_peccancy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        type = (PeccancyListActivity.PeccancyType) requireArguments().getSerializable(ARG_TYPE);
        emptyView = view.findViewById(R.id.empty_view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new PeccancyListAdapter(this, type);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> load(page + 1), recyclerView);
        refresh();
    }

    public void refresh() {
        load(1);
    }

    /** Loads a page; page 1 replaces the list, a later page adds to it. */
    void load(int page) {
        // Calls that arrive before onViewCreated, such as from PeccancyListActivity while a tab
        // has no view, are skipped.
        if (adapter == null || getView() == null) return;
        PeccancyService_.getInstance_(getContext()).getPeccancyList(this, type.specificType, page)
                .subscribe(new BaseRx2Observer<Peccancy>() {
                    @Override
                    public void onNext(Peccancy peccancy) {
                        // A missing result or a missing list counts as an empty page.
                        List<Peccancy.ResultEntity.PeccancyEntity> list = peccancy.getResult() == null
                                || peccancy.getResult().getPeccancies() == null ? new ArrayList<>() : peccancy.getResult().getPeccancies();
                        // The parameter hides the field, hence the qualified name.
                        PeccancyFragment.this.page = page;
                        if (page == 1) adapter.setNewData(list);
                        else adapter.addData(list);
                        // Fewer than five rows means the last page. For example, 3 rows end
                        // loading, while 5 rows let the next page be requested.
                        if (list.size() < PAGE_SIZE) adapter.loadMoreEnd(true);
                        else adapter.loadMoreComplete();
                        // Checked against the whole adapter data, so an empty later page does not
                        // hide rows already shown.
                        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clears the loading state so load-more can fire again.
                        adapter.loadMoreComplete();
                    }
                });
    }
}
