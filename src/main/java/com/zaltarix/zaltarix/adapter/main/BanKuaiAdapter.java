/*
 * ListView adapter that draws each section with item_ban_kuai, reusing convertView when given one.
 * It passes the tapped section to the injected GuangGaoService.
 */
package com.zaltarix.zaltarix.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.BanKuai;
import com.zaltarix.zaltarix.service.GuangGaoService;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * The sections of the discover tab: a cover picture with its title; a tap opens the section's
 * app page or web page.
 */
@EBean
public class BanKuaiAdapter extends SimpleBaseAdapter<BanKuai.ResultEntity> {
    @Bean
    GuangGaoService guangGaoService;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view comes back holding the previous item's picture, title and listener, so
        // all three are set again below for this position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_ban_kuai, parent, false);
        BanKuai.ResultEntity item = getItem(position);
        ((SimpleDraweeView) view.findViewById(R.id.simpleDraweeView)).setImageURI(item.getShow_cover_pic_url());
        ((TextView) view.findViewById(R.id.title_tv)).setText(item.getTitle());
        // The lambda captures this position's item, and setting it replaces the old listener, so a
        // recycled row opens its current section.
        view.setOnClickListener(v -> guangGaoService.onClick(context, item));
        return view;
    }
}
