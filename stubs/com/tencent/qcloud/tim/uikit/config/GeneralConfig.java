// Stand-in for the TUIKit general config (TUIKit not available here).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
