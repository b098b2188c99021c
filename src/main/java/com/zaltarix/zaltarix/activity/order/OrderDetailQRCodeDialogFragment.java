/*
 * Shows the order's QR code as a 240 dp square image in a dialog; a tap on the image closes it.
 */
package com.zaltarix.zaltarix.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;

/** The order's QR code (shown at the store), as the server draws it at the given address. */
public class OrderDetailQRCodeDialogFragment extends BaseDialogFragment {
    private static final String ARG_URL = "ARG_URL";

    public static void showDialog(FragmentManager manager, String qrCodeUrl) {
        OrderDetailQRCodeDialogFragment fragment = new OrderDetailQRCodeDialogFragment();
        Bundle args = new Bundle();
        // The address goes into the arguments, which the fragment gets back when it is recreated,
        // rather than into a field.
        args.putString(ARG_URL, qrCodeUrl);
        fragment.setArguments(args);
        fragment.show(manager, "OrderDetailQRCodeDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SimpleDraweeView image = new SimpleDraweeView(requireContext());
        // Converts 240 dp to pixels: at density 3.0 this is 720, and at 1.5 it is 360.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setImageURI(requireArguments().getString(ARG_URL));
        // dismissAllowingStateLoss avoids the exception that dismiss() throws once the host's
        // state has been saved.
        image.setOnClickListener(v -> dismissAllowingStateLoss());
        return image;
    }
}
