// Stand-in for the camera app's text-editing core.
package com.miritix.camera.android.edit.text.core;

public enum TextStyle {
    NORMAL
}
