/*
 * Lists the member's favourite stores and lets the member add or remove one. The list reloads from
 * the store service on every onResume, and each answer replaces the adapter's contents as a whole.
 * A long press on a row asks for confirmation; once the delete call answers, the list reloads the
 * same way. Views, the service and the click bindings are injected, and afterViews only links the
 * list to its empty view and adapter.
 */
package com.zaltarix.zaltarix.activity.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.store.searchstore.SearchStoreActivity;
import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.adapter.renting.FavoriteStoreItem;
import com.zaltarix.zaltarix.adapter.renting.FavoriteStoreItem_;
import com.zaltarix.zaltarix.model.FavoriteStoreDeleteEntity;
import com.zaltarix.zaltarix.model.FavoriteStoreEntity;
import com.zaltarix.zaltarix.service.StoreService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemLongClick;
import org.androidannotations.annotations.ViewById;

/**
 * The member's favourite stores. "添加" opens store search in its add-favourite mode (type 0); a
 * long press removes a store after confirmation.
 */
@EActivity(R.layout.activity_favorite_store)
public class FavoriteStoreActivity extends BaseActivity {

    @ViewById
    ListView listView;
    @ViewById
    TextView empty;

    @Bean
    StoreService storeService;

    /**
     * Each row is a FavoriteStoreItem. A recycled convertView is reused and rebound, otherwise a
     * new one is built, so every row shows the store at its own position.
     */
    private final SimpleBaseAdapter<FavoriteStoreEntity.ResultEntity> adapter = new SimpleBaseAdapter<FavoriteStoreEntity.ResultEntity>() {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FavoriteStoreItem item = convertView == null ? FavoriteStoreItem_.build(FavoriteStoreActivity.this) : (FavoriteStoreItem) convertView;
            item.bind(getItem(position));
            return item;
        }
    };

    @AfterViews
    void afterViews() {
        // The empty text shows whenever the adapter has no rows, including before the first load
        // answers.
        listView.setEmptyView(empty);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of once in afterViews is what brings in a store added on the
        // search screen after the user comes back from it.
        loadStores();
    }

    private void loadStores() {
        storeService.getFavoriteStore(this).subscribe(new BaseRx2Observer<FavoriteStoreEntity>(this, true) {
            @Override
            public void onNext(FavoriteStoreEntity entity) {
                // The whole list is swapped for the server's result, which also drops rows removed
                // elsewhere.
                adapter.replaceAll(entity.getResult());
            }
        });
    }

    @ItemLongClick
    void listView(final FavoriteStoreEntity.ResultEntity store) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                storeService.deleteFavoriteStore(FavoriteStoreActivity.this, store.getId()).subscribe(new BaseRx2Observer<FavoriteStoreDeleteEntity>(FavoriteStoreActivity.this, true) {
                    @Override
                    public void onNext(FavoriteStoreDeleteEntity entity) {
                        // The list is fetched again rather than the row being removed locally, so
                        // the screen matches the server after the delete.
                        loadStores();
                    }
                });
                super.onPositiveActionClicked(fragment);
            }
        };
        builder.message("确定要取消收藏该门店？")
                .title("提示")
                .positiveAction("确定")
                .negativeAction("取消");
        DialogFragment.newInstance(builder).show(getSupportFragmentManager(), null);
    }

    @Click
    void add() {
        // Opens the search screen with type 0; anything it adds appears through the reload in
        // onResume.
        SearchStoreActivity.startActivity(this, 0).start();
    }
}
