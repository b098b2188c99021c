/*
 * Shows a help screen. onCreateView inflates the layout and wires the phone, feedback and
 * online-chat buttons. The first time the fragment is both shown and marked visible to the user,
 * init fetches the customer-service entity and fills two lists. Common problems come from the
 * first entry only and show as a flat list. Rent problems show one expandable row per entry, each
 * with its own nested list, and tapping any sub-help goes through goDetail to a web page keyed by
 * the parent's code and the item's id. The static toJxService opens chat after a login check and
 * is callable from other screens.
 */
package com.zaltarix.zaltarix.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jxccp.im.chat.common.entity.JXCustomerConfig;
import com.jxccp.im.chat.manager.JXImManager;
import com.jxccp.ui.view.JXInitActivity;
import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.activity.personal.LoginActivity;
import com.zaltarix.zaltarix.activity.personal.feedback.FeedbackTypeActivity_;
import com.zaltarix.zaltarix.databinding.FragmentCustomerServiceBinding;
import com.zaltarix.zaltarix.model.CustomerServiceEntity;
import com.zaltarix.zaltarix.model.LastOrderNoEntity;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;
import com.zaltarix.zaltarix.widget.SpaceItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.annotations.NonNull;

import java.text.MessageFormat;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CustomerServiceFragment extends BaseV4Fragment {
    private FragmentCustomerServiceBinding binding;
    /**
     * Set once init has run, so later visibility changes on this instance never request the data
     * again.
     */
    private boolean hasLoadedOnce = false;
    /**
     * When set, onCreateView reports the fragment as visible to the user itself instead of waiting
     * for a caller to do so.
     */
    boolean isLoadFirst = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isLoadFirst) {
            setUserVisibleHint(true);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_service, container, false);
        binding.phoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showServicePhoneDialog(getActivity());
            }
        });
        binding.feedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FeedbackTypeActivity_.class);
            }
        });
        binding.onlineServiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null url and null callback make toJxService look up the user's last orders
                // itself before opening chat.
                toJxService(getActivity(), null, null);
            }
        });
        return binding.getRoot();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() needs the view attached and shown, so a hint that arrives before the view
        // exists does not start the request, while a later hint does.
        if (isVisible() && isVisibleToUser && !hasLoadedOnce) {
            init();
            hasLoadedOnce = true;
        }
    }

    private void init() {
        BaseService.apiService.getCustomerService()
                .compose(RxUtils.<CustomerServiceEntity>transformer())
                .to(RxUtils.<CustomerServiceEntity>bindLifecycle(this))
                .subscribe(new BaseRx2Observer<CustomerServiceEntity>() {
                    @Override
                    public void onNext(CustomerServiceEntity entity) {
                        // A response without a result leaves both lists unfilled, and no error is
                        // shown.
                        CustomerServiceEntity.ResultEntity result = entity.getResult();
                        if (result == null) {
                            return;
                        }
                        setCommonData(result.getCommon_problems());
                        setRentData(result.getCar_rent_promblems());
                    }

                    // An empty or null list returns early and leaves rentRv without an adapter.
                    private void setRentData(List<CustomerServiceEntity.ResultEntity.PromblemsEntity> list) {
                        if (ListUtils.isEmpty(list)) {
                            return;
                        }
                        binding.rentRv.setAdapter(new CommonAdapter<CustomerServiceEntity.ResultEntity.PromblemsEntity>(mContext, R.layout.item_customer_service_rent, list) {
                            @Override
                            protected void convert(ViewHolder holder, final CustomerServiceEntity.ResultEntity.PromblemsEntity entity, int i) {
                                // The row's views are read from the holder on each bind, so the
                                // click listener below closes over this row's own subRv and
                                // descTv.
                                final RecyclerView subRv = holder.getView(R.id.subRv);
                                final TextView descTv = holder.getView(R.id.descTv);
                                holder.setText(R.id.nameTv, entity.getName());
                                descTv.setText(entity.getDesc());
                                descTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Visibility of subRv is the only expand state, and the
                                        // arrow is swapped to match it on every tap.
                                        boolean visible = subRv.getVisibility() == View.VISIBLE;
                                        if (!visible) {
                                            subRv.setVisibility(View.VISIBLE);
                                            descTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                                        } else {
                                            subRv.setVisibility(View.GONE);
                                            descTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                                        }
                                    }
                                });
                                // Row 0 is set expanded directly rather than toggled, so a rebind
                                // keeps it open.
                                if (i == 0) {
                                    subRv.setVisibility(View.VISIBLE);
                                    descTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                                }
                                SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
                                simpleDraweeView.setImageURI(entity.getPic_url());

                                // The row's code is passed down so that a tapped sub-item builds
                                // its detail url with its parent's code.
                                setSubRv(subRv, entity.getCode(), entity.getSub_helps());
                            }

                            private void setSubRv(RecyclerView view, final String code, List<CustomerServiceEntity.ResultEntity.SubHelpsEntity> list) {
                                if (ListUtils.isEmpty(list)) {
                                    return;
                                }
                                // Rows are rebound as they scroll, and checking the count keeps a
                                // reused subRv from gaining another divider on each bind.
                                if (view.getItemDecorationCount() == 0) {
                                    view.addItemDecoration(new MyDividerItemDecoration(mContext));
                                }
                                view.setAdapter(new CommonAdapter<CustomerServiceEntity.ResultEntity.SubHelpsEntity>(mContext, R.layout.item_customer_service_sub, list) {
                                    @Override
                                    protected void convert(ViewHolder holder, final CustomerServiceEntity.ResultEntity.SubHelpsEntity item, int i) {
                                        holder.setText(R.id.subTitleTv, item.getTitle())
                                                .setOnClickListener(R.id.subTitleTv, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        goDetail(code, item);
                                                    }
                                                });
                                    }

                                });
                            }
                        });
                    }

                    private void setCommonData(List<CustomerServiceEntity.ResultEntity.PromblemsEntity> list) {
                        if (ListUtils.isEmpty(list)) {
                            return;
                        }
                        // Only the first common entry is used: its name titles the section and its
                        // code goes into every detail link, while later entries are ignored.
                        final CustomerServiceEntity.ResultEntity.PromblemsEntity promblemsEntity = list.get(0);
                        binding.commonTitleTv.setText(promblemsEntity.getName());
                        List<CustomerServiceEntity.ResultEntity.SubHelpsEntity> subHelps = promblemsEntity.getSub_helps();
                        if (ListUtils.isEmpty(subHelps)) {
                            return;
                        }
                        binding.commonRv.addItemDecoration(new SpaceItemDecoration(10));
                        binding.commonRv.setAdapter(new CommonAdapter<CustomerServiceEntity.ResultEntity.SubHelpsEntity>(mContext, R.layout.item_customer_service_common, subHelps) {
                            @Override
                            protected void convert(ViewHolder holder, final CustomerServiceEntity.ResultEntity.SubHelpsEntity item, int i) {
                                holder.setText(R.id.nameTv, item.getTitle())
                                        .setOnClickListener(R.id.nameTv, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The code comes from the first common entry
                                                // captured above, not from the tapped item.
                                                goDetail(promblemsEntity.getCode(), item);
                                            }
                                        });
                            }
                        });
                    }
                });
    }


    /**
     * 跳转到富文本详情页
     */
    private void goDetail(String code, CustomerServiceEntity.ResultEntity.SubHelpsEntity entity) {
        // {0} takes the code and {1} the sub-help id, so code "rent" and id "12" put
        // "help_list/rent?id=12" into the path and query. The sub-help title becomes the page
        // title.
        String url = MessageFormat.format(ApplicationZaltarix.M_STAND_URL + "setting/help_list/{0}?id={1}&api_refer=android&app_version=3.6.3", code, entity.getId());
        ADWebViewActivity.startActivity(mContext, url, entity.getTitle());
    }


    /**
     * Opens chat for a logged-in user. When requestUrl is blank, context must be a LifecycleOwner,
     * such as an activity, because the order lookup casts it. finishRunning runs only after the
     * login check passes and before chat opens. It is skipped when the user is sent to log in.
     */
    public static void toJxService(final Context context, final String requestUrl, final Runnable finishRunning) {
        if (!LoginService_.getInstance_(context).isLogin()) {
            LoginActivity.startActivity(context);
            ToastUtils.showShort(R.string.comLoginFirst);
            return;
        }
        if (finishRunning != null) {
            finishRunning.run();
        }
        // The cached user's member id and name identify the customer to the chat manager. This
        // config is set before JXInitActivity starts in every branch below.
        User userCache = LoginService_.getInstance_(context).getUserFromCache();
        JXCustomerConfig customerConfig = new JXCustomerConfig();
        customerConfig.setCid(userCache.getResult().getMember_id());
        customerConfig.setName(userCache.getResult().getMember_name());
        JXImManager.Config.getInstance().setCustomerConfig(customerConfig);

        // A non-blank requestUrl is forwarded as the ORDER_REQUEST_URL extra unchanged and skips
        // the order lookup.
        if (StringUtils.isNotBlank(requestUrl)) {
            Intent intent = new Intent(context, JXInitActivity.class);
            intent.putExtra("ORDER_REQUEST_URL", requestUrl);
            context.startActivity(intent);
            return;
        }

        OrderService_.getInstance_(context).getLastOrderToCustomService((LifecycleOwner) context).subscribe(new BaseRx2Observer<LastOrderNoEntity>(context, true) {
            @Override
            public void onNext(@NonNull LastOrderNoEntity lastOrderNoEntity) {
                String[] result = lastOrderNoEntity.getResult();
                // Example: result {"A1","B2"} builds "A1 , B2 , ", and substringBeforeLast drops
                // the final separator, giving "A1 , B2". An empty array stays "".
                String orderNoList = "";
                for (String str : result) {
                    orderNoList += (str + " , ");
                }
                orderNoList = StringUtils.substringBeforeLast(orderNoList, " , ");
                Intent intent = new Intent(context, JXInitActivity.class);
                intent.putExtra("ORDER_REQUEST_URL", orderNoList);
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup still opens chat, only without the ORDER_REQUEST_URL extra.
                Intent intent = new Intent(context, JXInitActivity.class);
                context.startActivity(intent);
            }
        });
    }

}
