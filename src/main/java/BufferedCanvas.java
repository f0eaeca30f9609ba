/*
 * Abstract AWT canvas that keeps an offscreen image matching its size: setBounds rebuilds the
 * image and its graphics, then calls refresh and repaint, and paint only copies that image to the
 * screen.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public abstract  class BufferedCanvas extends Canvas {
	
	public static int mode = 0;
	
	public Image buffer;
	public Graphics bufferGraphics;

	public BufferedCanvas() {	}

	public BufferedCanvas(int w, int h) {	

		setSize(w, h);
		
	} 
		
	public void setBounds(int x, int y, int width, int height) {

		super.setBounds(x, y, width, height);

		if (width == 0 || height == 0) return; // no buffer for an empty area
		
		buffer = createImage(width, height);
		
		if (buffer != null) {
			// Disposes the previous graphics context before replacing it, so each resize releases
			// the old one.
			if (bufferGraphics != null) bufferGraphics.dispose();
			bufferGraphics = buffer.getGraphics();
		}
		
		if (bufferGraphics != null) {		
			
			refresh();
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

	public void refresh() {

		repaint();
		
	}
	
}
