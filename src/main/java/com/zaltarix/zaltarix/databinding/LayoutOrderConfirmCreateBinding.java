/*
 * Gives typed access to the three views of the order-confirmation layout and inflates or binds
 * that layout through the data binding library. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the same layout resource. The non-deprecated
 * overloads pass the default binding component; the deprecated ones accept it as an Object. The
 * constructor only stores view references, which the concrete subclass looks up and supplies.
 */
package com.zaltarix.zaltarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.R;

@SuppressWarnings("unchecked")
public abstract class LayoutOrderConfirmCreateBinding extends ViewDataBinding {
  @NonNull
  public final Button createOrderBtn;

  @NonNull
  public final TextView priceDetailTv;

  @NonNull
  public final TextView totalPriceTv;

  /**
   * Called by the concrete binding with views already found in the inflated tree; the local field
   * count is passed to the base class unchanged.
   */
  protected LayoutOrderConfirmCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createOrderBtn, TextView priceDetailTv, TextView totalPriceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createOrderBtn = createOrderBtn;
    this.priceDetailTv = priceDetailTv;
    this.totalPriceTv = totalPriceTv;
  }

  /**
   * Delegates to the four-argument form with the default component, so root and attachToRoot
   * behave as in ordinary LayoutInflater inflation.
   */
  @NonNull
  public static LayoutOrderConfirmCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated prefer {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutOrderConfirmCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderConfirmCreateBinding>inflateInternal(inflater, R.layout.layout_order_confirm_create, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderConfirmCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated prefer {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutOrderConfirmCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderConfirmCreateBinding>inflateInternal(inflater, R.layout.layout_order_confirm_create, null, false, component);
  }

  public static LayoutOrderConfirmCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated prefer {@link #bind(View)}
   */
  @Deprecated
  public static LayoutOrderConfirmCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOrderConfirmCreateBinding)bind(component, view, R.layout.layout_order_confirm_create);
  }
}
