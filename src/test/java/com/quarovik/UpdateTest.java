/*
 * Checks the content update that runs during the splash screen. A local UpdateServer serves
 * update.json, and Constant is pointed at it with updates switched on. Once the splash hands over
 * to MainActivity, the databases are read back. One test checks that newer content fills the
 * tables, that favourites marked beforehand survive, and that new versions are stored; a second
 * start must then change nothing. The other test checks that a failed call still opens the
 * dashboard and leaves the versions as they were.
 */
package com.quarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quarovik.Activity.SplashActivity;
import com.quarovik.DB.DB_Chapters;
import com.quarovik.DB.DB_Gate;
import com.quarovik.DB.DB_Reference_Books;
import com.quarovik.DB.DB_Versions;
import com.quarovik.DB.DB_Videos;
import com.quarovik.Helpers.Constant;
import com.quarovik.Model.ReferenceBookModel;
import com.quarovik.Model.VersionModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubs.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private HttpServer server;

    @Before
    public void pointTheAppAtTheStub() throws Exception {
        Screens.retrofitAsOnAndroid(true);
        // Port 0 picks a free port, which is read back into the base URL. The server answers only
        // the kinds in update.json whose version is newer than the one the app sends.
        server = UpdateServer.start(0, "stubs/servers/update.json");
        Constant.API_UPDATE_BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Constant.API_UPDATE_ONLINE = true;
    }

    @After
    public void stop() {
        Constant.API_UPDATE_ONLINE = false;
        Screens.retrofitAsOnAndroid(false);
        server.stop(0);
    }

    /**
     * Pumps the main looper in 100 ms steps for up to ten seconds until the splash finishes. The
     * checks that follow rely on the update having been applied by then.
     */
    private static void startApp() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startAppliesNewerContentAndKeepsFavourites() throws Exception {
        DB_Chapters chapters = new DB_Chapters(RuntimeEnvironment.getApplication());
        DB_Gate gate = new DB_Gate(RuntimeEnvironment.getApplication());
        // Topic 9 and question 4 are marked before the update, so the test can see the marks
        // survive the new content; topic 9 is expected to be TCP Congestion Control.
        chapters.updateFavorite(9, 1);
        gate.updateFavorite(4, 1);

        startApp();
        assertEquals(5, chapters.getAllTopics().size());
        assertEquals("TCP Congestion Control", chapters.getFavoriteTopics().get(0).getSubChapterName());
        assertEquals(1, chapters.getFavoriteTopics().size());
        assertEquals(2, gate.getQuestionsFromTopic("Network Layer").size());
        assertEquals("How many usable host addresses does a /26 IPv4 subnet have?", gate.getFavoriteQuestions().get(0).getQuestion());
        assertEquals(1, gate.getFavoriteQuestions().size());
        assertEquals(2, new DB_Videos(RuntimeEnvironment.getApplication()).getVideos().size());
        List<ReferenceBookModel> books = new DB_Reference_Books(RuntimeEnvironment.getApplication()).getBooks();
        assertEquals(2, books.size());
        assertEquals("Computer Networking: A Top-Down Approach", books.get(0).getReferenceBookName());
        assertEquals("kurose.png", books.get(0).getBookImage());
        assertEquals("tanenbaum.png", books.get(1).getBookImage());
        VersionModel versions = new DB_Versions(RuntimeEnvironment.getApplication()).getDBVersion();
        // Chapters stay at version 1 while every other kind reaches 2.
        assertEquals(Integer.valueOf(1), versions.getChapterVersion());
        assertEquals(Integer.valueOf(2), versions.getSubChapterVersion());
        assertEquals(Integer.valueOf(2), versions.getVideosVersion());
        assertEquals(Integer.valueOf(2), versions.getGateQuestionVersion());
        assertEquals(Integer.valueOf(2), versions.getBookVersion());

        // A second start sends the new versions: nothing is newer, so a row removed here stays
        // removed.
        chapters.getWritableDatabase().delete("MST_Videos", "VideoTitle = ?", new String[]{"How DNS Works"});
        startApp();
        assertEquals(1, new DB_Videos(RuntimeEnvironment.getApplication()).getVideos().size());
        assertEquals(5, chapters.getAllTopics().size());
    }

    @Test
    public void failedUpdateCallStillOpensTheDashboard() throws Exception {
        // The update call is expected to fail here. The splash must still finish and start
        // MainActivity, and the topic version stays at the 1 the app starts with.
        Constant.API_UPDATE_BASE_URL = "http://127.0.0.1:" + Screens.closedPort() + "/";
        startApp();
        assertEquals(Integer.valueOf(1), new DB_Versions(RuntimeEnvironment.getApplication()).getDBVersion().getSubChapterVersion());
    }
}
