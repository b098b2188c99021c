// Stand-in for the JiaXin customer-service IM manager (JiaXin IM not available here): only holds the customer config.
package com.jxccp.im.chat.manager;

import com.jxccp.im.chat.common.entity.JXCustomerConfig;

public class JXImManager {
    public static class Config {
        private static final Config INSTANCE = new Config();
        private JXCustomerConfig customerConfig;

        public static Config getInstance() {
            return INSTANCE;
        }

        public void setCustomerConfig(JXCustomerConfig config) {
            customerConfig = config;
        }
    }
}
