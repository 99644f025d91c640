package com.solderia.appforyou.goodfresh.baseutils;

import stubserver.StubServer;

/** Robolectric uses this in place of BaseApplication: the stub server is the http proxy before any app code runs. */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        StubServer.ensureStarted();
        super.onCreate();
    }
}
