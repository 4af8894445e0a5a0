package pc.dev_temp;

/**
 * Counts the calls of update(); once a second of elapsed time has been summed,
 * the count becomes the fps and counting starts again from zero.
 */
public class Fps_Pak {

	private static final int ONE_SECOND = 1000;// ms
	private long _previous_time;
	private int _process_count;
	private int _fps;
	private int _timer;

	/**
	 * Call before the first update(); otherwise the first delta spans the whole epoch.
	 */
	public void start( ) {
		_previous_time = System.currentTimeMillis( );
	}

	public void update( ) {
		long now = System.currentTimeMillis( );
		long d = now - _previous_time;
		_previous_time = now;
		_process_count++;
		add_timer( (int) d );
	}

	/** @return the number of updates counted during the last full second */
	public int get_fps( ) {
		return _fps;
	}

	
	private void add_timer( int time ) {
		_timer += time;
		if ( _timer >= ONE_SECOND ) {
			_fps = _process_count;
			_process_count = 0;
			// Time past 1000 ms is dropped, so a 1060 ms window still yields one fps value.
			_timer = 0;
		}
	}

}
