/*
 * Checks under Robolectric that starting the application fills every static context holder. App's
 * instance, App's context, AppContextHolder, ContextProvider and ContextRegistry's store are each
 * checked against the objects Robolectric created.
 */
package com.bralerix.plugin.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import app.context.AppContextHolder;
import app.context.ContextRegistry;
import core.ContextProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void onCreateFillsTheContextHolders() {
        App app = ApplicationProvider.getApplicationContext();
        Context context = app.getApplicationContext();
        // assertSame, not assertEquals: each holder must keep the very same instance, not an equal
        // one.
        assertSame(app, App.getInstance());
        assertSame(context, App.getContext());
        assertSame(context, AppContextHolder.getInstance().getContext());
        assertSame(context, ContextProvider.getApplicationContext());
        assertNotNull(ContextRegistry.getInstance().store);
    }
}
