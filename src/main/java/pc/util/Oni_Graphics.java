/*
 * Gives drawing code a canvas-like surface over a Java2D Graphics2D: images, anchored and
 * transformed regions, shapes, text, colours and a save/restore stack of transforms.
 * drawImage_anchor shifts the origin by the anchor and then calls drawRegion, which either draws
 * directly or builds a Matrix with gen_matrix. That Matrix is passed where Graphics2D takes an
 * AffineTransform. Calls to save and restore must be paired, because restore pops a Stack, and
 * popping an empty Stack throws.
 */
package pc.util;

import android.graphics.Matrix;

import core.general.gen_model.Dual;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.util.Stack;

import model.anime.Rect;

import pc.cons.PC_const;
import pc.model.Image;
import pc.model.Sprite;

/**
 * The method is as the same as Android_canvas, <br>
 * So, you can use this in main-game's code.
 */
public class Oni_Graphics {

	private Graphics2D _g2d;
	/**
	 * The size given at construction is used by fill_src for its rectangle.
	 */
	private int _width;
	private int _height;
	private Stack<AffineTransform> _stack_trans;

	public static enum ANCHOR {
		TOP_RIGHT,
		BOTTOM_RIGHT,
		TOP_LEFT,
		BOTTOM_LEFT;
	}

	public Oni_Graphics( Graphics2D g2d, int w, int h ) {
		this._g2d = g2d;
		this._width = w;
		this._height = h;
		_stack_trans = new Stack<AffineTransform>( );
	}

	/**
	 * Alpha comes first, and each part must be 0 to 255 or Color throws. For example, (128,0,0,0)
	 * lays half-transparent black over the surface.
	 */
	public void draw_argb( int a, int r, int g, int b ) {
		fill_src( new Color( r, g, b, a ) );
	}

	public void drawString( String text, int x, int y, PC_const.Align align ) {
		_g2d.drawString( text, x, y );
	}

	public void setColor( int color ) {
		_g2d.setColor( new Color( color ) );
	}

	/** left-top as origin point */
	public void drawImage( Image src, float x, float y ) {
		_g2d.drawImage( src.get_bitmap( ), (int) x, (int) y, null );
	}

	/**
	 * For a 40×30 image at (100,100), BOTTOM_RIGHT draws from (60,70) and TOP_RIGHT from (60,100);
	 * TOP_LEFT keeps the point.
	 */
	public void drawImage_anchor( Image src, int x, int y, ANCHOR anchor,
			int trans, Paint paint ) {
		int w = src.getWidth( );
		int h = src.getHeight( );
		switch (anchor) {
			case TOP_RIGHT :
				x -= w;
				break;
			case BOTTOM_RIGHT :
				x -= w;
				y -= h;
				break;
			case BOTTOM_LEFT :
				y -= h;
				break;
		}
		drawRegion( src, x, y, trans, paint );
	}

	public Matrix gen_matrix( int x, int y, int width, int height, int trans ) {
		Matrix m = new Matrix( );
		// Entries 2 and 5 of the row taken from Sprite.TRANS_MATRIX are overwritten with the
		// translation. A -1 in the x scale or skew moves the x origin to the far edge, so a
		// horizontal flip of a 40-wide image at x=100 puts its left column at 140.
		float[] values = Sprite.TRANS_MATRIX[ trans ];
		if ( values[ 0 ] == -1 ) {
			// flip horizontal
			values[ 2 ] = x + width;
		} else if ( values[ 1 ] == -1 ) {
			// flip X & Y
			values[ 2 ] = x + height;
		}else{
			values[ 2 ] = x;
		}
		if ( values[ 3 ] == -1 ) {
			// flip vertical
			values[ 5 ] = y + width;
		} else if ( values[ 4 ] == -1 ) {
			values[ 5 ] = y + height;
		}else{
			values[ 5 ] = y;
		}
		m.setValues( values );
		return m;
	}

	public void drawRegion( Image img, int x, int y, int trans, Paint paint ) {
		// Transform 0 skips the matrix and draws the image as it is.
		if ( trans == 0 ) {
			// original image
			drawImage( img, x, y );
		} else {
			Matrix matrix = gen_matrix( x, y, img.getWidth( ), img
					.getHeight( ), trans );
			_g2d.drawImage( img.get_bitmap( ), matrix, null );
		}
	}

	public void drawRect( int x, int y, int w, int h ) {
		_g2d.drawRect( x, y, w, h );
	}

	public void fillRect( int x, int y, int w, int h ) {
		_g2d.fillRect( x, y, w, h );
	}

	public void fillRect( Rect rect ) {
		fillRect( rect.get_x( ), rect.get_y( ), rect.get_w( ), rect.get_h( ) );
	}

	public void drawLine( int x, int y, int x2, int y2 ) {
		_g2d.drawLine( x, y, x2, y2 );
	}

	/**
	 * Pops the transform pushed by the matching save.
	 */
	public void restore( ) {
		_g2d.setTransform( _stack_trans.pop( ) );
	}

	public void save( ) {
		_stack_trans.push( _g2d.getTransform( ) );
	}

	public void set_matrix( Matrix matrix ) {
		_g2d.setTransform( matrix );
	}

	public void scale( float s ) {
		_g2d.scale( s, s );
	}

	public Matrix get_matrix( ) {
		return new Matrix( _g2d.getTransform( ) );
	}

	/**
	 * @param degree
	 *            : rotation angle in degrees.
	 * @param sx
	 *            :the coordinate value at the x-axis
	 * @param sy
	 *            : the coordinate value at the y-axis
	 */
	public void rotate( int degree, int sx, int sy ) {
		_g2d.rotate( Math.toRadians( degree ), sx, sy );
	}

	public void setColor( Color c ) {
		_g2d.setColor( c );
	}

	/**
	 * Leaves c as the current colour after filling.
	 */
	public void fill_src( Color c ) {
		_g2d.setColor( c );
		_g2d.fillRect( 0, 0, _height, _width );
	}

	public Graphics2D get_graphics( ) {
		return _g2d;
	}

	/**
	 * Keeps the current font's name and style and changes only its size.
	 */
	public void set_text_size( int size ) {
		Font font = _g2d.getFont( );
		font = new Font( font.getName( ), font.getStyle( ), size );
		_g2d.setFont( font );
	}

	public void drawString( String msg, Dual point, PC_const.Align align ) {
		_g2d.drawString( msg, point.get_x( ), point.get_y( ) );
	}

}
