/*
 * Opens the instruction pages in the started app and checks their navigation: each button must
 * start the expected page with the no-animation flag and leave the current page finishing. The
 * toolbar must read Instructions with an up arrow, except on page one during the first run.
 */
package com.pelnera.screenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.resources.IdRes;

import com.pelnera.screenmirroring.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoPagesTest extends AppTestBase {

    private static void assertOpens(Activity page, int button, Class<?> expected) {
        page.findViewById(button).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // A bit test, since other flags may be set alongside.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertTrue(page.isFinishing());
    }

    private static void assertInstructionsWithUp(AppCompatActivity page) {
        ActionBar bar = page.getSupportActionBar();
        // The title is compared as text, since getTitle returns a CharSequence.
        assertEquals("Instructions", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void pageOneNextOpensPageTwo() {
        InfoPart1Activity page = Robolectric.setupActivity(InfoPart1Activity.class);
        // With nothing stored, page one counts as the first run and has no action bar.
        assertNull(page.getSupportActionBar());
        assertOpens(page, IdRes.next, InfoPart2Activity.class);
    }

    @Test
    public void pageOneHasToolbarWithUpOnlyAfterTheFirstRun() {
        // commit writes synchronously, so the flag is stored before the page reads it.
        app().getSharedPreferences("mypref", 0).edit().putBoolean("isFirstRun", false).commit();
        assertInstructionsWithUp(Robolectric.setupActivity(InfoPart1Activity.class));
    }

    @Test
    public void pagesTwoAndThreeStepThroughThePages() {
        InfoPart2Activity two = Robolectric.setupActivity(InfoPart2Activity.class);
        assertInstructionsWithUp(two);
        assertOpens(two, IdRes.next, InfoPart3Activity.class);
        // A fresh page for each button, because assertOpens leaves the page it clicks finishing.
        assertOpens(Robolectric.setupActivity(InfoPart2Activity.class), IdRes.previous, InfoPart1Activity.class);

        InfoPart3Activity three = Robolectric.setupActivity(InfoPart3Activity.class);
        assertInstructionsWithUp(three);
        assertOpens(three, IdRes.next, InfoPart4Activity.class);
        assertOpens(Robolectric.setupActivity(InfoPart3Activity.class), IdRes.previous, InfoPart2Activity.class);
    }
}
