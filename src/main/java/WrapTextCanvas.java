import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;
import java.util.Vector;

/**
A canvas that draws its text into an offscreen buffer and wraps long text automatically.
*/

public class WrapTextCanvas extends Canvas {
	
	Image buffer;
	Graphics bufferGraphics;
	Font font;
	
	// alignment settings: -1 left, -2 centered, -3 right
	private int align = -1;
	private Color textColor;
	private Color backgroundColor = Color.white;
	private int defaultSpacing;
	
	private Vector lines;
	
	// text items to display
	private String text ="";
	
	private int yOffset = 0;
	
	int fontSize;
		
	// selects the paragraph layout, which may shrink the font of an overlong second paragraph
	private boolean useParagraphLayout = false;
	
	private boolean debug = false;

	// if true the paragraph layout treats the entire text as a single paragraph
	private boolean wholeTextFirst = false;
	
	// approximate character width, kept at half the font size
	public static int charWidth = 6;
	
	public WrapTextCanvas (String initialText, int w, int h) { 
		
		lines = new Vector();
		
		text = expandNewlines(initialText, 0);

		
		yOffset = 0;
		
		defaultSpacing = -3;
		
		textColor = Color.black;
		backgroundColor = Color.white;		
		
		setSize(w, h);
		
		align = -1; // left align is most common

		fontSize = 12;
		
		useParagraphLayout = false;
		
	}
	
	public void setBounds(int x, int y, int width, int height) {

		super.setBounds(x, y, width, height);
		
		if (width == 0 || height == 0) return; // no buffer for an empty area
		
		buffer = createImage(width, height);
		
		if (buffer != null) {
			if (bufferGraphics != null) bufferGraphics.dispose();
			bufferGraphics = buffer.getGraphics();
		}
		
		if (bufferGraphics != null) {		
			
			redraw();
			repaint();
			
		}
			
		
	}
	
	// skip the background clear, everything is drawn from the buffer
	public void update(Graphics g) {
		
		paint(g);
		
	}
	
	public void paint(Graphics g) {
	
		if (buffer != null)
			g.drawImage(buffer, 0, 0, this);
		
		
	}
	
	/**
	this is the primary word wrap display control, drawing into the buffer
	*/
	public void redraw() {
		
		if (bufferGraphics == null) return; // nb - no longer drawing to the screen directly...

		if (backgroundColor == null) backgroundColor = Color.white;
		bufferGraphics.setColor(backgroundColor); 		
		bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);

		if (debug) {
			bufferGraphics.setColor(Color.red);		
			bufferGraphics.drawRect(1, 1, getSize().width - 2, getSize().height - 2);
		}
				
		// calc font stuff & get graphics etc
		FontMetrics fm = selectFont();
		
		bufferGraphics.setColor(textColor);
		
		
		if (useParagraphLayout) {
			
			layoutParagraphs(fm);
			return;
			
		}
		
		// simple one-paragraph layout used...
				
		Vector textLines = new Vector();
		
		String line = "";
	
		StringTokenizer st = new StringTokenizer(text, " ", false); // nb - not delimiting by parens...
		int spacing = defaultSpacing;
		while (st.hasMoreTokens()) {
			
			String tok = st.nextToken();
			
				if (tok.equals(strings[0])) { // force a new line
				
				TextLine textLine = new TextLine(line, spacing);
				
				textLines.addElement(textLine);
				spacing = textLine.nextSpacing();
					
				line = "";
			
				continue;
								
			} 

			if (     ((line + tok + " ").length()  * charWidth) >= getSize().width) {

				TextLine textLine = new TextLine(line, spacing);
			
				textLines.addElement(textLine);
				spacing = textLine.nextSpacing();
			
				line = tok + " ";
			}					 
			else line += (tok + " ");
			
		}
		
		// the remaining text becomes the last line
		if (!line.equals(""))
			textLines.addElement(new TextLine(line, spacing));
								
		int x = 1, y;
		int lineSpacing = 25; 
		
		int lineCnt = textLines.size();		
		int textLineHeight = fm.getHeight();
		

		for (int i = 0; i < lineCnt; i++ ) {
			
			TextSpan[] textSpansForLine = ((TextLine) textLines.elementAt(i)).getSpans();
			
			x = 1;
			if (align != -1) {
				
				if (align == -2) x = (getSize().width - (textSpansForLine.length * charWidth)) / 2;
				if (align == -3) x = getSize().width - (textSpansForLine.length * charWidth);
				
			}

			for (int k = 0; k < textSpansForLine.length; k++) {

				y = textLineHeight + (i * lineSpacing);
				
				Font baseFont, smallFont;
				
				baseFont = bufferGraphics.getFont();
				TextSpan textSpan = textSpansForLine[k];
			
				if (textSpan.position == -1) {

						// smaller font, lowered
						smallFont = new Font(baseFont.getName(), baseFont.getStyle(), baseFont.getSize() - 3);
						bufferGraphics.setFont(smallFont);
						y += fm.getMaxDescent();

					}					

					if (textSpan.position == -2) {

						// smaller font, raised
						smallFont = new Font(baseFont.getName(), baseFont.getStyle(), baseFont.getSize() - 3);
						bufferGraphics.setFont(smallFont);
						
						y -= (fm.getAscent() / 2) - gapFor(textSpan.ch, fm);

					}					
					
				
				bufferGraphics.drawString(textSpan.ch + "", x, y + yOffset);

				x += charWidth;
				
				bufferGraphics.setFont(baseFont);
				
			}									
											
		}
										   
