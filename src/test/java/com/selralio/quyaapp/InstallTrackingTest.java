package com.selralio.quyaapp;

import static com.selralio.quyaapp.Launch.*;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK tracks AppInstall once a process, so each install case has a class (and a JVM) of its own. */
@RunWith(RobolectricTestRunner.class)
public class InstallTrackingTest {

    @Test
    public void installIsTrackedWithApp360WhenPermissionDenied() throws Exception {
        List<String> events = recordEvents();
        launch(null, false);
        await(events, 1);
        assertEquals(List.of("AppInstall app360"), events);
    }
}
