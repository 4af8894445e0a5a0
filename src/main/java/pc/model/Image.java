/*
 * Wraps a BufferedImage for the drawing code and can cut sub-images from one.
 */
package pc.model;

import core.general.gen_model.Dual;

import java.awt.image.BufferedImage;

/** Wraps a BufferedImage. */
public class Image {
	private String _path;
	private BufferedImage _bitmap;

	/**
	 * getSubimage shares its pixel data with the source bitmap, and it throws if the region lies
	 * outside it.
	 */
	public static Image createImage( Image img, int x, int y, int w, int h ) {
		Image image = null;
		BufferedImage bitmap = img.get_bitmap( );
		bitmap = bitmap.getSubimage( x, y, w, h );
		image = new Image( bitmap );
		return image;
	}

	public Image(BufferedImage bitmap) {
		this._bitmap = bitmap;
	}
	
	public int getWidth(){
		return _bitmap.getWidth();
	}
	
	public int getHeight(){
		return _bitmap.getHeight();
	}

	/** @param pos : pixel position to test; @return true if the pixel is fully transparent */
	public boolean check_transparency( Dual pos ) {
		int pixel_color = _bitmap.getRGB( pos.get_x( ), pos.get_y( ) );
		// The shift keeps the sign, so alpha 0xFF gives -1 and alpha 0 gives 0; only a fully
		// transparent pixel passes.
		int a = pixel_color >> 24;
		if ( a == 0 ) {
			return true;
		}
		return false;
	}

	public BufferedImage get_bitmap( ) {
		return _bitmap;
	}

	public void recycle( ) {
	}

	public String get_path( ) {
		return _path;
	}


}
