/*
 * Feeds a ViewPager with one page per member-function entry, each page an inflated image view
 * showing that entry's introduce_image URI. instantiateItem tags each page with its position and
 * adds it to the container. destroyItem removes the page again. isViewFromObject matches pages by
 * identity because the page view itself is the key object. The list is kept by reference, so its
 * current size sets the page count.
 */
package com.zaltarix.zaltarix.adapter.easyrent.viewpage_easyrent_functions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.BaseData;

import java.util.ArrayList;

public class EasyRentViewPagerAdapter extends PagerAdapter {

    private ArrayList<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity> mList;
    private LayoutInflater mInflater;

    public EasyRentViewPagerAdapter(Context context, ArrayList<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mInflater.inflate(R.layout.item_easy_rent_functions, null);
        // ViewPagerAllResponse reads this position tag back to tell which page was tapped, so
        // every page must carry it.
        view.setTag(position);
        SimpleDraweeView svEasyRentFunctionIntroduce = (SimpleDraweeView) view.findViewById(R.id.svEasyRentFunctionIntroduce);
        svEasyRentFunctionIntroduce.setImageURI(mList.get(position).getIntroduce_image());
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
