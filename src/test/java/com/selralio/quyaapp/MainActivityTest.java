package com.selralio.quyaapp;

import static com.selralio.quyaapp.Launch.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final List<Object> NULL = Arrays.asList((Object) null);

    @Test
    public void launchRegistersFiveChannels() {
        MainActivity activity = launch(null, true);
        assertSame(activity, MainActivity.getThisActivity());
        for (String channel : new String[] {"android_log", "get_channel", "set_channel", "push_channel", "common_push_regid"}) {
            assertNotNull(channel, activity.getFlutterView().getMessageHandler(channel));
        }
    }

    @Test
    public void logLinesLandAtTheirLevelUnderTag() {
        MainActivity activity = launch(null, true);
        for (String method : new String[] {"logV", "logD", "logI", "logW", "logE", "logX"}) {
            call(activity, "android_log", method, Map.of("tag", "net", "msg", method));
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("net");
        assertEquals(5, logs.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(Log.VERBOSE + i, logs.get(i).type);
        }
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("logX/net").get(0).type);
    }

    @Test
    public void getChannelAnswersDeliveryChannelAndAppFolders() {
        MainActivity activity = launch(null, true);
        assertEquals(List.of("app360_market"), call(activity, "get_channel", "getDeliveryChannel", null).got);
        assertEquals(List.of(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()),
                call(activity, "get_channel", "getAppDirectory", Map.of("type", "picture")).got);
        assertEquals(List.of(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()),
                call(activity, "get_channel", "getAppDirectory", null).got);
    }

    @Test
    public void bareAndUnknownCallsAnswerErrors() {
        MainActivity activity = launch(null, true);
        for (String channel : new String[] {"get_channel", "set_channel"}) {
            assertEquals(List.of("error null"), call(activity, channel, channel.substring(0, 3), null).got);
            assertEquals(List.of("notImplemented"), call(activity, channel, "other", null).got);
        }
    }

    @Test
    public void noticePromptShowsOnceWhileNotificationsAreOff() throws Exception {
        List<String> events = recordEvents();
        MainActivity activity = launch(null, true);
        assertEquals(NULL, call(activity, "set_channel", "setNoticePermMethod", null).got);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals(NULL, call(activity, "set_channel", "setNoticePermMethod", null).got);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        ShadowAlertDialog.reset();
        call(activity, "set_channel", "setNoticePermMethod", null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        await(events, 3);
        assertTrue(events.containsAll(List.of("EVENT_ANDROID_PUSH_OPEN ", "EVENT_ANDROID_PUSH_CLOSE ")));
    }

    @Test
    public void pushChannelSendsTheLaunchKey() {
        assertEquals(List.of("{\"id\":1}"), listen(launch("{\"id\":1}", true), "push_channel").got);
        assertEquals(NULL, listen(launch(null, true), "push_channel").got);
    }

    @Test
    public void regIdIsJsonAndStaysAcrossLaunches() throws Exception {
        JSONObject first = new JSONObject((String) listen(launch(null, true), "common_push_regid").got.get(0));
        JSONObject again = new JSONObject((String) listen(launch(null, true), "common_push_regid").got.get(0));
        assertEquals(Build.MANUFACTURER, first.getString("regIdType"));
        assertEquals("", first.getString("identification"));
        assertFalse(first.getString("regId").isEmpty());
        assertEquals(first.getString("regId"), again.getString("regId"));
    }

    @Test
    public void appFolderFileIsSharedThroughMyFileProvider() throws Exception {
        MainActivity activity = launch(null, true);
        File file = new File((String) call(activity, "get_channel", "getAppDirectory", null).got.get(0), "a.txt");
        Files.write(file.toPath(), "quya".getBytes(UTF_8));
        Uri uri = FileProvider.getUriForFile(activity, "com.selralio.quyaapp.fileprovider", file);
        assertTrue(uri.toString().startsWith("content://com.selralio.quyaapp.fileprovider/"));
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals("quya", new String(in.readAllBytes(), UTF_8));
        }
    }
}
