// Stand-in for EaseUI (the Easemob chat UI kit, customised in this app): only the members this app calls.
package com.hyphenate.easeui.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the chat kit's screens (the call screens of this app).
 */
public class EaseBaseActivity extends AppCompatActivity {
}
