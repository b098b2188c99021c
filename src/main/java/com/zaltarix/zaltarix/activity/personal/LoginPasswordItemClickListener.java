/*
 * Item-click handler for a suggestion list: it puts the selected item's text, minus its first five
 * characters, into the given LoginFragment's password field.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.view.View;
import android.widget.AdapterView;

class LoginPasswordItemClickListener implements AdapterView.OnItemClickListener {

    final LoginFragment fragment;

    LoginPasswordItemClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    //点击联想到的下拉列表中的项要执行的动作
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String text = (String) parent.getItemAtPosition(position);
        // substring(5) throws StringIndexOutOfBoundsException for an item shorter than five
        // characters.
        fragment.password.setText(text.substring(5));
    }

}
