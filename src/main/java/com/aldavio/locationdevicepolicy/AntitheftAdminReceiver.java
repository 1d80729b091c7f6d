/*
 * Device-admin receiver named by AntitheftPolicyActivity's admin request; it overrides nothing.
 */
package com.aldavio.locationdevicepolicy;

import android.app.admin.DeviceAdminReceiver;

public class AntitheftAdminReceiver extends DeviceAdminReceiver {
}
