/*
 * Drives TallyWindow through recordHit, recordMiss, setTracking, its buttons and a window-closing
 * event, then reads back the text and bounds of its count fields. A totals row appears only with
 * more than one category. The header constructor adds a second section that counts alongside the
 * first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import org.junit.After;
import org.junit.Test;

// the hidden separator between hits and attempts is blank: 2 of 4 shows as "24"
public class TallyWindowTest {

	/**
	 * Two categories, so the window has a totals row.
	 */
	static final String[] NAMES = { "a", "b" };

	TallyWindow window;

	@After
	public void dispose() {
		window.dispose();
	}

	static void click(Button button) {
		// Dispatching an ACTION_PERFORMED event reaches the button's action listeners as a click
		// would.
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ""));
	}

	@Test
	public void rowsShowHitsAttemptsPercentagesAndTotals() {
		window = new TallyWindow(NAMES, "tally", true, null, null);
		window.setVisible(true);
		window.recordHit(0);
		window.recordMiss(0);
		window.recordMiss(0);
		window.recordHit(1);
		// Row 0 has 1 hit in 3 attempts: "13" and 33 percent.
		assertEquals("13", window.hitCountFields[0].text);
		assertEquals("33", window.percentFields[0].text);
		assertEquals("11", window.hitCountFields[1].text);
		assertEquals("100", window.percentFields[1].text);
		// The totals are 2 hits in 4 attempts, 50 percent.
		assertEquals("24", window.totalHitsField.text);
		assertEquals("50", window.totalPercentField.text);

		// past the last category, then with tracking off: ignored
		window.recordHit(2);
		window.recordMiss(2);
		window.setTracking(false);
		window.recordHit(0);
		window.recordMiss(1);
		// Neither the out-of-range index nor the untracked calls changed any count.
		assertEquals("24", window.totalHitsField.text);
		assertEquals("13", window.hitCountFields[0].text);

		// the close button of a window that has no applet leaves it shown
		click(window.closeButton);
		assertTrue(window.isVisible());
	}

	@Test
	public void oneCategoryHasNoTotalsRow() {
		window = new TallyWindow(new String[] { "a" }, "tally", true, null, null);
		window.setVisible(true);
		window.recordMiss(0);
		// 0 hits in 1 attempt shows "01" and 0 percent, and no totals field is made.
		assertEquals("01", window.hitCountFields[0].text);
		assertEquals("0", window.percentFields[0].text);
		assertNull(window.totalHitsField);
	}

	@Test
	public void headerAddsASecondSectionThatTalliesAlongside() {
		window = new TallyWindow("header", "sub-header", NAMES, "tally", true, null, null, 200, 200);
		window.setVisible(true);
		window.recordHit(0);
		window.recordMiss(1);
		// The secondary rows get the same hit and miss as the primary ones.
		assertEquals("11", window.secondaryHitFields[0].text);
		assertEquals("01", window.secondaryHitFields[1].text);
		assertEquals("12", window.secondaryTotalHitsField.text);
		assertEquals("50", window.secondaryTotalPercentField.text);
		assertEquals("11", window.hitCountFields[0].text);
		assertEquals("12", window.totalHitsField.text);

		// indent, name, hits and percentage line up under the 372-wide header
		assertEquals(new Rectangle(321, 0, 51, 30), window.secondaryPercentFields[0].getBounds());
		assertEquals(new Rectangle(321, 30, 51, 30), window.percentFields[1].getBounds());
		assertEquals(new Rectangle(220, 0, 101, 30), window.secondaryTotalHitsField.getBounds());
		assertEquals(372, window.secondaryPercentFields[0].getParent().getWidth());
	}

	@Test
	public void buttonsResetCloseAndReachTheListener() {
		final ActionEvent[] heard = new ActionEvent[1];
		// A non-null applet lets the close button hide the window; the listener keeps the last
		// event it received.
		window = new TallyWindow(NAMES, "tally", true, new Applet(), e -> heard[0] = e);
		window.setVisible(true);
		window.recordHit(0);
		window.recordMiss(1);

		click(window.resetButton);
		// Reset zeroes every row and the totals.
		assertEquals("00", window.hitCountFields[0].text);
		assertEquals("00", window.hitCountFields[1].text);
		assertEquals("00", window.totalHitsField.text);
		assertSame(window.resetButton, heard[0].getSource());

		click(window.closeButton);
		assertFalse(window.isVisible());
		assertSame(window.closeButton, heard[0].getSource());

		window.setVisible(true);
		// The window's own close box hides it as well.
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		assertFalse(window.isVisible());
	}
}
