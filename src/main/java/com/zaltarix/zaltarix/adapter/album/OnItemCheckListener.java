package com.zaltarix.zaltarix.adapter.album;

import android.widget.Button;
import android.widget.ToggleButton;

/** Told when a picture of the album grid is tapped; chooseBt is the picture's "chosen" mark. */
public interface OnItemCheckListener {
    void onItemCheck(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt);
}
