/**
one character of a TextLine and its position: -1 lowered, -2 raised, otherwise normal
*/
public class TextSpan {

	public char ch;
	public int position;

	/**
	 * Nothing is checked, so a span made directly may hold '_', '^' or any position value.
	 */
	public TextSpan(char ch, int position) {
		this.ch = ch;
		this.position = position;
	}

}
