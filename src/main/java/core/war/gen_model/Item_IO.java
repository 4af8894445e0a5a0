/*
 * Holds one mission item entry as three bytes: item type, local id and amount. Mission.push_item
 * collects these, and only the local id is fixed once built.
 */
package core.war.gen_model;

/**
 * 	Item info IO class on Masterboard
 * 
 */
public class Item_IO {
	/**
	 * Item TYPE & Local index 
	 */
	private byte _item_TYP;
	private byte _local_ID;
	
	private byte _item_AMOUNT;
	
	public Item_IO(byte type, byte local_id, byte amount){
		this._item_TYP=type;
		this._local_ID=local_id;
		this._item_AMOUNT=amount;
	}
	
	public byte get_item_TYP(){return this._item_TYP;}
	public byte get_local_ID(){return this._local_ID;}
	public byte get_item_AMOUNT(){return this._item_AMOUNT;}
	
	public void set_item_TYP(byte _item_TYP) {this._item_TYP=_item_TYP;}
	public void set_item_AMOUNT(byte _item_AMOUNT) 
		{this._item_AMOUNT=_item_AMOUNT;}
	
	@Override
	public String toString(){
		String s = "";
		// Prints as "type, local, amount" with a trailing newline, so entries printed one after
		// another land on separate lines.
		s+=this._item_TYP +", "+ this._local_ID+ ", "+this._item_AMOUNT+"\n";
		return s;
	}
}
