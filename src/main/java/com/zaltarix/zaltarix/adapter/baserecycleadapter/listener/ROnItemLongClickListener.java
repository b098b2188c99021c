/*
 * Callback receiving a long-pressed item's view and its position.
 */
package com.zaltarix.zaltarix.adapter.baserecycleadapter.listener;

import android.view.View;

public interface ROnItemLongClickListener {
    void onItemLongClick(View itemView, int position);
}
