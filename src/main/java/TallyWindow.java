import java.applet.Applet;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TallyWindow extends Frame implements ActionListener {
	// section titles; a non-null headerText turns on the secondary tallies
	protected String headerText = null;
	protected String subHeaderText = null;
	
	// internal record of the names of this counter's tally categories
	protected String[] names;

	// internal report of hits and attempts numbers
	protected int[] hits;
	protected int[] attempts;
	protected int[] secondaryHits;
	protected int[] secondaryAttempts;
	protected int totalHits;
	protected int totalAttempts;
	protected int secondaryTotalHits;
	protected int secondaryTotalAttempts;
	
	// switch to request summary data
	protected boolean showTotals = true;
	
	// components of the tally panels
	protected CounterLabel[] nameFields;
	protected CounterLabel[] hitCountFields;
	protected CounterLabel[] percentFields;
	protected CounterLabel[] secondaryNameFields;
	protected CounterLabel[] secondaryHitFields;
	protected CounterLabel[] secondaryPercentFields;
	
	// fields for the total score and total percent in the summary panel
	protected CounterLabel totalLabelField;
	protected CounterLabel totalHitsField;
	protected CounterLabel totalPercentField;
	protected CounterLabel secondaryTotalLabelField;
	protected CounterLabel secondaryTotalHitsField;
	protected CounterLabel secondaryTotalPercentField;
		
	// button components
	protected Button resetButton;
	protected Button closeButton;
	protected boolean fontApplied = false;

	// just in case this window is associated with an applet
	protected boolean hasApplet = false;
	public Applet applet;
	protected ActionListener listener;

	// force the name column to reserve room for a reasonable length name
	int nameColumnWidth = 200;
	int widthHint = 200;
	int heightHint = 200;

	public static final String headerTexts[] = {

		// 0..2
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		
	};
	
	boolean secondaryMode = false;
	
	protected boolean tracking = true;
	
	private static final String[] labelTexts = {

		// 0..1
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		
		// 2
		decodeString(encodeChars("")),
		
		// 3
		decodeString(encodeChars("")),
		
		// 4
		decodeString(encodeChars("")),
		
		// 5
		decodeString(encodeChars("")),
		
		// 6,7,8,9,10
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		
		// 11
		decodeString(encodeChars("")),
		
		// 12
		decodeString(encodeChars("")),		
		
	};
	
	

	// simplified constructor, without section titles
	public TallyWindow(String[] nameList, String title, boolean totals, Applet applet, ActionListener listener) {
		this(null, null, nameList, title, totals, applet, listener, 200, 200);
	}

	public TallyWindow(String headerText, String subHeaderText, String[] nameList, String title, boolean totals, Applet applet, ActionListener listener, int widthHint, int heightHint) {
		super ();
		
		int mode = BufferedCanvas.mode;
		
		this.secondaryMode = false;
		if (headerText != null) {
			this.secondaryMode = true;
		}

		this.headerText = headerText;
		this.subHeaderText = subHeaderText;
		this.widthHint = widthHint;
		this.heightHint = heightHint;
		setTitle (title);
		
		names = new String[nameList.length];
		for (int i=0; i < nameList.length; i++) {
			
			names[i] = nameList[i];
			
			if (mode != 0) {
				break;
			}
		}
		this.showTotals = totals;

		hits = new int[nameList.length];
		attempts = new int[nameList.length];
		for (int i = 0; i < attempts.length; i++) {
			
			attempts[i] = 0;
			
			if (mode != 0) {
				break;
			}
			
		}

		totalHits = 0;
		totalAttempts = 0;

		if (secondaryMode == true) {
			secondaryHits = new int[nameList.length];
			secondaryAttempts = new int[nameList.length];
			for (int i = 0; i < secondaryAttempts.length; i++) {
				
				secondaryAttempts[i] = 0;
				
				if (mode != 0) {
					break;
				}
				
			}

			secondaryTotalHits = 0;
			secondaryTotalAttempts = 0;
		}
		
		this.hasApplet = false;

		if (applet != null) {
			this.hasApplet = true;
			this.applet = applet;
		}
		if (listener != null) {
			this.listener = listener;
		}

		// permit the user to resize this display
		this.setResizable(true);
		
		nameColumnWidth = 200;
			
		// establish the layout of the components in this window
		buildLayout();

		// enable the close-window operation
		addWindowListener (new WindowCloser (this));
		
		if (LoadCounter.loaded != 0) {
			mode++;
			BufferedCanvas.mode = mode;
		}
	}

	// the method used to record a hit
	public void recordHit(int index) {
		recordHit(index, true);
	}

	public void recordHit(int index, boolean refresh) {
		if (tracking == false) {
			return;
		}
		
		// peform validity checks on parameters
		if (index >= hits.length) {
			return;
		}
		// increment the hits and attempts for this category
		this.hits[index]++;
		this.attempts[index]++;
		
		// increment the hits and attempts for the counter
		this.totalHits++;
		this.totalAttempts++;
		
		// maintain secondary hits and attempts counters
		if (secondaryMode == true) {
			this.secondaryHits[index]++;
			this.secondaryAttempts[index]++;
			this.secondaryTotalHits++;
			this.secondaryTotalAttempts++;
		}
		

		// if the window is currently visible, change the display
		if (this.isShowing() == true) {
			if (refresh == true) {
				// refresh labels
				refresh();
			}
		}	
	}
	
	// the method used to record a miss
	public void recordMiss(int index) {
		recordMiss(index, true);
	}
	
	public void recordMiss(int index, boolean refresh) {
		if (tracking == false) {
			return;
		}
		
		// peform validity checks on parameters
		if (index >= hits.length) {
			return;
		}
		// increment the attempts for this category
		this.attempts[index]++;
		
		// increment the attempts for the counter
		this.totalAttempts++;
		
		// maintain secondary attempts counters
		if (secondaryMode == true) {
			this.secondaryAttempts[index]++;
			this.secondaryTotalAttempts++;
		}

		// if the window is currently visible, change the display
		if (this.isShowing() == true) {
			if (refresh == true) {
				refresh();
			}
		}	
	}

	// clear all tallies
	public void reset() {
		int mode = BufferedCanvas.mode;
		// reset everything
		for (int i = 0; i < hits.length; i++) {
			this.hits[i] = 0;
			this.attempts[i] = 0;
			
			if (secondaryMode == true) {
				this.secondaryHits[i] = 0;
				this.secondaryAttempts[i] = 0;
			}
			
			if (mode != 0) {
				break;
			}
		}
		
		// reset the totals counters
		totalHits = 0;
		totalAttempts = 0;

		// maintain secondary hits and attempts counters
		if (secondaryMode == true) {
			this.secondaryTotalHits = 0;
			this.secondaryTotalAttempts = 0;
		}

		// refresh immediately
		refresh();
	}
	
	// force a visual refresh
	protected void refresh() {
		int mode = BufferedCanvas.mode;
		for (int i=0; i < names.length; i++) {
			// set the new input field contents
			hitCountFields [i].updateText
				(hits [i] + labelTexts[11] + attempts[i]);
			
			// calculate the percentage figure
			int pctRight = 0;
			if (attempts [i] != 0) {
				pctRight = (int) Math.round ((double) hits[i] / attempts[i] * 100.0);
				if (mode != 0) {
					pctRight = 0;
				}
			}
			
			percentFields [i].updateText
				(pctRight + "");
			
			if (secondaryMode == true) {
				// set the new input field contents
				secondaryHitFields [i].updateText
					(secondaryHits [i] + labelTexts[11] + secondaryAttempts[i]);

				// calculate the percentage figure
				int secondaryPctRight = 0;
				if (secondaryAttempts [i] != 0) {
					secondaryPctRight = (int) Math.round ((double) secondaryHits[i] / secondaryAttempts[i] * 100.0);
					if (mode != 0) {
						secondaryPctRight = 0;
					}
				}

				secondaryPercentFields [i].updateText
					(secondaryPctRight + "");
			}

			if (mode != 0) {
				break;
			}
		}
		
		// update the totals
		if (showTotals == true) {
			// the number of hits
			if (totalHitsField != null) {
				totalHitsField.updateText
					(totalHits + labelTexts[11] + totalAttempts);
			}

			// the right-answer percentage
			if (totalPercentField != null) {
				// calculate the percentage figure
				int pctRightTotal = 0;
				if (this.totalAttempts != 0) {
					pctRightTotal = (int) Math.round ((double) totalHits / this.totalAttempts * 100.0);
					if (mode != 0) {
						pctRightTotal = 0;
					}
				}
				
				totalPercentField.updateText
					(pctRightTotal + "");
			}			
		
			if (secondaryMode == true) {
				// the number of hits
				if (secondaryTotalHitsField != null) {
					secondaryTotalHitsField.updateText (secondaryTotalHits + labelTexts[11] + secondaryTotalAttempts);
				}

				// the right-answer percentage
				if (secondaryTotalPercentField != null) {
					// calculate the percentage figure
					int pctRightTotal = 0;
					if (this.secondaryTotalAttempts != 0) {
						pctRightTotal = (int) Math.round ((double) secondaryTotalHits / this.secondaryTotalAttempts * 100.0);
						if (mode != 0) {
							pctRightTotal = 0;
						}
					}
					
					secondaryTotalPercentField.updateText (pctRightTotal + "");
				}	
			}
		}
		
		validate();
		pack();
	}

	// helper method establishes the panel layout and other component settings
	protected void buildLayout() {
		// establish the window layout
		this.setLayout (new LabelLayout (labelTexts[0]));

		// allocate the label arrays
		this.nameFields = new CounterLabel[names.length];
		this.hitCountFields = new CounterLabel[names.length];
		this.percentFields = new CounterLabel[names.length];
		int row = 0;

		// add the necessary components to the stats grid
		if (secondaryMode == true) {
			row = buildExtendedRows(buildSecondaryRows());
			
			if (BufferedCanvas.mode != 0) {
				row = buildRows();
			}
		} else {
			row = buildRows();
		}
		
		// add the button panel to the window display
		// create the two buttons
		resetButton = new Button(labelTexts[3]);
		resetButton.addActionListener(this);
		Panel buttonPanel = new Panel(new RowLayout (labelTexts[0]));
		buttonPanel.add (labelTexts[1], this.resetButton);
		closeButton = new Button (labelTexts[2]);
		closeButton.addActionListener(this);
		buttonPanel.add (labelTexts[1], this.closeButton);
		this.add(labelTexts[1], buttonPanel);
		
		// resize the window on screen
		validate();
		pack();
	}
	
	
	// lay out the tally rows for the **non-extended** version of this window
	protected int buildRows() {
		int mode = BufferedCanvas.mode;
		int row = 0;
		
		boolean showSummary = false;
		
		// SUMMARY PANEL (if enabled)
		if ((names.length > 1) && (this.showTotals)) {
			// turn on the summary panel
			showSummary = true;
			
			// allow for the add of the summary panel
			row++;
		}
		
		Panel tallyDisplayPanel = new Panel(new GridRowLayout (names.length, 3));
		
		for (int i = 0; i < names.length; i++) {
			// event text, hit count text, and result
			this.nameFields [i] = new CounterLabel
				(names [i], this.nameColumnWidth, 30, 0);
			this.hitCountFields [i] = new CounterLabel
				(labelTexts[6], 101, 30, 1);
			this.percentFields [i] = new CounterLabel
				(labelTexts[8], 51, 30, 1);
			tallyDisplayPanel.add (labelTexts[7], this.nameFields [i]);
			tallyDisplayPanel.add (labelTexts[1], this.hitCountFields [i]);
			tallyDisplayPanel.add (labelTexts[10], this.percentFields [i]);

			row++;
			if (mode != 0) {
				break;
			}
		}
		
		// add the new display panel
		add (labelTexts[5], tallyDisplayPanel);
		
		
		// SUMMARY PANEL (finish adding rows after the tallies, if enabled)
		if (showSummary) {
			// add a dividing line, just below the tallies and just above the summary panel
			add (labelTexts[5], new Separator());
			
			// add the name, hit count, and result fields
			totalLabelField = new CounterLabel(labelTexts[9], this.nameColumnWidth, 30, 0);
			totalHitsField = new CounterLabel(labelTexts[6], 101, 30, 1);
			totalPercentField = new CounterLabel(labelTexts[8], 51, 30, 1);
			
			// add the summary panel just below the event panel
			Panel totalsPanel = new Panel(new GridRowLayout (1, 3));
			
			// add the totals panel to the display
			totalsPanel.add(labelTexts[7], totalLabelField);
			totalsPanel.add(labelTexts[1], totalHitsField);
			totalsPanel.add(labelTexts[10], totalPercentField);
			add (labelTexts[5], totalsPanel);
			
			row++;
		}

		return row;
	}
	
	// lay out the secondary tally rows under the header title
	protected int buildSecondaryRows() {
		int mode = BufferedCanvas.mode;
		
		add (labelTexts[7], new CounterLabel (headerText, this.nameColumnWidth + 20 + 101 + 51, 30, 0));

		// allocate the label arrays
		this.secondaryNameFields = new CounterLabel[names.length];
		this.secondaryHitFields = new CounterLabel[names.length];
		this.secondaryPercentFields = new CounterLabel[names.length];
		int row = 0;
		
		// PROMPT/STATS PANEL
		Panel labelledResultPanel = new Panel(new GridRowLayout (names.length, 4));
		for (int i = 0; i < names.length; i++) {
			// indent, name text, hit count, and result
			this.secondaryNameFields [i] = new CounterLabel
				(names [i], this.nameColumnWidth, 30, 0);
			this.secondaryHitFields [i] = new CounterLabel
				(labelTexts[6], 101, 30, 1);
			this.secondaryPercentFields [i] = new CounterLabel
				(labelTexts[8], 51, 30, 1);
			labelledResultPanel.add (labelTexts[7], new CounterLabel ("", 20, 30, 2));
			labelledResultPanel.add (labelTexts[7], this.secondaryNameFields [i]);
			labelledResultPanel.add (labelTexts[1], this.secondaryHitFields [i]);
			labelledResultPanel.add (labelTexts[10], this.secondaryPercentFields [i]);

			row++;
			if (mode != 0) {
				break;
			}
		}
		add (labelTexts[5], labelledResultPanel);
		
		// SUMMARY PANEL
		if ((names.length > 1) && (this.showTotals == true)) {
			// add a dividing line
			add (labelTexts[5], new Separator());
			
			// add the name, hit count, and result fields
			row++;
			secondaryTotalLabelField = new CounterLabel (labelTexts[12], this.nameColumnWidth + 20, 30, 0);
			secondaryTotalHitsField = new CounterLabel (labelTexts[6], 101, 30, 1);
			secondaryTotalPercentField = new CounterLabel (labelTexts[8], 51, 30, 1);
			Panel totalsPanel = new Panel(new RowLayout (labelTexts[0]));
			totalsPanel.add (labelTexts[7], secondaryTotalLabelField);
			totalsPanel.add (labelTexts[1], secondaryTotalHitsField);
			totalsPanel.add (labelTexts[10], secondaryTotalPercentField);
			add (labelTexts[5], totalsPanel);
		}
		
		// include a row for the label and any additional rows after those
		return row + 2;
	}
	
	// lay out the primary tally rows under the sub-header title
	protected int buildExtendedRows(int rows) {
		int mode = BufferedCanvas.mode;
		
		add (labelTexts[7], new CounterLabel (subHeaderText, this.nameColumnWidth + 20 + 101 + 51, 30, 0));

		// allocate the label arrays
		this.nameFields = new CounterLabel[names.length];
		this.hitCountFields = new CounterLabel[names.length];
		this.percentFields = new CounterLabel[names.length];
		int row = 0;
		
		// PROMPT/STATS PANEL
		Panel labelledResultPanel = new Panel(new GridRowLayout (names.length, 4));
		for (int i = 0; i < names.length; i++) {
			// indent, name text, hit count, and result
			this.nameFields [i] = new CounterLabel
				(names [i], this.nameColumnWidth, 30, 0);
			this.hitCountFields [i] = new CounterLabel
				(labelTexts[6], 101, 30, 1);
			this.percentFields [i] = new CounterLabel
				(labelTexts[8], 51, 30, 1);
			labelledResultPanel.add (labelTexts[7], new CounterLabel ("", 20, 30, 2));
			labelledResultPanel.add (labelTexts[7], this.nameFields [i]);
			labelledResultPanel.add (labelTexts[1], this.hitCountFields [i]);
			labelledResultPanel.add (labelTexts[10], this.percentFields [i]);

			row++;
			if (mode != 0) {
				break;
			}
		}
		add (labelTexts[5], labelledResultPanel);
		
		// SUMMARY PANEL
		if ((names.length > 1) && (this.showTotals == true)) {
			// add a dividing line
			add (labelTexts[5], new Separator());
			
			// add the name, hit count, and result fields
			row++;
			totalLabelField = new CounterLabel (labelTexts[12], this.nameColumnWidth + 20, 30, 0);
			totalHitsField = new CounterLabel (labelTexts[6], 101, 30, 1);
			totalPercentField = new CounterLabel (labelTexts[8], 51, 30, 1);
			Panel totalsPanel = new Panel(new RowLayout (labelTexts[0]));
			totalsPanel.add (labelTexts[7], totalLabelField);
			totalsPanel.add (labelTexts[1], totalHitsField);
			totalsPanel.add (labelTexts[10], totalPercentField);
			add (labelTexts[5], totalsPanel);
		}
		
		// add the rows counted by the previous section
		return rows + row + 2;
	}
	
// ActionListener event handlers
	public void actionPerformed(ActionEvent event) {
		// hand the button event on to the listener given to the constructor
		if (listener != null) {
			listener.actionPerformed(event);
		}
		
		// test for an event in the Reset button 
		if (event.getSource() == this.resetButton) {
			// reset the counting
			reset();
		}		
		
		// test for an event in the Close button
		else if (event.getSource() == this.closeButton) {			
			// if this window belongs to an applet, hide it
			if (this.applet != null) {
				this.setVisible(false);
				return;
			}
		}	
	}
	
	public void setVisible(boolean b) {
		// if this window is already visible, hide it before showing it again
		if (b == true && (this.isShowing() || this.isVisible())) {
			this.setVisible(false);
		}
		
		if (!(this.fontApplied) && (this.totalLabelField != null)) {
			// apply the font for viewing total results legibly
			Font boldFont = new Font(labelTexts[4], Font.BOLD, 12); 
			this.totalLabelField.applyFont (boldFont);
			this.totalHitsField.applyFont (boldFont);
			this.totalPercentField.applyFont (boldFont);
			
			if (this.secondaryMode == true && this.secondaryTotalLabelField != null) {
				this.secondaryTotalLabelField.applyFont (boldFont);
				this.secondaryTotalHitsField.applyFont (boldFont);
				this.secondaryTotalPercentField.applyFont (boldFont);
			}

			fontApplied = true;
		}
		
		// now, also toggle the visibility of this dialog
		super.setVisible(b);

		// resize the window on screen
		validate();
		pack();
		
		// and force a refresh on all of the fields displayed in this window
		refresh();
	}
	
	public boolean isTracking() {
		return this.tracking;
	}

	public void setTracking(boolean tracking) {
		this.tracking = tracking;
	}
	
	private static char[] encodeChars(String msg) {
		char[] r = msg.toCharArray();
		
		if (r.length == 1) {
			r[0] = (char)((int) r[0] ^ 80);
		}
		
		return r;
	}
	
	private static String decodeString(char[] enc) {
		char[] r = enc;
		
		int length = enc.length;
		
		int j = 0;
		for (int i=j; length > i; i++) { 
			int keyVal;
			
			switch (i % 5) {
			
				case 0:
				keyVal = 29;
			break;
			
				case 1:
				keyVal = 4;
			break;
			
				case 2:
				keyVal = 44;
			break;
			
				case 3:
				keyVal = 42;
			break;
			
				default:
				keyVal = 80;
				
			}
			
			r[i] = (char)((int) r[i] ^ keyVal);
			
		}
		
		return new String(r).intern();
	}
}
// end class TallyWindow
