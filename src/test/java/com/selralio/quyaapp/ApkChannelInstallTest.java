package com.selralio.quyaapp;

import static com.selralio.quyaapp.Launch.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkChannelInstallTest {

    @Test
    public void installIsTrackedWithTheApkChannel() throws Exception {
        // An APK whose signing block holds the channel, an empty central directory and its end record.
        byte[] json = "{\"channel\":\"huawei\"}".getBytes(UTF_8);
        long size = 12 + json.length + 24;
        ByteBuffer apk = ByteBuffer.allocate((int) size + 30).order(ByteOrder.LITTLE_ENDIAN);
        apk.putLong(size).putLong(4 + json.length).putInt(0x71777777).put(json)
                .putLong(size).put("APK Sig Block 42".getBytes(UTF_8)).putInt(0x06054b50);
        apk.putInt(apk.position() + 12, apk.position() - 4);
        File file = File.createTempFile("quya", ".apk");
        Files.write(file.toPath(), apk.array());
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = file.getPath();
        List<String> events = recordEvents();
        launch(null, true);
        await(events, 1);
        assertEquals(List.of("AppInstall huawei"), events);
    }
}
