/*
 * Declares the face-id screen's binding. It holds direct references to the submit button and to
 * the note and status text views, set once by the constructor, and offers inflate and bind entry
 * points tied to R.layout.activity_face_id. Subclasses pass in the three widgets already looked up
 * from the view tree.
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

public abstract class ActivityFaceIdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvStatus;

    /**
     * Widget arguments are stored as given; the caller decides which mapped view goes to which
     * field.
     */
    protected ActivityFaceIdBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, TextView tvNote, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.tvNote = tvNote;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ActivityFaceIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFaceIdBinding>inflateInternal(inflater, R.layout.activity_face_id, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaceIdBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityFaceIdBinding>inflateInternal(inflater, R.layout.activity_face_id, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFaceIdBinding bind(@NonNull View view) {
        // bind resolves an existing tree of this layout to its binding, so btnSubmit, tvNote and
        // tvStatus refer to views in that tree.
        return (ActivityFaceIdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_face_id);
    }
}
