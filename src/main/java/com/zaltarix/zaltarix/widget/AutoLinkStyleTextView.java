/*
 * Turns each occurrence of given keywords in a text into a tappable, styled span and shows the
 * result. One form takes keyword entities and opens each keyword's URL in
 * PlainTextOrUrlWebAcitivty with fixed query parameters appended, drawn in a shared blue with
 * underline. The other takes plain strings and hands clicks and drawing to one caller-supplied
 * span. Both set a link movement method so the spans receive taps.
 */
package com.zaltarix.zaltarix.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaltarix.zaltarix.activity.base.PlainTextOrUrlWebAcitivty;
import com.zaltarix.zaltarix.model.BaseData.ResultEntity.ProtocolProtectionInstructionsEntity.KeywordsEntity;
import com.zaltarix.zaltarix.utils.ListUtils;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AutoLinkStyleTextView extends AppCompatTextView {
    /**
     * Link color shared by every instance and used only by the entity-based form.
     */
    private static int defaultColor = Color.parseColor("#24a9fa");

    public AutoLinkStyleTextView(Context context) {
        this(context, null);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keywords are matched by their name, and a tap on a match opens the URL of that same entity.
     */
    public void addStyle(String content, final List<KeywordsEntity> keywordHits) {
        try {
            // With blank content (null, empty or whitespace only) or an empty keyword list nothing
            // happens and the view keeps its current text.
            if (StringUtils.isNotBlank(content) && ListUtils.isNotEmpty(keywordHits)) {
                SpannableString styledText = new SpannableString(content);
                for (int i = 0; i < keywordHits.size(); ++i) {
                    final KeywordsEntity keyword = keywordHits.get(i);
                    String temp = keyword.getName();
                    int index = content.indexOf(temp);

                    // Searching again from index + 1 also finds overlapping matches: "aa" in "aaa"
                    // gets spans starting at 0 and at 1.
                    while (index >= 0) {
                        styledText.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                PlainTextOrUrlWebAcitivty.startActivity(getContext(), keyword.getName(), keyword.getUrl() + "?api_refer=android&app_version=3.6.3");
                            }

                            @Override
                            public void updateDrawState(TextPaint paint) {
                                super.updateDrawState(paint);
                                paint.setColor(defaultColor);
                                paint.setUnderlineText(true);
                            }
                        }, index, temp.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        index = content.indexOf(temp, index + 1);
                    }
                }
                // Set only after every keyword has been processed, so spans from all keywords
                // appear together.
                setText(styledText);
                // Without LinkMovementMethod the ClickableSpans are drawn but receive no taps.
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            // Any exception, such as a null keyword name, is swallowed here, and the text is left
            // as it was before the call.
            e.printStackTrace();
        }
    }

    /**
     * Same matching as the entity form, but every match defers to one caller-supplied span for
     * click handling and appearance, so all matches look and act alike.
     */
    public void addStyle(String content, final List<String> keywordHits, ClickableSpan clickableSpan) {
        try {
            if (StringUtils.isNotBlank(content) && ListUtils.isNotEmpty(keywordHits)) {
                SpannableString styledText = new SpannableString(content);
                for (int i = 0; i < keywordHits.size(); ++i) {
                    final String keyword = keywordHits.get(i);
                    String temp = keyword;
                    int index = content.indexOf(temp);

                    while (index >= 0) {
                        // Each match gets its own span that passes the click and drawing on to the
                        // caller's span.
                        styledText.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                clickableSpan.onClick(widget);
                            }

                            @Override
                            public void updateDrawState(TextPaint paint) {
                                clickableSpan.updateDrawState(paint);
                            }
                        }, index, temp.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        index = content.indexOf(temp, index + 1);
                    }
                }
                setText(styledText);
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
