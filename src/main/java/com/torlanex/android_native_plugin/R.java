package com.torlanex.android_native_plugin;

public final class R {
    private R() {}
}
