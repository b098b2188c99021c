/*
 * Loads, edits and deletes mailing addresses through AddressManagerService_. The list is fetched
 * in onCreate and again after every successful save or delete. A row's edit link copies that row
 * into the form and keeps its id in editingId. onClickSave then sends an edit for that id, or adds
 * a new address when editingId is null. clearForm puts the screen back into add mode.
 */
package com.zaltarix.zaltarix.activity.personal.address;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.AddAddressResultEntity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.ReceiverAddressListEntity;
import com.zaltarix.zaltarix.service.AddressManagerService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.StringUtils;

import java.util.ArrayList;

/**
 * The member's mailing addresses: the list with edit and delete on each row, and a form that adds
 * a new address or saves the one picked for editing.
 */
public class AddressManagerActivity extends BaseActivity {
    private EditText nameEt, mobileEt, addressEt;
    /**
     * Null means the next save adds an address. It is set by edit and cleared by clearForm, both
     * after a save and when the address being edited is deleted.
     */
    private String editingId;
    private BaseQuickAdapter<ReceiverAddressListEntity.ResultBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        initToolbar();
        nameEt = findViewById(R.id.address_name_et);
        mobileEt = findViewById(R.id.address_mobile_et);
        addressEt = findViewById(R.id.address_et);
        adapter = new BaseQuickAdapter<ReceiverAddressListEntity.ResultBean, BaseViewHolder>(R.layout.item_address, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ReceiverAddressListEntity.ResultBean item) {
                // Only the edit and delete links are registered for child clicks, which is why the
                // listener below can treat anything that is not edit as delete.
                helper.setText(R.id.address_name_tv, item.getName() + "  " + item.getMobile())
                        .setText(R.id.address_tv, item.getAddress())
                        .addOnClickListener(R.id.address_edit_tv)
                        .addOnClickListener(R.id.address_delete_tv);
            }
        };
        adapter.setOnItemChildClickListener((a, v, position) -> {
            ReceiverAddressListEntity.ResultBean item = adapter.getItem(position);
            if (v.getId() == R.id.address_edit_tv) edit(item);
            else confirmDelete(item);
        });
        ((RecyclerView) findViewById(R.id.address_rv)).setAdapter(adapter);
        load();
    }

    private void load() {
        AddressManagerService_.getInstance_(this).getReceiverAddressList(this)
                .subscribe(new BaseRx2Observer<ReceiverAddressListEntity>() {
                    @Override
                    public void onNext(ReceiverAddressListEntity entity) {
                        // A null result is replaced by an empty list, so the adapter shows nothing
                        // instead of being given null.
                        adapter.setNewData(entity.getResult() == null ? new ArrayList<>() : entity.getResult());
                    }
                });
    }

    private void edit(ReceiverAddressListEntity.ResultBean item) {
        // Editing sends nothing yet; the id is kept for the next onClickSave.
        editingId = item.getId();
        nameEt.setText(item.getName());
        mobileEt.setText(item.getMobile());
        addressEt.setText(item.getAddress());
    }

    private void confirmDelete(ReceiverAddressListEntity.ResultBean item) {
        new DialogUtils.Builder(this)
                .setMessage("确定删除该地址吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", v -> AddressManagerService_.getInstance_(this)
                        .deleteReceiverAddress(this, item.getId())
                        .subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
                            @Override
                            public void onNext(BaseEntity entity) {
                                // Runs only after the server confirms the delete, and passes the
                                // deleted id to clearSelectIfExist.
                                AddressManagerService_.getInstance_(AddressManagerActivity.this).clearSelectIfExist(item.getId());
                                // If the deleted address was in the form, the form returns to add
                                // mode, so a later save does not target a removed id.
                                if (item.getId().equals(editingId)) clearForm();
                                load();
                            }
                        }))
                .show();
    }

    public void onClickSave(View view) {
        String name = nameEt.getText().toString().trim();
        String mobile = mobileEt.getText().toString().trim();
        String address = addressEt.getText().toString().trim();
        // Name and address are checked first, then the phone. All three are trimmed, so input made
        // only of spaces fails.
        if (StringUtils.isBlank(name) || StringUtils.isBlank(address)) {
            toast("请填写收件人和地址");
            return;
        }
        // matches needs the whole string to fit: a 1 plus ten digits, eleven in all. A ten-digit
        // entry, one starting with 2, or one containing a dash is rejected.
        if (!mobile.matches("1\\d{10}")) {
            toast("请输入正确的11位手机号");
            return;
        }
        // editingId picks the call: null adds, otherwise the same fields are sent as an edit of
        // that id. Both replies are handled the same way.
        AddressManagerService_ service = AddressManagerService_.getInstance_(this);
        (editingId == null ? service.addReceiverAddress(this, name, mobile, address)
                : service.editReceiverAddress(this, name, mobile, address, editingId))
                .subscribe(new BaseRx2Observer<AddAddressResultEntity>(this, true) {
                    @Override
                    public void onNext(AddAddressResultEntity entity) {
                        toast("保存成功");
                        // Clearing before the reload leaves the form in add mode, ready for the
                        // next entry.
                        clearForm();
                        load();
                    }
                });
    }

    private void clearForm() {
        editingId = null;
        nameEt.setText(null);
        mobileEt.setText(null);
        addressEt.setText(null);
    }
}
