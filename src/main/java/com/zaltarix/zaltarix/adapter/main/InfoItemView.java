/*
 * bind() keeps the message in model, hides all three forms, then shows the one the message's type
 * selects. The click handlers read model later to open the full picture or the linked page. A long
 * press on the text bubble posts a ClipboradTxt event on the default EventBus. A message with
 * keywords fills the nested ListView through the injected InfoTypeRichMediaAdapter.
 */
package com.zaltarix.zaltarix.adapter.main;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.FullPicktureActivity;
import com.zaltarix.zaltarix.activity.main.ADWebViewActivity;
import com.zaltarix.zaltarix.model.ClipboradTxt;
import com.zaltarix.zaltarix.model.Info;
import com.zaltarix.zaltarix.service.InfoService;
import com.zaltarix.zaltarix.utils.ArgUtils;
import com.zaltarix.zaltarix.utils.ListUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * One message of the info tab. layout01 marks the first new message; the message's type picks
 * one of three forms: a text bubble with picture and rich-media links (1), a notice card (2) or
 * an article card with cover (3).
 */
@EViewGroup(R.layout.info_item)
public class InfoItemView extends LinearLayout {
    /**
     * Any type other than these two, not just 1, ends up in the default branch and shows the text
     * bubble.
     */
    public static final int TYPE_NOTICE = 2;
    public static final int TYPE_ARTICLE = 3;

    /**
     * layout22 and layout32 are the tap targets of the notice and article cards.
     */
    @ViewById
    LinearLayout layout01, layout11, layout21, layout22, layout31, layout32;
    @ViewById
    TextView textView11, textView21, textView22, textView24, textView25, textView26, textView210, textView211,
            textView31, textView32, textView35;
    @ViewById
    SimpleDraweeView imageView11, imageView34;
    @ViewById
    ListView richMediaList;

    @Bean
    InfoTypeRichMediaAdapter infoTypeRichMediaAdapter;
    @Bean
    InfoService infoService;
    @Bean
    ArgUtils argUtils;

    /**
     * Set only by bind(), so the click handlers depend on bind() having run first.
     */
    Info.ResultEntity model;

    public InfoItemView(Context context) {
        super(context);
    }

    public void bind(Info.ResultEntity model) {
        this.model = model;
        // Visibility is set on every bind, so a reused row never keeps the new-message mark of an
        // earlier message.
        layout01.setVisibility(model.isShowLayout1() ? VISIBLE : GONE);
        // All three forms are hidden first, so a reused row shows only the form of its new
        // message.
        layout11.setVisibility(GONE);
        layout21.setVisibility(GONE);
        layout31.setVisibility(GONE);
        switch (model.getType()) {
            case TYPE_NOTICE:
                layout21.setVisibility(VISIBLE);
                textView21.setText(model.getCreated_at());
                textView22.setText(model.getTitle());
                textView24.setText(model.getContent());
                break;
            case TYPE_ARTICLE:
                layout31.setVisibility(VISIBLE);
                textView31.setText(model.getCreated_at());
                textView32.setText(model.getTitle());
                imageView34.setImageURI(model.getPic_url());
                textView35.setText(model.getContent());
                break;
            default:
                layout11.setVisibility(VISIBLE);
                textView11.setText(model.getContent());
                // A long press offers to copy the text where the finger is (InfoFragment shows it).
                textView11.setOnLongClickListener(v -> {
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    // The coordinates are the text view's top-left corner in its window, not the
                    // touch point.
                    EventBus.getDefault().post(new ClipboradTxt(model.getContent(), location[0], location[1]));
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                });
                // A blank pic_url hides the picture, but the URI is still passed on either way.
                imageView11.setVisibility(StringUtils.isBlank(model.getPic_url()) ? GONE : VISIBLE);
                imageView11.setImageURI(model.getPic_url());
                boolean hasLinks = ListUtils.isNotEmpty(model.getText_keywords());
                // Without keywords the list is hidden; its adapter keeps its earlier rows unseen.
                richMediaList.setVisibility(hasLinks ? VISIBLE : GONE);
                if (hasLinks) {
                    // The same adapter instance is set on each bind; replaceAll then swaps in this
                    // message's keywords and notifies the list.
                    richMediaList.setAdapter(infoTypeRichMediaAdapter);
                    infoTypeRichMediaAdapter.replaceAll(model.getText_keywords());
                }
        }
    }

    @Click
    void imageView11() {
        // Only the text form shows imageView11, and then only when pic_url is not blank.
        FullPicktureActivity.startActivity(getContext(), model.getPic_url());
    }

    @Click
    void layout22() {
        // The notice and article cards go to the same target.
        open();
    }

    @Click
    void layout32() {
        open();
    }

    /** An app page named by the message goes first, else its web page; with neither nothing opens. */
    private void open() {
        // For example, app_extend with a blank android value and a set outer_url opens the web
        // page.
        if (model.getApp_extend() != null && StringUtils.isNotBlank(model.getApp_extend().getAndroid())) {
            argUtils.startActivityForPush(getContext(), model.getApp_extend().getAndroid());
        } else if (StringUtils.isNotBlank(model.getOuter_url())) {
            ADWebViewActivity.startActivity(getContext(), model.getOuter_url());
        }
    }
}
