package core.general.util;

import java.util.ArrayList;
import java.util.Arrays;

import pc.cons.PC_const;

public class Debug_tracker {

	private static Debug_tracker _instance = null;

	/**
	 * The instance is created on the first call and reused afterwards.
	 */
	public static Debug_tracker get_instance() {
		if (_instance == null) {
			_instance = new Debug_tracker();
		}
		return _instance;
	}

	private Debug_tracker() {
	}


	/**
	 * INTE: general usage in developing
	 */

	public void echo_gen(Object owner, Object out) {
		echo(owner, "", out, PC_const.Log.DEBUG);
	}

	/**
	 * INTE: use when debugging this LUPO module
	 */
	public void echo_lupo(Object owner, Object out) {		
		echo(owner, "[LUPO]" , out, PC_const.Log.DEBUG);
	}

	
	/**
	 * INTE: currently does nothing.
	 */
	public void echo_lupo_err(Object owner, Object out) {
	}
	
	/**
	 * INTE: input a tag to label the log message
	 */
	public void echo(Object owner, String tag, Object out, PC_const.Log priority) {
		// The tag is prepended without a separator, e.g. "[LUPO]msg".
		String msg = tag;
		msg += get_out_msg(out);
		echo_basic(get_class_tag(owner), msg, priority);
	}

	/**
	 * INTE: Print a message to the error stream.
	 */
	public void echo_err(Object owner, Object out) {
		echo_basic(get_class_tag(owner), get_out_msg(out), PC_const.Log.ERROR);
	}
	
	
	// =========================================== [ Class Helper ]
	/**
	 * INTE: get the class name tag, falling back to the full name for anonymous classes.
	 */
	private String get_class_tag(Object owner){
		// owner must be non-null. Anonymous classes have an empty simple name, so the full name,
		// e.g. "Outer$1", is used instead.
		String class_name = owner.getClass().getSimpleName();
		if(class_name.equals("")){
			// then use the full name.
			class_name = owner.getClass().getName();
		}
		return "@" + class_name;
	}
	
	private void echo_basic(String tag, String msg, PC_const.Log priority) {
		
		// Only ERROR goes to the error stream; every other priority prints to standard output.
		switch (priority){
		case ERROR:
			System.err.println(tag + ":" + msg);
			break;
		default:
			System.out.println(tag + ":" + msg);
			break;
		
		}
		
	}
	
	
	// ============================================= [ input convertion ]
	
	private String get_out_msg(Object out){
		String msg = "";
		if(out == null){
			msg = "null";
		}else if(out instanceof ArrayList){
			ArrayList list = (ArrayList)out;
			msg += Arrays.toString(list.toArray());
		}else{
			msg += out.toString();
		}
		return msg;
	}

	
	

}
