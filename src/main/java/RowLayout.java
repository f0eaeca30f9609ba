import java.awt.Container;

/**
components side by side at their preferred widths, no gaps
*/
public class RowLayout extends GridRowLayout {

	public RowLayout(String name) {
		super(1, 0);
	}

	protected int columns(Container parent) {
		// One column per component puts them all in a single row.
		return parent.getComponentCount();
	}

}