		// force repaint of our own canvas area
		repaint();
						
	}		
	
	
	
	/**
	Paragraph layout: each paragraph goes on its own line, and an overlong second one
	is drawn with a smaller font
	*/
	private void layoutParagraphs(FontMetrics fm) {		
		
		if (debug) System.out.println(strings[3] + text);
		
		Vector paragraphs = new Vector();
		String paragraph; 

		int spacing = defaultSpacing;		

		if (wholeTextFirst) {
			
			paragraphs.addElement(new TextLine(text, spacing));
			
		} else {
		
			StringTokenizer st = new StringTokenizer(text, strings[0]);

			while (st.hasMoreTokens()) {
				
				paragraph = st.nextToken();
				
				if (debug) System.out.println(strings[1] + paragraph);
				
				TextLine textLine = new TextLine(paragraph, spacing);
								
				paragraphs.addElement(textLine);
				spacing = textLine.nextSpacing();
				
			}
			
		}
		
		
								
		int lineSpacing = 25; 
		
		int paragraphCnt = paragraphs.size();	

		if (debug) System.out.println(strings[2] + paragraphCnt);
		
		int x = 1, y;
		
		for (int i = 0; i < paragraphCnt; i++ ) {
			
			// the font size is restored after each paragraph
			int savedFontSize = fontSize;
			
			fm = selectFont();
			
			TextSpan[] spans = ((TextLine) paragraphs.elementAt(i)).getSpans();
			
			if (i == 1 && (spans.length * charWidth) > getSize().width) {
				
				if (fontSize == 16) {
					
					setFontSize(12, false);
					selectFont();
					
				} 	

				if (fontSize == 20) {
					
					setFontSize(16, false);
					if ((spans.length * charWidth) > getSize().width) {
												
						setFontSize(12, false);
	
					}
						
				} 				
								
				fm = selectFont();
				
				
			}
			
			x = 1;
			if (align != -1) {
				
				if (align == -2) x = (getSize().width - (spans.length * charWidth)) / 2;
				if (align == -3) x = getSize().width - (spans.length * charWidth);
				
			}

				for (int k = 0; k < spans.length; k++) {

					y = fm.getHeight() + (i * lineSpacing);
					
					Font baseFont, smallFont;
					
					baseFont = bufferGraphics.getFont();
					TextSpan textSpan = spans[k];
				
					if (textSpan.position == -1) {

							// smaller font, lowered
							smallFont = new Font(baseFont.getName(), baseFont.getStyle(), baseFont.getSize() - 3);
							bufferGraphics.setFont(smallFont);
							y += fm.getMaxDescent();

						}					

						if (textSpan.position == -2) {

							// smaller font, raised
							smallFont = new Font(baseFont.getName(), baseFont.getStyle(), baseFont.getSize() - 3);
							bufferGraphics.setFont(smallFont);

							y -= (fm.getAscent() / 2) - gapFor(textSpan.ch, fm);

						}					
					
					
					bufferGraphics.drawString(textSpan.ch + "", x, y + yOffset);

					x += charWidth;
					
					bufferGraphics.setFont(baseFont);
					
				}					

			
			setFontSize(savedFontSize, false);
			
		}
			
		// force repaint of our own canvas area
		repaint();
		
	} 
	
	private int gapFor(char c, FontMetrics fm) {

		int gap = 0;
		
		// push out a little more for dash
		if (c == '-') gap = fm.getAscent() / 4;
		
		if (CharKind.needsGap(c)) gap = 2;

		return gap;
		
	}
	
	

	/**
	selects the font for this WrapTextCanvas and returns its metrics
	*/
	private FontMetrics selectFont() {

		charWidth = fontSize / 2; // assume the width is half the point size
	
		font = new Font(strings[4], Font.PLAIN, fontSize);
	
		bufferGraphics.setFont(font);
	
		return bufferGraphics.getFontMetrics();
		
	}
	
	public void setFontSize(int fs, boolean shouldRedrawIfNow) {
		
		fontSize = fs;
		
		charWidth = fontSize / 2;
		
		if (shouldRedrawIfNow) redraw(); 
		
	}
	
	/**
	replaces each newline character with the line break token
	*/
	protected static String expandNewlines(String t, int lineNum) {
	
		String expanded = "";
		
		char ch;
		
		for (int i = 0; i < t.length(); i++) {
			
			ch = t.charAt(i);
			
			if (ch == '\n') {
				
				expanded += strings[5];
				lineNum++;
				
			} else {
			
				expanded += ch;
				
			} 
			
		}

		return expanded;		
		
	}
		
	private static final String[] strings = {
			
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		
	};	

	// strings are stored XOR-masked with a five-value key
	private static String decode(String s) {
		
		char[] chars = s.toCharArray();
		
		for (int i = 0; i < chars.length; i++) {
			
			int key;
			switch (i % 5) {
				case 0:
					key = 127;
					break;
				case 1:
					key = 9;
					break;
				case 2:
					key = 123;
					break;
				case 3:
					key = 110;
					break;
				default:
					key = 3;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			
		}
		
		return new String(chars).intern();
		
	}
				
}
