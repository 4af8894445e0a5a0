package model.structure;

/**
 * Growable int array; vals may be longer than size, and the slots past size are spare.
 */
public class IntList {

	public int[] vals;

	/** used for add action */
	private int capacity;
	/** used when 'capacity' exceeds */
	private int sVal;
	/** readly size, not the capacity */
	private int size;

	public IntList( ) {
		this( 9 );
	}

	public IntList( int size ) {
		this.capacity = size;
		this.vals = new int[ size ];
	}
	/**  @param sVal is used in check-size method */
	public IntList( int size, int sVal ) {
		this( size );
		this.sVal = sVal;
		for ( int i = 0; i < size; i++ ) {
			vals[ i ] = sVal;
		}
	}

	public void add( int val ) {
		// Grows while one slot is still free. With capacity 9 and size 8, this asks for 9, so vals
		// becomes 18 long.
		checkSize( size + 1 );
		vals[ size ] = val;
		this.size++;
	}

	private void checkSize( int size ) {
		if ( size >= capacity ) {
			// 1.-> create tempList ; 2.-> reset vals ; 3.-> copy temp to new
			// 'vals'.
			int[] old_vals = vals;
			vals = new int[ size * 2 ];
			System.arraycopy( old_vals, 0, vals, 0, capacity );
			// New slots from the old capacity up to the requested size get sVal; the later ones
			// stay 0.
			for ( int i = capacity; i < size; i++ ) {
				vals[ i ] = sVal;
			}
			capacity = vals.length;
		}
	}

	/** @return index, -1 as failed. 
	 * ATTENTION : {@link #checkSize(int)} won't be trigger  */
	public int contains( int val ) {
		for ( int i = 0; i < size; i++ ) {
			if ( vals[ i ] == val ) {
				return i;
			}
		}
		return -1;
	}

	public int get( int index ) {
		// Any index at or past size reads as -1.
		if ( index < size ) {
			return vals[ index ];
		} else {
			return -1;
		}
	}
	/** @return true, if value become positive */
	public boolean plus( int index, int val ) {
		vals[ index ] += val;
		if ( vals[ index ] > 0 )
			return true;
		else 
			return false;
	}

	public void remove( int index ) {
		if ( index > -1 && index < size ) {
			// Shifts the later values left by one; an index out of range is ignored.
			System.arraycopy( vals, index + 1, vals, index, size - index - 1 );
			size--;
		}
	}

	public void set( int value, int index ) {
		vals[ index ] = value;
	}

	public int size( ) {
		return size;
	}
	
	public void setVals( int[] vals ) {
		// The given array is taken as full: size and capacity both equal its length.
		this.vals = vals;
		this.size = vals.length ;
		this.capacity = vals.length;
	}

	/** FOR DEBUG */
	@Override
	public String toString( ) {
		String s = "[";
		// Lists the whole backing array, spare slots included.
		for ( int a = 0, b = vals.length; a < b; a++ ) {
			s += vals[ a ];
			s += ",";
		}
		s += "]";
		return s;
	}

}
