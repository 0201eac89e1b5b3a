/*
 * Checks that the resources in target/skinpack.apk load through the Robolectric application's
 * Resources with the expected values: colours as exact ARGB ints, dimensions as dp or sp converted
 * with the current display metrics, and drawables as the expected drawable classes. A last test
 * walks R by reflection and confirms that every id resolves back to its own type and entry name.
 * The tests share only the res field and need no call order.
 */
package com.evtatra.skinpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packed resources, as Robolectric loads them from target/skinpack.apk. */
@RunWith(RobolectricTestRunner.class)
public class SkinPackTest {
    /**
     * JUnit builds a new instance for each test method, so each test reads this from the
     * application Robolectric sets up for that test.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void coloursTakeTheValueTheirNamesGive() {
        assertEquals(0xFF222222, res.getColor(R.color.color_222222_bg, null));
        assertEquals(0x1F597EF7, res.getColor(R.color.color_1F597EF7, null));
        assertEquals(0xFFF8F9FC, res.getColor(R.color.color_111111_F8F9FC, null));
        assertEquals(0x80988DFC, res.getColor(R.color.color_59988DFC_80988DFC, null));
        // Expected values are ARGB ints, so the top byte is alpha: 0x4D here, and 0x00 for the
        // fully transparent colour below.
        assertEquals(0x4DF3F3F3, res.getColor(R.color.color_a30_F3F3F3, null));
        assertEquals(0x99181818, res.getColor(R.color.color_181818_a60, null));
        assertEquals(0xFF6200EE, res.getColor(R.color.purple_500, null));
        assertEquals(0x00000000, res.getColor(R.color.color_transparent, null));
        assertEquals(0xFFF8F9FC, res.getColor(R.color.go_bg, null));
        assertEquals(0xFF333333, res.getColor(R.color.color_line_333333, null));
    }

    @Test
    public void dimensionsTakeTheSizeTheirNamesGive() {
        DisplayMetrics metrics = res.getDisplayMetrics();
        // applyDimension scales dip by density and sp by scaledDensity, so the expectations follow
        // whatever metrics Robolectric configures; a negative dp gives negative pixels.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 104.5f, metrics),
                res.getDimension(R.dimen.dp_104_5), 0.001f);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10f, metrics),
                res.getDimension(R.dimen.dp_m_10), 0.001f);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 42f, metrics),
                res.getDimension(R.dimen.sp_42), 0.001f);
    }

    @Test
    public void drawablesInflate() {
        GradientDrawable shape = (GradientDrawable) res.getDrawable(R.drawable.bg_181818_radius_20, null);
        // getColor returns the fill as a ColorStateList, whose default colour is the one used for
        // no state.
        assertEquals(0xFF181818, shape.getColor().getDefaultColor());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, res.getDisplayMetrics()),
                shape.getCornerRadius(), 0.001f);

        Drawable checkbox = res.getDrawable(R.drawable.privacy_checkbox_selector, null);
        Drawable unchecked = checkbox.getCurrent();
        // Once state_checked is set, the selector must show another child, so identity is compared
        // rather than equality.
        checkbox.setState(new int[] {android.R.attr.state_checked});
        assertNotSame(unchecked, checkbox.getCurrent());

        assertTrue(res.getDrawable(R.drawable.back_icon, null) instanceof BitmapDrawable);
        // AdaptiveIconDrawable exists only from API 26, so this holds only when Robolectric runs
        // that SDK or later.
        assertTrue(res.getDrawable(R.mipmap.ic_launcher, null) instanceof AdaptiveIconDrawable);
    }

    @Test
    public void everyIdOfRNamesItsResourceInThePack() throws IllegalAccessException {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Reads the static int id, and the field name labels any failing assertion.
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
            }
        }
    }
}
