/*
 * Declares an activity that adds no members to EaseBaseActivity.
 */
package com.obbero.yidingds.chat;

import com.hyphenate.easeui.ui.EaseBaseActivity;

public class VideoCallActivity extends EaseBaseActivity {
}
