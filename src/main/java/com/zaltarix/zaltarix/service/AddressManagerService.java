/*
 * Sends requests to add, edit, list and delete return addresses, each bound to the caller's
 * lifecycle through AutoDispose, and keeps the currently chosen address in memory. Because the
 * service is a singleton, every screen that injects it shares that choice until it is replaced or
 * cleared. clearSelectIfExist lets a delete flow drop the choice when the removed address was the
 * chosen one.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.AddAddressResultEntity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.ReceiverAddressListEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class AddressManagerService extends BaseService {

    /**
     * Null when no address is chosen. It is set only by callers through setAddressSelect and is
     * never loaded from the server here.
     */
    private ReceiverAddressListEntity.ResultBean addressSelect;

    /**
     * 添加回寄地址
     */
    public ObservableSubscribeProxy<AddAddressResultEntity> addReceiverAddress(final LifecycleOwner lifecycleOwner,
                                                                               final String customName,
                                                                               final String phoneNumber,
                                                                               final String address) {
        // Add and edit share the editReceiverAddress endpoint; passing a null address id here is
        // the only difference from editReceiverAddress below.
        return apiService.editReceiverAddress(customName, phoneNumber, address, null).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 修改回寄地址
     */
    public ObservableSubscribeProxy<AddAddressResultEntity> editReceiverAddress(final LifecycleOwner lifecycleOwner,
                                                                                final String customName,
                                                                                final String phoneNumber,
                                                                                final String address,
                                                                                final String addressId) {
        return apiService.editReceiverAddress(customName, phoneNumber, address, addressId).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 获取回寄地址列表
     */
    public ObservableSubscribeProxy<ReceiverAddressListEntity> getReceiverAddressList(final LifecycleOwner lifecycleOwner) {
        return apiService.getReceiverAddressList().compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 删除回寄地址
     */
    public ObservableSubscribeProxy<BaseEntity> deleteReceiverAddress(final LifecycleOwner lifecycleOwner,
                                                                      final String addressId) {
        return apiService.deleteReceiverAddress(addressId).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    public ReceiverAddressListEntity.ResultBean getAddressSelect() {
        return addressSelect;
    }

    public void setAddressSelect(ReceiverAddressListEntity.ResultBean addressSelect) {
        this.addressSelect = addressSelect;
    }

    /**
     * 清除已经选择的回寄地址
     */
    public void clearSelectIfExist(String addressId) {
        // Clears the choice only when the chosen address has the same id; any other id leaves it
        // alone. The chosen address's id must be non-null, because equals is called on it.
        if (addressSelect != null && addressSelect.getId().equals(addressId)) {
            addressSelect = null;
        }
    }

    /**
     * 获取已经选择地址的id
     */
    public String getSelectIdIfExist() {
        // Returns null when nothing is chosen, so callers can compare the result against list ids
        // without checking addressSelect themselves.
        String userIdSelect = null;
        if (addressSelect != null) {
            userIdSelect = addressSelect.getId();
        }
        return userIdSelect;
    }
}
