/*
 * Builds a menu's item list from the binary stream at data/menu/<id>. The stream holds a count,
 * then for each item a type byte whose value indexes MENU_IMPORT_TYPE, followed by that type's
 * fields. Each item's id is its position in the list, and its parent id refers to an entry already
 * read, so a parent must come earlier in the stream and be a MenuFrame. The reader methods must
 * consume fields in exactly the order they were written, since one stray read shifts every later
 * item.
 */
package core.menu.util;

import core.anime.model.IO_fac;
import core.menu.cons.Menu_const.MENU_IMPORT_TYPE;
import core.menu.model.MenuElement;
import core.menu.model.MenuFrame;
import core.menu.model.MenuItem;
import core.menu.model.MenuSimpleItem;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * menu工厂:提供menuElement加载以及解析服务
 *
 */
public class Menu_Factory {
	private static Menu_Factory _instance;
	public static Menu_Factory get_instance() {
		if(_instance==null) {
			_instance=new Menu_Factory();
		}
		return _instance;
	}
	private Menu_Factory() {	}

	/**
	 * On IOException the stream is still closed and the list built so far is returned, or null if
	 * the count itself could not be read.
	 */
	public ArrayList<MenuItem> read_menu_IO(int id) {
		ArrayList<MenuItem> item_s=null;
		String path="data/menu/"+id;
		
		DataInputStream dis=IO_fac.get_input_stream(path);
		try {
			int length=dis.readInt();
			item_s=new ArrayList<MenuItem>(length);
			MENU_IMPORT_TYPE class_type;
			for(int i=0;i<length;i++) {
				
				class_type=MENU_IMPORT_TYPE.values()[dis.readByte()];
				switch (class_type){
				case TYPE_FRAME:
					item_s.add(read_frame(i, dis, item_s));
					break;
				case TYPE_ELEMENT:
					item_s.add(read_element(i, dis, item_s));
					break;
				case TYPE_SIMPLE:
					item_s.add(read_simple(i, dis, item_s));
				}
			}
		} catch (IOException e1) {e1.printStackTrace();} finally {
			try {
				dis.close();
			} catch (IOException e) {e.printStackTrace();}
		}
		return item_s;
	}

	/*----------------readers----------------*/
	private MenuSimpleItem read_simple(int id, DataInputStream dis,ArrayList<MenuItem> item_s) throws IOException {
		boolean visible=dis.readBoolean();
		byte parent_id=dis.readByte();
		
		byte type=dis.readByte();
		int x=dis.readShort();
		int y=dis.readShort();
		int w=dis.readShort();
		int h=dis.readShort();
		int anchor=dis.readShort();
		int trans=dis.readShort();
		MenuSimpleItem msi=new MenuSimpleItem(id, visible, type, x, y, w, h, anchor, trans);
		// A parent id of zero means no parent, so the item at index 0 is never used as a parent.
		if(parent_id>0) {
			msi.set_parent((MenuFrame)item_s.get(parent_id));
		}
		return msi;
	}
	private MenuElement read_element(int id, DataInputStream dis,ArrayList<MenuItem> item_s) throws IOException {
		//	read attribute
		boolean visible=dis.readBoolean();
		byte parent_id=dis.readByte();
		byte type=dis.readByte();
		int x=dis.readShort();
		int y=dis.readShort();
		// Unlike simple items, an element's trans is one byte, not a short.
		byte trans=dis.readByte();
		int img_group_id=dis.readShort();
		int img_id=dis.readShort();
		
		int[] associate_s=read_table_s(dis);
		int[] key_s=read_table_s(dis);
		int[] targ_s=read_table_s(dis);
		MenuElement me=new MenuElement(id,visible,type,img_group_id,img_id,x,y,trans,associate_s,key_s,targ_s);
		if(parent_id>0) {
			me.set_parent((MenuFrame)item_s.get(parent_id));
		}
		return me;
	}
	
	private MenuFrame read_frame(int id, DataInputStream dis,ArrayList<MenuItem> item_s) throws IOException {
		boolean visible=dis.readBoolean();
		byte parent_id=dis.readByte();
		byte type=dis.readByte();
		int[] associate_s=read_table_s(dis);
		int[] key_s=read_table_s(dis);
		int[] targ_s=read_table_s(dis);
		
		MenuFrame mf=new MenuFrame(id, visible, type,associate_s,key_s,targ_s);
		if(parent_id>0) {
			mf.set_parent((MenuFrame) item_s.get(parent_id));
		}
		return mf;
	}
	
	/**
	 * Reads a short count and then that many shorts; a count below 1 gives null and reads nothing
	 * more, and a read error returns null or the partly filled array.
	 */
	private int[] read_table_s(DataInputStream dis) {
		int[] ass_s=null;
		try {
		int length=dis.readShort();
		
			if(length<1) {
				return ass_s;
			}
			ass_s=new int[length];
			for(int i=0;i<ass_s.length;i++) {
				ass_s[i]=dis.readShort();
			}
			return ass_s;
		} catch (IOException e) {e.printStackTrace();}
		return ass_s;
	}

}
