package com.zaltarix.zaltarix.activity.personal;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.EvaluationService_;

import org.androidannotations.api.b.a_2;
import org.androidannotations.api.b.b_2;
import org.androidannotations.api.b.c_2;

public final class EvaluactionActivity_ extends EvaluactionActivity
    implements a_2, b_2 {

    private final c_2 viewNotifier = new c_2();

    private void initInjections(Bundle savedInstanceState) {
        c_2.a((b_2) this);
        Resources resources_ = this.getResources();
        dialogTitle = resources_.getString(2131165271);
        dialogMessage = resources_.getString(2131165226);
        repository = EvaluationService_.getInstance_(this);
    }

    @Override
    public void a(a_2 hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(2131624210));
        // recyclerView must be assigned before setupRecyclerView, which starts loading at once.
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.recycler_view));
        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned previous notifier is restored after super.onCreate, so the swap covers only
        // injection and the base onCreate. repository is set before the base onCreate runs.
        c_2 previousNotifier = c_2.a(viewNotifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
        setContentView(R.layout.activity_evaluactions);
    }

    @Override
    public void setContentView(int layoutResID) {
        // viewNotifier is told only after the layout is installed. All three overloads do the
        // same.
        super.setContentView(layoutResID);
        viewNotifier.a(((a_2) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.a(((a_2) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.a(((a_2) this));
    }

}
