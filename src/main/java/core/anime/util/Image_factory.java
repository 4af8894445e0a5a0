package core.anime.util;

import core.anime.cons.Image_Const;
import core.anime.model.IO_fac;
import core.general.util.Debug_tracker;

import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import pc.model.Image;

public class Image_factory {
	private static Image_factory _instance;
	private Debug_tracker _t = Debug_tracker.get_instance();
	
	public static Image_factory get_instance(){
		if(_instance == null){
			_instance = new Image_factory();
		}
		return _instance;
	}
	
	private Image_factory(){
		
	}
	/*
	 * this method pack by pack loading
	 */
	public Image[] load_images_IO(int id){
		Image[] imgs = null;
		DataInputStream dis;
		int x = 0;
		int y = 0;
		int w = 0;
		int h = 0;
		Image img = null;
		String img_name = "";
		/* get the imgInfo 0,1 ..etc*/
		dis = load_img_INFO_IO(id);
		try {

			/* after this  operation we should be at the start of img lump size*/
			dis = to_img_start(id, dis);
			//read the image-lump size here
			dis.skip(5);
			// The name length is one signed byte, and readChar reads each character as two bytes.
			int full_byte = dis.readByte();
			for(int i =0; i < full_byte; i++){
				img_name += dis.readChar();
			}
			//read the name of image
			String path = "img/fus/fus_" + img_name;
			img = load_img_by_path(path);
			if(img == null)return imgs;
			//skip the wait frame
			dis.skip(4);
			//read the number of sub images
			int count = dis.readInt();
			imgs = new Image[count];
			for(int i = 0; i <count; i++){
				while(dis.readByte() != Image_Const.FLAG_CLIP_START);
				x = dis.readInt();
				y = dis.readInt();
				w = dis.readInt();
				h = dis.readInt();
				imgs[i] = Image.createImage(img, x, y, w, h);
			}
			
		} catch (Exception e) {
			_t.echo_err(this, "IMG LOADING exception: " + e.getMessage());
			e.printStackTrace();
			imgs = null;
		}finally{
			try {
				// a missing info file gives no stream to close
				if(dis != null) dis.close();
				// The full sheet is recycled once the sub images are cut, whether or not the
				// cutting succeeded.
				if(img != null){
					img.recycle();
					img = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return imgs;
	}


	private DataInputStream load_img_INFO_IO(int id) {
		String res = "data/imgInfo/" + (id / Image_Const.GROUP_SIZE);
		return IO_fac.get_input_stream(res);
	}


	/*
	 * skip the entries before the one of this id in the info file
	 */
	private DataInputStream to_img_start(int id, DataInputStream dis) throws IOException {
		// Each entry is one byte, an int length and that many bytes, so skipping ind whole entries
		// lands on the wanted one.
		int ind = id % Image_Const.GROUP_SIZE;
		int skip1;
		for (int i = 0; i < ind; i++) {
			dis.skip(1);
			skip1 = dis.readInt();
			dis.skip(skip1);
		}
		return dis;
	}
	
	public Image load_avat(int img_id){
		String path = "img/avt/" + img_id;
		
		return load_img_by_path(path);
		
	}
	
	public Image load_bust(int img_id){
		String path = "img/bust/" + img_id;
		return load_img_by_path(path);
	}
	
	public Image load_img_by_path(String path){
		BufferedImage img;
		DataInputStream input_stream = IO_fac.get_input_stream(path);
		Image res = null;
		try (input_stream) {
			img = ImageIO.read(input_stream);
			res = new Image(img);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res;
	}
	

}
