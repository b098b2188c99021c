/*
 * Binds a hotel detail layout to a HotelDetailEntity.ResultEntity. The constructor maps the
 * layout's views into an array, keeps them as fields and schedules a first rebind. setDetail
 * stores the entity, sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears the dirty bits and writes the name, review score, established date and address into four
 * text views. The other views are exposed only as fields for callers to fill themselves.
 * mDirtyFlags is read and written only under the instance lock.
 */
package com.zaltarix.zaltarix.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.HotelDetailEntity;
import com.zaltarix.zaltarix.widget.SimpleImageBanner2;

public class ActivityHotelDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout activityHotelDetail;
    @NonNull
    public final SimpleImageBanner2 banner;
    @NonNull
    public final FrameLayout bannerFl;
    @NonNull
    public final TextView bannerPageTv;
    @NonNull
    public final TextView checkInTv;
    @NonNull
    public final TextView checkOutTv;
    @Nullable
    private HotelDetailEntity.ResultEntity mDetail;
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView duration;
    @NonNull
    public final TextView infoTv;
    @NonNull
    public final LinearLayout mapLl;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView name;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout selectTimeLl;

    static {
        sIncludes = null;
        // Views with ids get fixed slots 5 through 15 in the bindings array; slots 0 to 4 are the
        // root and the four views that receive bound text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.banner_fl, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.banner_page_tv, 8);
        sViewsWithIds.put(R.id.info_tv, 9);
        sViewsWithIds.put(R.id.map_ll, 10);
        sViewsWithIds.put(R.id.select_time_ll, 11);
        sViewsWithIds.put(R.id.check_in_tv, 12);
        sViewsWithIds.put(R.id.duration, 13);
        sViewsWithIds.put(R.id.check_out_tv, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }

    public ActivityHotelDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the total number of slots, one more than the highest index used above.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.activityHotelDetail = (LinearLayout) bindings[0];
        // The tags on the root and the four bound views are cleared after mapping, and setRootTag
        // then links the root to this binding.
        this.activityHotelDetail.setTag(null);
        this.banner = (SimpleImageBanner2) bindings[7];
        this.bannerFl = (FrameLayout) bindings[6];
        this.bannerPageTv = (TextView) bindings[8];
        this.checkInTv = (TextView) bindings[12];
        this.checkOutTv = (TextView) bindings[14];
        this.duration = (TextView) bindings[13];
        this.infoTv = (TextView) bindings[9];
        this.mapLl = (LinearLayout) bindings[10];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.recyclerView = (RecyclerView) bindings[15];
        this.scrollView = (NestedScrollView) bindings[5];
        this.selectTimeLl = (LinearLayout) bindings[11];
        setRootTag(root);
        // invalidateAll sets bit 2, which the mask 3 in executeBindings accepts, so the first pass
        // fills every bound view even if setDetail is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means everything is stale and bit 1 means only the detail changed;
            // executeBindings tests both with the mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Its value must be a ResultEntity or null, or the cast
        // throws ClassCastException. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setDetail((HotelDetailEntity.ResultEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(@Nullable HotelDetailEntity.ResultEntity Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding are told that property 2 changed. requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public HotelDetailEntity.ResultEntity getDetail() {
        return this.mDetail;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setDetail that arrives during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HotelDetailEntity.ResultEntity Detail = this.mDetail;
        String detailReviewScore = null;
        String detailEstablishedAt = null;
        String detailAddress = null;
        String detailName = null;
        // Values are gathered first and written in a separate step; for example, a review score of
        // "4.5" is shown as "4.5/5分".
        if ((3 & dirtyFlags) != 0) {
            if (Detail != null) {
                detailAddress = Detail.getAddress();
                detailReviewScore = Detail.getReview_score();
                detailEstablishedAt = Detail.getEstablished_at();
                detailName = Detail.getName();
            }
            detailReviewScore = detailReviewScore + "/5分";
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, detailReviewScore);
            TextViewBindingAdapter.setText(this.mboundView3, detailEstablishedAt);
            TextViewBindingAdapter.setText(this.mboundView4, detailAddress);
            TextViewBindingAdapter.setText(this.name, detailName);
        }
    }

    /**
     * This and the other overloads without a component use the default binding component.
     */
    @NonNull
    public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHotelDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_hotel_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_hotel_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHotelDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotelDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // makes bind throw a RuntimeException that quotes the tag it found.
        if ("layout/activity_hotel_detail_0".equals(view.getTag())) {
            return new ActivityHotelDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Always returns false, as this binding observes no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
