/*
 * Android activity that inherits all behavior unchanged from Capacitor's BridgeActivity.
 */
package com.zalsatix.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
