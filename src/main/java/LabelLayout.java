/**
components stacked top to bottom at their preferred heights, as wide as the container
*/
public class LabelLayout extends GridRowLayout {

	public LabelLayout(String name) {
		// One column puts each component on its own row, and fillWidth stretches that column to
		// the container.
		super(0, 1);
		fillWidth = true;
	}

}
