package app.ui.actions;

import static free.video.downloader.statussaver.TestHost.idle;
import static free.video.downloader.statussaver.TestHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;

import app.ads.AppPrefs;
import app.database.insert.StatusSaverDatabase;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import free.video.downloader.statussaver.pinlockview.PinLockView;

import java.time.Duration;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Private (PIN-locked) media: the downloads screen's private-folder button raises the private-folder request,
 * MainFragment opens PinLockFragment ("loadPrivate"); a first visit sets a 4-digit PIN (entered twice) and a
 * recovery email and shows the private list; a later visit wants the PIN: a wrong one toasts (and after three
 * tries shows the warning), the right one unlocks; Change PIN takes the current PIN, then the new one twice; the Add to
 * private list's and the private list's Select all tick every row.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLockFragmentTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void setsThePinThenAsksForItOnTheNextVisit() throws Exception {
        MainActivity main = free.video.downloader.statussaver.TestHost.startMain();
        AppPrefs prefs = AppPrefs.getInstance(main); // the one the screens use
        // two finished downloads in the app's database: one already private (locked), one not
        StatusSaverDatabase db = find(main.getSupportFragmentManager(), CompletedFragment.class).getViewModel().repository.database;
        Thread insert = new Thread(() -> DBUtil.performBlocking(db.database, false, true, connection -> {
            db.videoDetailsAdapter.insert(connection, video(1, "open.mp4", false));
            db.videoDetailsAdapter.insert(connection, video(2, "secret.mp4", true));
            return Unit.INSTANCE;
        }));
        java.io.File openFile = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/open.mp4");
        openFile.getParentFile().mkdirs();
        java.nio.file.Files.write(openFile.toPath(), new byte[] {1, 2, 3});
        insert.start();
        insert.join();

        // first visit: no PIN yet
        PinLockFragment pin = openPrivateFolder(main);
        assertEquals(main.getString(R.string.set_pin), pin.binding.tvHeader.getText().toString());
        type(pin, "1234");
        assertEquals(main.getString(R.string.enter_pin_again), pin.binding.tvHeader.getText().toString());
        type(pin, "1234");
        // the recovery step: an email, then continue
        assertEquals(View.VISIBLE, pin.binding.header_hint_layout.getVisibility());
        pin.binding.etEmail.setText("me@example.com");
        pin.binding.continueButton.performClick();
        idle(1);
        assertEquals("1234", prefs.prefs.getString("dbPin", ""));
        assertEquals("me@example.com", prefs.prefs.getString("dbEmail", ""));
        assertEquals(View.GONE, pin.binding.pinlocklayout.getVisibility());
        assertEquals(View.VISIBLE, pin.binding.itemList.getVisibility());
        // the private list holds the locked video only
        for (int i = 0; i < 50 && pin.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertEquals(1, pin.getAdapter().getItemCount());
        assertEquals("secret.mp4", pin.getAdapter().items.get(0).getVideoName());

        // leave the private folder (the toolbar's back icon), then come back: the PIN is asked for
        for (int i = 0; i < 3 && main.getSupportFragmentManager().findFragmentByTag("loadPrivate") != null; i++) {
            pin.binding.toolbar.getChildAt(1).performClick();
            idle(2);
        }
        assertNull(main.getSupportFragmentManager().findFragmentByTag("loadPrivate"));
        pin = openPrivateFolder(main);
        assertEquals(main.getString(R.string.enter_your_pin), pin.binding.tvHeader.getText().toString());
        assertEquals(View.GONE, pin.binding.itemList.getVisibility());

        // a wrong PIN: a toast, the list stays hidden; the third wrong one shows the warning
        for (int i = 1; i <= 3; i++) {
            ShadowToast.reset();
            type(pin, "9999");
            assertEquals(main.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, pin.binding.itemList.getVisibility());
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, pin.binding.tvWarning2.getVisibility());
        }

        // the right PIN unlocks
        ShadowToast.reset();
        type(pin, "1234");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pin.binding.itemList.getVisibility());
        assertEquals(View.GONE, pin.binding.pinlocklayout.getVisibility());

        // Add to private (once unlocked): the list of the other videos has room, a tapped row is picked and shows the add button
        assertEquals(View.VISIBLE, pin.binding.infoCard.getVisibility());
        pin.binding.infoCard.performClick();
        idle(2);
        PrivateMediaFragment add = find(main.getSupportFragmentManager(), PrivateMediaFragment.class);
        RecyclerView others = (RecyclerView) add.binding.recyclerView;
        for (int i = 0; i < 50 && others.getChildCount() == 0; i++) {
            Thread.sleep(100);
            idle(1);
        }
        View open = others.getChildAt(0);
        assertNotNull("a row of the add list", open);
        assertTrue(open.isShown() && open.getHeight() > 0);
        open.performClick();
        idle(1);
        View addButton = (View) add.binding.button;
        assertTrue(addButton.isShown());
        assertEquals("1 " + main.getString(R.string.selected), String.valueOf(((androidx.appcompat.widget.Toolbar) add.binding.toolbar).getTitle()));
        // Add: the video is moved in, the emptied list closes and the PIN screen offers Add to private again
        addButton.performClick();
        // the app's clock runs at about half the real one, so that the moved row has left the list (Room, in real
        // time) when the list checks whether it is empty (500 ms after the move)
        for (int i = 0; i < 100 && main.getSupportFragmentManager().findFragmentByTag("loadAddPrivate") != null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNull(main.getSupportFragmentManager().findFragmentByTag("loadAddPrivate"));
        assertTrue(pin.binding.infoCard.isShown());
    }

    /** Change PIN (once unlocked) shows the PIN pad for the current PIN, then takes the new one twice and keeps it. */
    @Test
    public void changePinTakesTheCurrentPinThenTheNewOneTwice() {
        MainActivity main = free.video.downloader.statussaver.TestHost.startMain();
        AppPrefs.getInstance(main).prefs.edit().putString("dbPin", "1234").commit();
        PinLockFragment pin = openPrivateFolder(main);
        type(pin, "1234");
        free.video.downloader.statussaver.TestHost.tap(pin.binding.backIcon); // Change PIN
        assertTrue(pin.binding.pinlocklayout.isShown());
        assertEquals(main.getString(R.string.enter_current_pin), pin.binding.tvHeader.getText().toString());
        type(pin, "1234");
        type(pin, "5678");
        type(pin, "5678");
        assertEquals("5678", AppPrefs.getInstance(main).prefs.getString("dbPin", ""));
        assertTrue(pin.binding.itemList.isShown()); // the change ends on the list, the pad put away
        assertFalse(pin.binding.pinlocklayout.isShown());
    }

    /** Select all ticks every row: of the Add to private list (a row tapped then is unticked, leaving 1 selected) and of the private list. */
    @Test
    public void selectAllTicksEveryRowOfTheAddListAndOfThePrivateList() throws Exception {
        MainActivity main = free.video.downloader.statussaver.TestHost.startMain();
        AppPrefs.getInstance(main).prefs.edit().putString("dbPin", "1234").commit();
        StatusSaverDatabase db = find(main.getSupportFragmentManager(), CompletedFragment.class).getViewModel().repository.database;
        Thread insert = new Thread(() -> DBUtil.performBlocking(db.database, false, true, connection -> {
            db.videoDetailsAdapter.insert(connection, video(1, "one.mp4", false));
            db.videoDetailsAdapter.insert(connection, video(2, "two.mp4", false));
            return Unit.INSTANCE;
        }));
        for (String name : new String[] {"one.mp4", "two.mp4"}) {
            java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/" + name);
            file.getParentFile().mkdirs();
            java.nio.file.Files.write(file.toPath(), new byte[] {1});
        }
        insert.start();
        insert.join();
        PinLockFragment pin = openPrivateFolder(main);
        type(pin, "1234");
        pin.binding.infoCard.performClick(); // Add to private
        idle(2);
        PrivateMediaFragment add = find(main.getSupportFragmentManager(), PrivateMediaFragment.class);
        RecyclerView rows = (RecyclerView) add.binding.recyclerView;
        for (int i = 0; i < 50 && rows.getChildCount() < 2; i++) {
            Thread.sleep(100);
            idle(1);
        }
        free.video.downloader.statussaver.TestHost.tap((View) add.binding.backButton); // Select all
        for (int i = 0; i < 2; i++) assertTrue(((android.widget.CheckBox) rows.getChildAt(i).findViewById(R.id.checkBox)).isChecked());
        free.video.downloader.statussaver.TestHost.tap(rows.getChildAt(0));
        assertEquals("1 " + main.getString(R.string.selected), String.valueOf(((androidx.appcompat.widget.Toolbar) add.binding.toolbar).getTitle()));

        // both added; in the private list a long press selects a row, the bar's Select all (a toggle: off, then on) ticks both
        free.video.downloader.statussaver.TestHost.tap(rows.getChildAt(0));
        ((View) add.binding.button).performClick(); // Add
        RecyclerView own = pin.binding.itemList;
        for (int i = 0; i < 100 && own.getChildCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        own.getChildAt(0).performLongClick();
        idle(1);
        free.video.downloader.statussaver.TestHost.tap(pin.binding.deleteButton);
        free.video.downloader.statussaver.TestHost.tap(pin.binding.deleteButton);
        assertEquals("2 " + main.getString(R.string.selected), String.valueOf(pin.binding.toolbar.getTitle()));
        for (int i = 0; i < 2; i++) assertTrue(((android.widget.CheckBox) own.getChildAt(i).findViewById(R.id.checkBox)).isChecked());
    }

    private static VideoDetailsBucket video(int id, String name, boolean locked) {
        return new VideoDetailsBucket(id, "http://127.0.0.1/" + name, android.os.Environment.getExternalStorageDirectory() + "/Download/" + name, name, "video/mp4",
                1024L, 0, "http://127.0.0.1/", false, "127.0.0.1", "2026-01-01", locked, false, false, null, null);
    }

    /** The downloads screen's private-folder button, as the user taps it. */
    private static PinLockFragment openPrivateFolder(MainActivity main) {
        CompletedFragment downloads = find(main.getSupportFragmentManager(), CompletedFragment.class);
        assertNotNull("the downloads list", downloads);
        ((View) downloads.binding.pauseAllButton).performClick();
        idle(2);
        PinLockFragment pin = (PinLockFragment) main.getSupportFragmentManager().findFragmentByTag("loadPrivate");
        assertNotNull("the PIN screen", pin);
        return pin;
    }

    /** Presses the PIN pad's keys, one digit after another. */
    private static void type(PinLockFragment fragment, String digits) {
        PinLockView pad = fragment.binding.pinLockView;
        for (char c : digits.toCharArray()) {
            int digit = c - '0';
            RecyclerView.ViewHolder key = pad.findViewHolderForAdapterPosition(digit == 0 ? 10 : digit - 1);
            assertNotNull("key " + c, key);
            key.itemView.performClick();
        }
        idle(1);
    }
}
