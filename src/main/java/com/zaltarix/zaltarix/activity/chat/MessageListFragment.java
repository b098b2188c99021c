package com.zaltarix.zaltarix.activity.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.activity.main.InfoActivity;
import com.zaltarix.zaltarix.databinding.FragmentMessageListBinding;
import com.zaltarix.zaltarix.db.snappydb.dao.InfoDao_;
import com.zaltarix.zaltarix.event.RefreshTuiEvent;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.ImInfoEntity;
import com.zaltarix.zaltarix.model.TuiPushEvent;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.TUIUtils;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends BaseV4Fragment {
    FragmentMessageListBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToParent set to true.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_list, container, true);
        binding.infoCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InfoActivity.class);
                // Opening the info screen resets the cached unread count to 0 and hides the badge.
                // It then posts a TuiPushEvent so subscribers of that event refresh.
                BaseService_.getInstance_(getContext()).saveToCache(InfoDao_.getInstance_(getContext()),
                        InfoDao_.getInstance_(getContext()).getUnreadCountKey(), Integer.valueOf(0));
                binding.tvUnRead.setVisibility(View.GONE);
                EventBus.getDefault().post(new TuiPushEvent(-1));
            }
        });
        setUnReadView();
        initConversation();
        return binding.getRoot();
    }

    /**
     * The badge shows only for a cached count above zero. A missing cache entry counts as zero.
     */
    private void setUnReadView() {
        Integer count = BaseService_.getInstance_(getContext()).getDataFromCache(InfoDao_.getInstance_(getContext())
                , InfoDao_.getInstance_(getContext()).getUnreadCountKey(), Integer.class);
        if (null != count && count > 0) {
            binding.tvUnRead.setVisibility(View.VISIBLE);
            binding.tvUnRead.setText(count + "");
        } else {
            binding.tvUnRead.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnreadCount(TuiPushEvent event) {
        setUnReadView();
    }

    /**
     * Runs the whole login check again. This may rebuild the list with a new adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSatus(RefreshTuiEvent event) {
        initConversation();
    }

    /**
     * Checks the app login first: without it the list is hidden, and it only becomes visible in
     * initConversationList. If the IM session is already up, the list loads at once. Otherwise it
     * fetches base data, then IM credentials, logs in to IM, and loads only when that succeeds.
     */
    private void initConversation() {
        if (!LoginService_.getInstance_(getContext()).isLogin()) {
            binding.conversationList.setVisibility(View.GONE);
            return;
        }
        if (TUIUtils.getInstance().isLogin()) {
            initConversationList();
        } else {
            BaseDataService_.getInstance_(getContext()).getBaseData(this)
                    .subscribe(new BaseRx2Observer<BaseData>() {
                        @Override
                        public void onNext(BaseData response) {
                            // A null ImAppConfig counts as IM being switched off for Android, so
                            // no IM login is attempted.
                            if (response.getResult().getImAppConfig() != null && response.getResult().getImAppConfig().isAndroid_im_switch()) {

                                PersonalCenterService_.getInstance_(MessageListFragment.this.getContext()).getIMInfo(MessageListFragment.this)
                                        .subscribe(new BaseRx2Observer<ImInfoEntity>() {
                                            @Override
                                            public void onNext(ImInfoEntity response) {
                                                TUIUtils.getInstance().login(response.getResult().getIm_user_id(), response.getResult().getUser_sig(),
                                                        new IUIKitCallBack() {
                                                            @Override
                                                            public void onSuccess(Object data) {
                                                                initConversationList();
                                                            }

                                                            @Override
                                                            public void onError(String module, int errCode, String errMsg) { }
                                                        });
                                            }
                                        });
                            }
                        }
                    });
        }

    }

    /**
     * Each call makes a new adapter. Conversations arrive asynchronously in onSuccess; until then
     * the list stays empty. On failure only a toast is shown.
     */
    private void initConversationList() {
        binding.conversationList.setVisibility(View.VISIBLE);
        IConversationAdapter mAdapter = new ConversationListAdapter();
        binding.conversationList.setAdapter(mAdapter);
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                //加载会话列表界面-会话数据
                mAdapter.setDataProvider((ConversationProvider) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });

        binding.conversationList.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // The host activity must be a BaseActivity, or this cast throws when an item is
                // tapped.
                TUIUtils.getInstance().chat((BaseActivity) getActivity(), conversationInfo);
            }
        });
    }
}
