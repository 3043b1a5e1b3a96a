package com.bralerix.ui.push;

import com.bralerix.ui.BaseActivity;

/**
 * The screen of a cross-promotion push message, whose entries open through CrossPushClickListener. The first commit
 * holds neither its layout nor anything that starts it.
 */
public class PushActivity extends BaseActivity {
}
