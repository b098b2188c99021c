/*
 * Builds Info storage keys that end with the phone returned by LoginService, so each phone's data
 * sits under its own keys.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.Info;
import com.zaltarix.zaltarix.service.LoginService;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class InfoDao extends BaseDao<Info> {
    private static final String INFO = "Info:";
    public static final String INFO_UNREAD_COUNT = "INFO_UNREAD_COUNT:";
    public static final String INFO_DEFAULT = "INFO_DEFAULT";
    public static final String TUI_UNREAD_COUNT = "TUI_UNREAD_COUNT";

    @Bean
    LoginService loginService;

    public String getInfoKey() {
        // Needs loginService injected; for a phone value p, the key is "Info:" followed by p.
        return INFO + loginService.getPhone();
    }

    public String getUnreadCountKey() {
        return INFO_UNREAD_COUNT + loginService.getPhone();
    }

    public String getTuiUnreadCountKey(){
        // Unlike INFO_UNREAD_COUNT, this prefix has no colon, so the phone follows it directly.
        return TUI_UNREAD_COUNT + loginService.getPhone();
    }
}
