package com.zaltarix.zaltarix.utils;

import com.zaltarix.zaltarix.ApplicationZaltarix;

public class Constants {
    /** The registration agreement and privacy policy pages of the mobile site. */
    public static final String URL_RULE_REGISTER = ApplicationZaltarix.M_STAND_URL + "rules/register";
    public static final String URL_RULE_PRIVACY = ApplicationZaltarix.M_STAND_URL + "rules/privacy";
}
