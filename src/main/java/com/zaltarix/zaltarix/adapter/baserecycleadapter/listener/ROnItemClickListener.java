/*
 * Callback receiving a clicked item's view and its position.
 */
package com.zaltarix.zaltarix.adapter.baserecycleadapter.listener;

import android.view.View;

public interface ROnItemClickListener {
    void onItemClick(View itemView, int position);
}
