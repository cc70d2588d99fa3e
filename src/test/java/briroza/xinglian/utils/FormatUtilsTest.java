/*
 * Pins FormatUtils' display rules. Zero or empty values show the placeholder "- - ", and decimals
 * are cut to at most two places with no trailing ".0". A zero timestamp formats as "" in every
 * date form, and day counts include both ends. Lookups by description return a non-null object
 * even when nothing matches, and description helpers return "" for null or empty types.
 */
package briroza.xinglian.utils;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import briroza.xinglian.logic.model.home.order.BoxType;
import briroza.xinglian.logic.model.home.order.TransportType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void zeroOrEmptyShowsPlaceholder() {
        // Zero becomes "- - " plus the unit. 3.456 rounds to 3.46, and 5.0 prints as "5".
        assertEquals("- - kg", FormatUtils.numberWithUnitOrDash(0.0, "kg"));
        assertEquals("3.46kg", FormatUtils.numberWithUnitOrDash(3.456, "kg"));
        assertEquals("5kg", FormatUtils.numberWithUnitOrDash(5.0, "kg"));
        assertEquals("- - 件", FormatUtils.intWithUnitOrDash(0, "件"));
        assertEquals("12件", FormatUtils.intWithUnitOrDash(12, "件"));
        // The placeholder alone keeps its trailing space. A null goes through stringOrEmpty, which
        // gives "".
        assertEquals("- - ", FormatUtils.stringOrDash(""));
        assertEquals("x", FormatUtils.stringOrDash("x"));
        assertEquals("", FormatUtils.stringOrEmpty(null));
        assertEquals("y", FormatUtils.stringOrEmpty("y"));
    }

    @Test
    public void datesBlankWhenUnsetAndDaysCountBothEnds() {
        long day = FormatUtils.parseTimeMillis("2024-03-05");
        assertEquals("2024-03-05", FormatUtils.formatDate(day));
        assertEquals("2024/03/05", FormatUtils.formatDateSlash(day));
        assertEquals("03/05", FormatUtils.formatMonthDayOrEmpty(day));
        // A timestamp of 0 counts as unset, and each date format returns "" for it.
        assertEquals("", FormatUtils.formatDate(0));
        assertEquals("", FormatUtils.formatDateSlash(0));
        assertEquals("", FormatUtils.formatMonthDayOrEmpty(0));
        // The same day counts as 1 because both ends are included. 36 hours later counts as 2.
        assertEquals("1", FormatUtils.daysBetween(day, day));
        assertEquals("2", FormatUtils.daysBetween(day, day + 36 * 3600 * 1000L));
    }

    @Test
    public void lookupByDescAndDescOfMissingValue() {
        Gson gson = new Gson();
        // Built through Gson so that key and desc are filled from JSON.
        TransportType sea = gson.fromJson("{\"key\":\"SEA\",\"desc\":\"海运\"}", TransportType.class);
        TransportType rail = gson.fromJson("{\"key\":\"RAIL\",\"desc\":\"铁路\"}", TransportType.class);
        List<TransportType> types = Arrays.asList(sea, rail);
        assertSame(rail, FormatUtils.findTransportTypeByDesc(types, "铁路"));
        // A description that no element has gives a non-null TransportType whose key is null, so
        // callers get no null here.
        TransportType none = FormatUtils.findTransportTypeByDesc(types, "空运");
        assertNotNull(none);
        assertNull(none.getKey());

        assertEquals("", FormatUtils.transportTypeDesc(null));
        assertEquals("海运", FormatUtils.transportTypeDesc(sea));
        assertEquals("", FormatUtils.boxTypeDesc(null));
        // A BoxType with no fields set describes as "", the same as null.
        assertEquals("", FormatUtils.boxTypeDesc(new BoxType()));
    }
}
