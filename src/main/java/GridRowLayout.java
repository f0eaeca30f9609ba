import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
A table: each column as wide as its widest component's preferred width, each row
as tall as its tallest; components fill their cells in the order added.
*/
public class GridRowLayout implements LayoutManager {

	protected int cols;

	// when true, the last column takes the rest of the container's width
	protected boolean fillWidth = false;

	// the rows follow from the number of components
	public GridRowLayout(int rows, int cols) {
		// The rows argument is ignored.
		this.cols = cols;
	}

	// names given to add are not used
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	protected int columns(Container parent) {
		return cols;
	}

	// the widths of the columns and the heights of the rows
	private int[][] measure(Container parent) {
		int n = parent.getComponentCount();
		// At least one column, so a layout given 0 columns does not divide by zero.
		int c = Math.max(1, columns(parent));
		int[] widths = new int[c];
		// Rows round up: 5 components in 2 columns give 3 rows, the last half filled.
		int[] heights = new int[(n + c - 1) / c];
		for (int i = 0; i < n; i++) {
			Dimension d = parent.getComponent(i).getPreferredSize();
			widths[i % c] = Math.max(widths[i % c], d.width);
			heights[i / c] = Math.max(heights[i / c], d.height);
		}
		return new int[][] { widths, heights };
	}

	private static int sum(int[] values) {
		int total = 0;
		for (int i = 0; i < values.length; i++) {
			total += values[i];
		}
		return total;
	}

	public Dimension preferredLayoutSize(Container parent) {
		int[][] m = measure(parent);
		Insets in = parent.getInsets();
		return new Dimension(sum(m[0]) + in.left + in.right, sum(m[1]) + in.top + in.bottom);
	}

	/**
	 * The minimum size is the preferred size, so the layout never asks for less.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		int[][] m = measure(parent);
		int[] widths = m[0];
		int[] heights = m[1];
		Insets in = parent.getInsets();
		int c = widths.length;
		if (fillWidth) {
			// Only spare width is added, to the last column; a narrower container leaves every
			// column at its preferred width.
			widths[c - 1] += Math.max(0, parent.getSize().width - in.left - in.right - sum(widths));
		}
		int x = in.left;
		int y = in.top;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			// Each new row starts back at the left edge and moves down by the height of the row
			// above.
			if (i > 0 && i % c == 0) {
				x = in.left;
				y += heights[i / c - 1];
			}
			parent.getComponent(i).setBounds(x, y, widths[i % c], heights[i / c]);
			x += widths[i % c];
		}
	}

}
