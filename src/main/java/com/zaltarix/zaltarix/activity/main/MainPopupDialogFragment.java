/*
 * Shows the ad items of a GuangGao fragment argument in an image banner dialog, and dismisses at
 * once if there is no argument or no items. Tapping an item passes it to guangGaoService.onClick
 * and reports any exception through ExceptionUtils; the dialog closes afterwards only if the user
 * is logged in. A single item has its scrolling paused, and onResume sets the window to 300 by 439
 * dp.
 */
package com.zaltarix.zaltarix.activity.main;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.service.GuangGaoService;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.DisplayUtils;
import com.zaltarix.zaltarix.utils.ExceptionUtils;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_fragment_main_popup)
public class MainPopupDialogFragment extends BaseDialogFragment {

    @ViewById
    SimpleImageBanner simpleImageBanner;
    @FragmentArg
    GuangGao guangGao;

    @Bean
    public GuangGaoService guangGaoService;

    @AfterViews
    void afterViews() {
        if (guangGao == null || ListUtils.isEmpty(guangGao.getResult())) {
            // dismissAllowingStateLoss is used because a plain dismiss() throws if the host's
            // state has already been saved.
            dismissAllowingStateLoss();
            return;
        }
        SimpleImageBanner viewById = simpleImageBanner.setSource(guangGao.getResult());
        viewById.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                try {
                    // position indexes the same result list the banner was given, so it stays in
                    // range as long as that list is not changed after setSource.
                    guangGaoService.onClick(getActivity(), guangGao.getResult().get(position));
                } catch (Exception e) {
                    ExceptionUtils.printAndUpload(e);
                }
                // When the user is not logged in, the dialog stays open after the tap.
                if (LoginService_.getInstance_(getActivity()).isLogin()) {
                    dismissAllowingStateLoss();
                }
            }
        });
        viewById.startScroll();
        // Scrolling is started and then paused straight away when there is only one item, so that
        // single image stays still.
        if (guangGao.getResult().size() == 1) {
            viewById.pauseScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Both sizes are given in dp and converted to pixels; this is done in onResume, and
            // only when the dialog and its window both exist.
            int width = DisplayUtils.dip2px(300);
            int height = DisplayUtils.dip2px(439);
            getDialog().getWindow().setLayout(width, height);
        }
    }
}
