// Stand-in for the TUIKit custom emoji config (TUIKit not available here).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
