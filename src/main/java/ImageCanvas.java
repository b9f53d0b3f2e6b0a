/*
 * Paints one image at its natural size, starting from a size given by the caller and switching to
 * the image's real size once loading reports it. It then asks the parent container to lay out
 * again.
 */
import java.awt.Canvas;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

class ImageCanvas extends Canvas
{
	
	Container pappy ;
	Image image;
	boolean trueSizeKnown = false;
	Dimension minsize;
	int w,h;

	public ImageCanvas (Image image, Container pappy,int w, int h)
	{
		// A null image logs an error and leaves every field at its default.
		if(image == null)
		{
			System.err.println("Canvas get invalid image object!");
			return;
		}

		this.image = image;
		this.pappy = pappy;
		this.w =w;
		this.h=h;
		minsize = new Dimension (w, h);
	}

	public Dimension preferredSize()
	{return minimumSize();}
	
   public synchronized Dimension minimumSize()
	{return  minsize; }	

   public void paint(Graphics g) {
	if (image != null)
	    {
		if ( !trueSizeKnown ) 
		{
		    int w = image.getWidth(this);
		    int h = image.getHeight(this);
		    // Sizes of -1 mean the image is still loading, so later paints try again.
		    if ((w > 0) && (h > 0))
			{
			    trueSizeKnown = true;
			    this.w = w;
			    this.h = h;
			    minsize = new Dimension(w,h);
			    resize(w,h);
			    pappy.validate(); // verlangt das layout neu, wenn noetig
			}
		}//if
	     g.drawImage(image,0,0,this);
		g.drawRect (0,0, w-1, h-1); // zum Test  frame um bild..
	    }//if
    }							
}
