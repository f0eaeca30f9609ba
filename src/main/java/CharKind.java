public class CharKind {

	/**
	true for the charge sign that sits a little lower when raised, '+'
	(the dash gets its own gap)
	*/
	public static boolean needsGap(char c) {
		// Only '+'; every other character, '-' included, gives false.
		return c == '+';
	}

}
