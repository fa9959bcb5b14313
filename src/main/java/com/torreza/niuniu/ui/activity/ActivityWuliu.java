package com.torreza.niuniu.ui.activity;

import android.app.Activity;

/**
 * The logistics screen: the code gives it no content yet, so it shows its title alone.
 */
public class ActivityWuliu extends Activity {
}
