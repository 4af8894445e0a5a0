package core.general.util;

import core.general.gen_model.Dual;

import model.structure.IntList;

import pc.model.Image;

public class Generic_algo {
	
	public static Generic_algo _instance = null;

	public static Generic_algo get_instance() {
		if (_instance == null) {
			_instance = new Generic_algo();
		}
		return _instance;
	}

	private Generic_algo() {
	}
	
	/**
	 * Returns -1 when the divisor is 0.
	 */
	public int divide_by_n(int dividend, int divisor){
		int res;
		if(divisor == 0){
			res = -1;
		}else{
			// The quotient rounds toward zero, e.g. 7 and 3 give 2.
			res = dividend / divisor;
		}
		return res;
	}
	
	
	/**
	 * INTE: pocket versioned; every swap in id_list is mirrored in ct_list.
	 */
	public void bubble_sort_pocket(IntList id_list, IntList ct_list, boolean is_sup){
		
		boolean flag = true;
		boolean check = false;
		for (int i = 0; i < id_list.size()-1; i++) { 
			flag = true;
			for ( int j = 0; j < id_list.size() - i - 1; j++) {
				check = compare(id_list.get(j), id_list.get(j+1));
				// is_sup true sorts ascending and false sorts descending.
				if(is_sup){
					if(check){ // move the greater element toward the end.
						// need to swap
						swap_intlist(j, id_list);
						swap_intlist(j, ct_list);						
					}
				}else{
					if(!check){ // move the less element toward the end.
						// need to swap
						swap_intlist(j, id_list);
						swap_intlist(j, ct_list);						
					}
				}
				flag = false;
			}
			if(flag){return;}
		}
    }
	
	
	/**
	 * Rule: true when one is greater than two.
	 * <br>
	 */
	public  boolean compare(int one, int two) {
		if (one > two) {
			return true;
		}
		return false;
	}

	public String s_label() {
		return "@Generic_algo: ";
	}
	
	public Image scaleImage(Image src, int dstW, int dstH) {
		 
		
		return null;
	}
	
	
	public Image superpose(Image bg, Image tile, Dual posi){
		
		return null;
	}

	// ============================== [ INTE: intlist ]
	
	public void swap_intlist(int index, IntList i_list){
		int one = i_list.get(index);
		int two = i_list.get(index+1);
		
		int tempo = one;
		i_list.set(two, index);
		i_list.set(tempo, index+1);
	}
	

}
