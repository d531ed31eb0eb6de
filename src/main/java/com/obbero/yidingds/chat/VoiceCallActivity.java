package com.obbero.yidingds.chat;

import com.hyphenate.easeui.ui.EaseBaseActivity;

/**
 * 语音通话。
 */
public class VoiceCallActivity extends EaseBaseActivity {
}
