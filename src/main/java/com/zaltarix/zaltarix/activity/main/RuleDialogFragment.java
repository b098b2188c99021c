/*
 * Shows a privacy-terms dialog that cannot be cancelled. Its title and text come from a
 * serializable argument, and the text's keywords are styled. Agreeing closes the dialog and calls
 * the host activity's onAgree. Disagreeing finishes the host activity. The host must implement
 * AgreenListener, and the dialog must be opened through showDialog, because onCreateView reads the
 * argument it stores.
 */
package com.zaltarix.zaltarix.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.databinding.FragmentDialogRuleBinding;
import com.zaltarix.zaltarix.model.BaseData;

public class RuleDialogFragment extends BaseDialogFragment {
    /**
     * Bundle key shared by showDialog, which writes the terms, and onCreate, which reads them.
     */
    private static final String ARG_PARAM1 = "ARG_SERIALIZABLE";
    //隐私条款文案
    private BaseData.ResultEntity.ProtocolProtectionInstructionsEntity rules;
    //同意隐私政策
    private AgreenListener agreenListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, rules stays null and onCreateView would fail on rules.getTitle().
        if (getArguments() != null) {
            rules = (BaseData.ResultEntity.ProtocolProtectionInstructionsEntity) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDialogRuleBinding ruleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_rule, container, false);
        //按返回键或者点击空白处不可取消
        setCancelable(false);
        ruleBinding.disagreeTv.setOnClickListener(v -> {
            // The click may arrive after the fragment is detached. In that case there is no
            // activity to finish.
            if (getActivity() == null) {
                return;
            }
            getActivity().finish();
        });
        ruleBinding.agreeTv.setOnClickListener(v -> {
            // The dialog closes before the host is told, so work in onAgree runs with the dialog
            // already gone.
            dismissAllowingStateLoss();
            agreenListener.onAgree();
        });
        ruleBinding.titleTv.setText(rules.getTitle());
        // Lets long terms scroll inside the TextView, since the dialog cannot be dismissed to
        // reach other content.
        ruleBinding.contentTv.setMovementMethod(new ScrollingMovementMethod());
        ruleBinding.contentTv.addStyle(rules.getContent(), rules.getKeywords());
        return ruleBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before any click, so throwing here guarantees agreenListener is non-null
        // when agree is pressed.
        if (context instanceof AgreenListener) {
            agreenListener = (AgreenListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement AgreenListener");
        }
    }

    public static void showDialog(FragmentManager fragmentManager, BaseData.ResultEntity.ProtocolProtectionInstructionsEntity rulesEntity) {
        RuleDialogFragment dialogFragment = new RuleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PARAM1, rulesEntity);
        dialogFragment.setArguments(bundle);
        // The fragment is added under the tag "RuleDialogFragment".
        dialogFragment.show(fragmentManager, "RuleDialogFragment");
    }

    public interface AgreenListener {
        void onAgree();
    }
}
