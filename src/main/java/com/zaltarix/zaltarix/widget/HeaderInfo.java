package com.zaltarix.zaltarix.widget;

import android.view.View;
import android.widget.FrameLayout;

/**
 * One header of a HeaderGridView: the caller's view, the full-width frame around it, and the
 * item data and selectability that the grid reports for the header's row.
 */
class HeaderInfo {
    View view;
    FrameLayout layout;
    Object data;
    boolean selectable;
}
