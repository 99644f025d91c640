package com.solderia.appforyou.goodfresh.baseutils;

import com.solderia.appforyou.goodfresh.AppTestSupport;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

/**
 * Robolectric uses this in place of BaseApplication: the stub server is the http proxy before any app code runs,
 * and every test starts logged out.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        StubServer.ensureStarted();
        // ButterKnife ignores clicks until a posted runnable turns them back on; a test that ended
        // before it ran would leave clicks off for the next tests, which share this static field.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        AppTestSupport.logOut();
        super.onCreate();
    }
}
