/*
 * Bottom sheet that asks whether a picture comes from the gallery or the camera, and reports the
 * choice to its host. onAttach requires the host context to implement OnTakePhotoTypeListener. The
 * gallery and camera rows call takePhoto with FromType.OTHER or FromType.CAMERA, and takePhoto
 * notifies the listener, then dismisses. onDetach drops the listener so the sheet keeps no
 * reference to its host.
 */
package com.zaltarix.zaltarix.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jph.takephoto.model.TImage;
import com.zaltarix.zaltarix.R;

public class TakePhotoTypeDialogFragment extends BottomSheetDialogFragment {

    public interface OnTakePhotoTypeListener {
        void onTakePhotoType(TImage.FromType fromType);
    }

    private OnTakePhotoTypeListener mListener;

    public TakePhotoTypeDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View root = inflater.inflate(R.layout.fragment_dialog_take_photo_type, container,
                false);

        root.findViewById(R.id.gallery_tv).setOnClickListener(v -> {
            takePhoto(TImage.FromType.OTHER);
        });

        root.findViewById(R.id.camera_tv).setOnClickListener(v -> {
            takePhoto(TImage.FromType.CAMERA);
        });

        root.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        return root;
    }

    private void takePhoto(TImage.FromType fromType) {
        // The listener is null only after onDetach; the choice is then dropped but the sheet still
        // closes.
        if (mListener != null)
            mListener.onTakePhotoType(fromType);
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException.
        if (context instanceof OnTakePhotoTypeListener) {
            mListener = (OnTakePhotoTypeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTakePhotoTypeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
