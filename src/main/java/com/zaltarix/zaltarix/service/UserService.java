package com.zaltarix.zaltarix.service;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Whether the member may order: signed in, and with the ID number the order needs.
 */
@EBean(scope = EBean.Scope.Singleton)
public class UserService {
    @Bean
    LoginService loginService;

    public boolean isLoggedIn() {
        return loginService.isLogin();
    }

    public boolean isProfileComplete() {
        return loginService.isIdNumberNotBlank();
    }
}
