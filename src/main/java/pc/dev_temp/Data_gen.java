/*
 * Generates every asset file in one pass. write_all calls the family writers in a fixed order and
 * write_groups last, because the family writers only register images in _group_s and hand back
 * their indices, and the sheets and imgInfo tables can be built only once every group is complete.
 * Each data file is built in memory by a Body lambda writing to a DataOutputStream, then layered
 * with DES under fresh random keys and saved with an .oni suffix; PNG images go through the same
 * wrapper. Drawing helpers take art drawn upright and turn it into the stored orientation, while
 * UNIT_S and its parallel arrays drive the unit, stat, anime and combo files.
 */
package pc.dev_temp;

import core.menu.cons.Menu_const;
import core.sys.cons.Ts_const;
import core.sys.util.Letter_Printer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;

import pc.cons.PC_const;

/**
 * Build step, run by Maven before the tests: writes the data and image files that the game reads
 * through IO_fac into data/ and img/ under the given folder (the working directory by default),
 * each in IO_fac's format with keys made afresh on every run. The art is plain placeholder
 * shapes with a word. Every family of files has its own write_ method, and image groups are
 * gathered while writing and packed into their sheets at the end.
 *
 * Artwork is drawn upright as it shows in the window and stored turned a quarter clockwise, since
 * the window shows game (x, y) at (y, 480 - x).
 */
public class Data_gen {

	/**
	 * Writes one file's plain body; write() runs it into a memory buffer first, so an IOException
	 * thrown here stops that file before anything reaches disk.
	 */
	private interface Body {
		void write(DataOutputStream o) throws IOException;
	}

	// image group -> its images by index
	private final TreeMap<Integer, ArrayList<BufferedImage>> _group_s = new TreeMap<>();
	/**
	 * Source of every layer key; keys are drawn anew on each run, so the output bytes differ
	 * between runs even when the content is identical.
	 */
	private final SecureRandom _r = new SecureRandom();
	/**
	 * Base folder; every path below is resolved against it and gets .oni appended.
	 */
	private final File _root;

	/**
	 * Groups filled mostly by add(); the other groups used here (56, 57, 64, 75, 76, 79, 82, 101,
	 * 117) are filled at fixed indices through put().
	 */
	public static final int GRP_FONT = 91, GRP_SYS = 118, GRP_EFF = 119, GRP_UNIT = 120;

	/**
	 * Side colours, picked by unit_color in the order own, foe, own lead, foe lead.
	 */
	static final Color C_OWN = new Color(40, 110, 230), C_FOE = new Color(215, 45, 40),
			C_HERO = new Color(240, 190, 40), C_FOE_LEAD = new Color(140, 40, 160);

	public Data_gen(File root) {
		_root = root;
	}

	/**
	 * Any exception, including an unavailable cipher algorithm, propagates out of main and ends
	 * the run.
	 */
	public static void main(String[] args) throws Exception {
		new Data_gen(new File(args.length > 0 ? args[0] : ".")).write_all();
	}

	/**
	 * write_groups must run last, since it reads _group_s once and the writers before it keep
	 * adding to it; the other writers store each index that add() returns in files they write in
	 * the same call, so reordering them only shifts the indices.
	 */
	public void write_all() throws IOException, GeneralSecurityException {
		write_font();
		write_titles();
		write_menus();
		write_startup_anime();
		write_effects();
		write_units();
		write_props();
		write_hud();
		write_missions();
		write_hero_screen();
		write_groups();
	}

	// ======================================================== [ the wrapper ]

	private byte[] wrap(byte[] plain) throws GeneralSecurityException {
		// Each pass draws a new KEY_LEN-byte key, encrypts the current bytes and puts the key in
		// front, so the result is key_n + E_n(key_n-1 + E_n-1(...)); a reader peels layers from
		// the front, taking KEY_LEN bytes as the key for the rest. With CRYPT_COUNT at 0 the plain
		// bytes come back unchanged.
		byte[] cur = plain;
		SecretKeyFactory skf = SecretKeyFactory.getInstance(PC_const.ENCRYPT_TYPE);
		for (int i = 0; i < PC_const.CRYPT_COUNT; i++) {
			byte[] key = new byte[PC_const.KEY_LEN];
			_r.nextBytes(key);
			Cipher cip = Cipher.getInstance(PC_const.ENCRYPT_TYPE);
			// DESKeySpec reads the first 8 bytes of the key and throws if there are fewer, so
			// KEY_LEN must be at least 8.
			cip.init(Cipher.ENCRYPT_MODE, skf.generateSecret(new DESKeySpec(key)));
			byte[] enc = cip.doFinal(cur);
			cur = new byte[key.length + enc.length];
			System.arraycopy(key, 0, cur, 0, key.length);
			System.arraycopy(enc, 0, cur, key.length, enc.length);
		}
		return cur;
	}

	private void write_raw(String path, byte[] plain) throws IOException, GeneralSecurityException {
		File file = new File(_root, path + ".oni");
		// Parent folders are made on demand; the result of mkdirs is not checked, so a folder that
		// cannot be made surfaces as the FileOutputStream exception.
		file.getParentFile().mkdirs();
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(wrap(plain));
		}
	}

	private void write(String path, Body body) throws IOException, GeneralSecurityException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bos);
		body.write(o);
		// Flushes before toByteArray so that every byte written through o is in bos.
		o.flush();
		write_raw(path, bos.toByteArray());
	}

	private void write_png(String path, BufferedImage img) throws IOException, GeneralSecurityException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The encoded PNG bytes are wrapped exactly like a data file, so images and data share one
		// reader.
		ImageIO.write(img, "png", bos);
		write_raw(path, bos.toByteArray());
	}

	// ======================================================== [ art ]

	/** A window-upright canvas of w x h. */
	static BufferedImage canvas(int w, int h) {
		// TYPE_INT_ARGB starts fully transparent, so any area left unpainted stays see-through on
		// the packed sheet.
		return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
	}

	static Graphics2D pen(BufferedImage img) {
		// Both hints apply to every drawing, and glyph also takes its font metrics from a pen, so
		// measuring and drawing share the same settings.
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		return g;
	}

	/** Turns a window-upright image into the stored orientation (a quarter clockwise). */
	static BufferedImage turn(BufferedImage up) {
		// A w x h image becomes h x w, with pixel (x, y) moving to (h - 1 - y, x); in a 3 x 2
		// image the top-left (0, 0) lands at (1, 0), the top-right corner of the 2 x 3 result.
		int w = up.getWidth(), h = up.getHeight();
		BufferedImage res = new BufferedImage(h, w, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				res.setRGB(h - 1 - y, x, up.getRGB(x, y));
		return res;
	}

	/** Black or white, whichever reads on the given fill. */
	static Color ink(Color fill) {
		// Weighted luma in per mille, with alpha ignored: C_HERO (240, 190, 40) gives (71760 +
		// 111530 + 4560) / 1000 = 187, above 140, so black ink, while C_OWN (40, 110, 230) gives
		// 102, so white.
		int lum = (fill.getRed() * 299 + fill.getGreen() * 587 + fill.getBlue() * 114) / 1000;
		return lum > 140 ? Color.BLACK : Color.WHITE;
	}

	/** Writes word centred in the box (x, y, w, h), as large as fits. */
	static void word(Graphics2D g, String word, int x, int y, int w, int h, Color c) {
		// Shapes with no text pass null, which draws nothing here.
		if (word == null || word.isEmpty())
			return;
		// Starts at three quarters of the box height, for example 30 for a 40-high box, with a
		// floor of 6.
		int size = Math.max(6, h * 3 / 4);
		Font font;
		FontMetrics fm;
		// Shrinks one point per try while the word is wider than w - 2; because the loop stops
		// when --size reaches 5, the last font built is 6, and a word still too wide at 6 spills
		// past the box.
		do {
			font = new Font(Font.SANS_SERIF, Font.BOLD, size);
			fm = g.getFontMetrics(font);
		} while (fm.stringWidth(word) > w - 2 && --size > 5);
		g.setFont(font);
		g.setColor(c);
		// Centres by measured width and by line height, then adds the ascent to reach the
		// baseline; for a word wider than w, the start lands left of x.
		g.drawString(word, x + (w - fm.stringWidth(word)) / 2, y + (h - fm.getHeight()) / 2 + fm.getAscent());
	}

	/**
	 * A plain shape as it shows in the window, w x h, in fill with a word, stored turned. A round
	 * shape is an ellipse, else a rectangle with a darker rim.
	 */
	static BufferedImage shape(int w, int h, Color fill, String text, boolean round) {
		BufferedImage up = canvas(w, h);
		Graphics2D g = pen(up);
		g.setColor(fill);
		if (round) {
			g.fillOval(0, 0, w, h);
		} else {
			g.fillRect(0, 0, w, h);
			g.setColor(fill.darker());
			// Rim width is a twelfth of the shorter side, at least 1: a 200 x 60 banner gets 5 and
			// a 36 x 27 floor tile gets 2.
			g.setStroke(new BasicStroke(Math.max(1, Math.min(w, h) / 12)));
			// Drawing to w - 1, h - 1 keeps the rim's right and bottom edges inside the canvas.
			g.drawRect(0, 0, w - 1, h - 1);
		}
		// Ink is chosen from the undarkened fill, not from the rim.
		word(g, text, 0, 0, w, h, ink(fill));
		g.dispose();
		return turn(up);
	}

	// ======================================================== [ image groups ]

	/** Sets image index of group, filling the gap before it with 1x1 blanks. */
	int put(int group, int index, BufferedImage img) {
		// Indices may be set in any order: putting index 198 into an empty group first fills
		// 0..197 with 1x1 transparent blanks, each still taking a 1x1 slot on the sheet, and
		// putting twice at one index keeps only the later image.
		ArrayList<BufferedImage> img_s = _group_s.computeIfAbsent(group, k -> new ArrayList<>());
		while (img_s.size() <= index)
			img_s.add(canvas(1, 1));
		img_s.set(index, img);
		return index;
	}

	/** Appends an image to group and gives its index. */
	int add(int group, BufferedImage img) {
		// The next index is the current size, blanks included, so add() right after put(g, 5, ...)
		// into an empty group returns 6.
		return put(group, _group_s.computeIfAbsent(group, k -> new ArrayList<>()).size(), img);
	}

	/**
	 * Each group becomes one sheet img/fus/fus_<group>, packed in rows, and one entry (group % 16)
	 * of data/imgInfo/<group / 16> with each image's rectangle on the sheet.
	 */
	private void write_groups() throws IOException, GeneralSecurityException {
		TreeMap<Integer, TreeMap<Integer, byte[]>> info_s = new TreeMap<>();
		for (int group : _group_s.keySet()) {
			ArrayList<BufferedImage> img_s = _group_s.get(group);
			int[][] rect_s = new int[img_s.size()][];
			// Images are packed left to right into rows, and a row is as tall as its tallest
			// image; three 400-wide images fill x 0 and 400, and the third, which would end at
			// 1200, starts a new row at x 0.
			int x = 0, y = 0, row_h = 0, sheet_w = 0;
			for (int i = 0; i < img_s.size(); i++) {
				BufferedImage img = img_s.get(i);
				// The x > 0 test keeps an image wider than 1024 from opening an empty row; such an
				// image sits alone and widens the sheet past 1024.
				if (x > 0 && x + img.getWidth() > 1024) {
					x = 0;
					y += row_h;
					row_h = 0;
				}
				rect_s[i] = new int[] { x, y, img.getWidth(), img.getHeight() };
				x += img.getWidth();
				row_h = Math.max(row_h, img.getHeight());
				sheet_w = Math.max(sheet_w, x);
			}
			// The height is the last row's top plus that row's height, and the width is the widest
			// row's end.
			BufferedImage sheet = canvas(sheet_w, y + row_h);
			Graphics2D g = sheet.createGraphics();
			for (int i = 0; i < img_s.size(); i++)
				g.drawImage(img_s.get(i), rect_s[i][0], rect_s[i][1], null);
			g.dispose();
			String name = String.valueOf(group);
			write_png("img/fus/fus_" + name, sheet);

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(bos);
			// Entry layout: the name length as a byte, the name as two-byte chars, an int 0, the
			// image count, then for each image the byte 0xFE followed by x, y, w and h as ints.
			o.writeByte(name.length());
			o.writeChars(name);
			o.writeInt(0);
			o.writeInt(img_s.size());
			for (int[] rect : rect_s) {
				o.writeByte(0xFE);
				for (int v : rect)
					o.writeInt(v);
			}
			// Sixteen groups share a file: group 91 lands in file 5 slot 11, while 117, 118, 119
			// and 120 land in file 7 slots 5, 6, 7 and 8.
			info_s.computeIfAbsent(group / 16, k -> new TreeMap<>()).put(group % 16, bos.toByteArray());
		}
		for (int file : info_s.keySet()) {
			TreeMap<Integer, byte[]> entry_s = info_s.get(file);
			write("data/imgInfo/" + file, o -> {
				// Slots run from 0 to the highest one used, each as a 0 byte, a length and the
				// body; a slot with no group gets length 0, so file 7 writes empty slots 0..4
				// ahead of its four groups.
				for (int i = 0; i <= entry_s.lastKey(); i++) {
					byte[] body = entry_s.getOrDefault(i, new byte[0]);
					o.writeByte(0);
					o.writeInt(body.length);
					o.write(body);
				}
			});
		}
	}

	// ======================================================== [ font ]

	static Color font_color(Letter_Printer.FONT f) {
		// Matches on name suffix, so any FONT ending in BLU, GRN, RED or YEL takes that tint;
		// CYB_MID must match exactly, and every other font is white.
		String n = f.name();
		if (n.endsWith("BLU"))
			return new Color(90, 170, 255);
		if (n.endsWith("GRN"))
			return new Color(90, 235, 90);
		if (n.endsWith("RED"))
			return new Color(255, 80, 70);
		if (n.endsWith("YEL"))
			return new Color(255, 225, 60);
		if (n.equals("CYB_MID"))
			return new Color(60, 235, 235);
		return Color.WHITE;
	}

	/**
	 * One glyph, its height the font's and its width the character's advance, widened by what the
	 * font's fix takes off the advance.
	 */
	static BufferedImage glyph(String c, int height, int fix, Color color, boolean italic) {
		// The point size is three quarters of the font height, the same ratio word() starts from.
		Font font = new Font(Font.SANS_SERIF, italic ? Font.BOLD | Font.ITALIC : Font.BOLD, height * 3 / 4);
		// Measures through a throwaway 1x1 pen so the metrics carry the same hints as the drawing.
		FontMetrics fm = pen(canvas(1, 1)).getFontMetrics(font);
		// Width is the advance minus fix, at least 1: an advance of 9 with fix 2 gives 7, and an
		// advance no larger than fix still gets 1.
		BufferedImage up = canvas(Math.max(1, fm.stringWidth(c) - fix), height);
		Graphics2D g = pen(up);
		g.setFont(font);
		g.setColor(color);
		// Puts the line box in the middle of the height and adds the ascent, as word() does.
		g.drawString(c, 0, (height - fm.getHeight()) / 2 + fm.getAscent());
		g.dispose();
		return turn(up);
	}

	/**
	 * data/font_lib and group 91: the three shared built-ins at 0..2, then every printable
	 * ASCII character of each font.
	 */
	private void write_font() throws IOException, GeneralSecurityException {
		// Indices 0..2 are set by put before any add, so the first glyph added lands at 3; running
		// the loop below first would push these three further back.
		String[] spec_s = { "\u00b7", "\u2665", "\u2200" };
		for (int i = 0; i < spec_s.length; i++)
			put(GRP_FONT, i, glyph(spec_s[i], 14, 0, Color.WHITE, false));
		write("data/font_lib", o -> {
			for (Letter_Printer.FONT f : Letter_Printer.FONT.values()) {
				// Each font's block opens with the short -1 and the font's ordinal, then 95 pairs
				// of character code and glyph index, from ' ' (32) through '~' (126).
				o.writeShort(-1);
				o.writeShort(f.ordinal());
				for (char c = ' '; c <= '~'; c++) {
					o.writeShort(c);
					// The index written is whatever add() returns, so the file and group 91 stay
					// in step; only BIG_ITA is drawn in italic.
					o.writeShort(add(GRP_FONT, glyph(String.valueOf(c), f.get_height(), f.get_fix_h(), font_color(f),
							f == Letter_Printer.FONT.BIG_ITA)));
				}
			}
		});
	}

	// ======================================================== [ whole images ]

	private void write_titles() throws IOException, GeneralSecurityException {
		// The title screen is drawn at the window's 800 x 480 and turned before saving, like all
		// other art.
		BufferedImage up = canvas(800, 480);
		Graphics2D g = pen(up);
		g.setColor(new Color(20, 30, 50));
		g.fillRect(0, 0, 800, 480);
		g.setColor(new Color(60, 90, 140));
		g.fillRect(100, 150, 600, 120);
		word(g, "TITLE", 100, 150, 600, 120, Color.WHITE);
		word(g, "click to start", 250, 330, 300, 40, new Color(200, 210, 230));
		g.dispose();
		write_png("img/title/" + PC_const.CWARS_TITLE_FILE_NAME, turn(up));

		up = canvas(800, 480);
		g = pen(up);
		g.setColor(new Color(20, 30, 50));
		g.fillRect(0, 0, 800, 480);
		word(g, "MISSION SELECT", 200, 10, 400, 45, Color.WHITE);
		// bars at their game rectangles: game (x, y) shows at window (y, 480 - x)
		Object[][] bar_s = { { Ts_const.TRAINEE_POS, "510" }, { Ts_const.BOOM_POS, "BOOMA" },
				{ Ts_const.ONESHOT_POS, "SUDDEN DEATH" } };
		Color[] color_s = { new Color(60, 150, 90), new Color(190, 120, 40), new Color(170, 50, 60) };
		for (int i = 0; i < bar_s.length; i++) {
			// Each row mixes a Dual and a String, hence the Object table and the casts.
			core.general.gen_model.Dual pos = (core.general.gen_model.Dual) bar_s[i][0];
			// Maps a game rectangle to window space: window left is game y, and window top is 480
			// minus game x minus the bar's game height. A bar at game (300, 50) with size (60,
			// 200) draws at window (50, 120), 200 wide and 60 tall.
			int wx = pos.get_y(), wy = 480 - pos.get_x() - Ts_const.MIS_BAR_SIZE.get_x();
			int ww = Ts_const.MIS_BAR_SIZE.get_y(), wh = Ts_const.MIS_BAR_SIZE.get_x();
			g.setColor(color_s[i]);
			g.fillRect(wx, wy, ww, wh);
			g.setColor(Color.WHITE);
			g.drawRect(wx, wy, ww - 1, wh - 1);
			// The label fills the middle two thirds of the bar's height.
			word(g, (String) bar_s[i][1], wx, wy + wh / 6, ww, wh * 2 / 3, Color.WHITE);
		}
		g.dispose();
		write_png("img/title/" + PC_const.MISS_S_FILE_NAME, turn(up));
	}

	// ======================================================== [ menus ]

	static final int M_DECOR = 0, M_PORTRAIT = 2, M_LETTER = 3, M_RECT = 7;

	/** A SIMPLE record. */
	static void simple(DataOutputStream o, boolean visible, int type, int x, int y, int w, int h, int anchor)
			throws IOException {
		// Layout: the byte 2, the visibility flag, the byte 0, the type, then x, y, w, h, anchor
		// and a trailing 0 as shorts, each keeping only its low 16 bits.
		o.writeByte(2);
		o.writeBoolean(visible);
		o.writeByte(0);
		o.writeByte(type);
		for (int v : new int[] { x, y, w, h, anchor, 0 })
			o.writeShort(v);
	}

	/** A menu of n SIMPLE records; item_s maps an index to {visible, type, x, y, w, h, anchor}. */
	private void write_menu(int id, int n, TreeMap<Integer, int[]> item_s)
			throws IOException, GeneralSecurityException {
		write("data/menu/" + id, o -> {
			o.writeInt(n);
			for (int i = 0; i < n; i++) {
				// Indices missing from item_s become hidden M_DECOR records at 0, 0 with zero
				// size, so n alone fixes the record count, and entries at n or above are never
				// written.
				int[] v = item_s.getOrDefault(i, new int[] { 0, M_DECOR, 0, 0, 0, 0, 0 });
				simple(o, v[0] == 1, v[1], v[2], v[3], v[4], v[5], v[6]);
			}
		});
	}

	private void write_menus() throws IOException, GeneralSecurityException {
		// 12, the HUD: HP bars (code-set rects), lead avatars as TOP_LEFT portraits
		TreeMap<Integer, int[]> m = new TreeMap<>();
		m.put(1, new int[] { 1, M_RECT, 0, 0, 0, 0, 0 });
		m.put(4, new int[] { 1, M_RECT, 0, 0, 0, 0, 0 });
		m.put(13, new int[] { 1, M_PORTRAIT, 38, 230, 0, 0, 2 });
		m.put(14, new int[] { 1, M_PORTRAIT, 394, 470, 0, 0, 2 });
		// n is one past the highest index used: 15 here for index 14, and likewise 4, 17 and 12
		// below.
		write_menu(Menu_const.ID_UI_CW_2STA, 15, m);
		// 13, combo score: never shown
		m = new TreeMap<>();
		m.put(2, new int[] { 0, M_LETTER, 240, 400, 0, 0, 1 });
		m.put(3, new int[] { 0, M_LETTER, 240, 380, 0, 0, 1 });
		write_menu(Menu_const.ID_UI_CW_COMBO, 4, m);
		// 14, equipment: ammo, tab words and the weapon icon below the map
		m = new TreeMap<>();
		m.put(12, new int[] { 1, M_LETTER, 30, 380, 0, 0, 0 });
		m.put(13, new int[] { 1, M_LETTER, 30, 420, 0, 0, 0 });
		m.put(14, new int[] { 1, M_LETTER, 80, 300, 0, 0, 0 });
		m.put(15, new int[] { 1, M_LETTER, 80, 560, 0, 0, 0 });
		m.put(16, new int[] { 1, M_PORTRAIT, 30, 300, 0, 0, 2 });
		write_menu(Menu_const.ID_UI_CW_EQUI, 17, m);
		// 16, money beside the cards
		m = new TreeMap<>();
		m.put(11, new int[] { 1, M_LETTER, 470, 300, 0, 0, 0 });
		write_menu(Menu_const.ID_UI_CW_SM, 12, m);
	}

	// ======================================================== [ animations ]

	/**
	 * One anime: frames of {absX, absY, sizeW, sizeH, repeat, then group, img, x, y per frag}.
	 */
	static final class Anim {
		/**
		 * Each int[] is one frame exactly as write_anime reads it: five header values, then four
		 * per frag; a trailing group of fewer than four is dropped.
		 */
		final ArrayList<int[]> frame_s = new ArrayList<>();

		/**
		 * Returns this so frames chain; under Java varargs an int[] passed in, such as
		 * body_frame's result, is stored as that same array.
		 */
		Anim frame(int... v) {
			frame_s.add(v);
			return this;
		}
	}

	/** data/anime/<store>/<type> with the given anime by id. */
	private void write_anime(int store, String type, TreeMap<Integer, Anim> anim_s)
			throws IOException, GeneralSecurityException {
		write("data/anime/" + store + "/" + type, o -> {
			// Anime go out in ascending id order because anim_s is a TreeMap; each has its id, a 0
			// byte, a 0 short, and its frame count twice, as a short and as a byte that keeps only
			// the low 8 bits.
			o.writeInt(anim_s.size());
			for (int id : anim_s.keySet()) {
				ArrayList<int[]> frame_s = anim_s.get(id).frame_s;
				o.writeInt(id);
				o.writeByte(0);
				o.writeShort(0);
				o.writeShort(frame_s.size());
				o.writeByte(frame_s.size());
				for (int[] f : frame_s) {
					// Per frame: f[0], f[1], two zero shorts, f[2], f[3], the repeat byte and the
					// frag count.
					o.writeShort(f[0]);
					o.writeShort(f[1]);
					o.writeShort(0);
					o.writeShort(0);
					o.writeShort(f[2]);
					o.writeShort(f[3]);
					o.writeByte(f[4]);
					o.writeByte((f.length - 5) / 4);
					// Each frag is its four shorts (group, image, x, y) followed by the bytes 0
					// and -1 and the short -1.
					for (int i = 5; i + 3 < f.length; i += 4) {
						for (int k = 0; k < 4; k++)
							o.writeShort(f[i + k]);
						o.writeByte(0);
						o.writeByte(-1);
						o.writeShort(-1);
					}
				}
			}
		});
	}

	private void write_startup_anime() throws IOException, GeneralSecurityException {
		// the 18-suite bags: one empty frame each
		TreeMap<Integer, Anim> bag = new TreeMap<>();
		// One map of 18 one-frame anime is written to both store 57 and store 51; a frame holding
		// only its five header values has no frags.
		for (int i = 0; i < 18; i++)
			bag.put(i, new Anim().frame(0, 0, 0, 0, 1));
		write_anime(57, "SUITE", bag);
		write_anime(51, "SUITE", bag);

		// loading: the word, and a square that runs under it; anchored at game (0, 800)
		int label = add(GRP_SYS, shape(200, 40, new Color(40, 60, 100), "LOADING", false));
		int dot = add(GRP_SYS, shape(20, 20, new Color(250, 200, 60), null, true));
		Anim loading = new Anim();
		for (int i = 0; i < 8; i++)
			loading.frame(0, 0, 40, 200, 1, GRP_SYS, label, 220, -500, GRP_SYS, dot, 180, -500 + 25 * i);
		TreeMap<Integer, Anim> sys = new TreeMap<>();
		sys.put(0, loading);
		write_anime(75, "SPECIAL", sys);
	}

	/**
	 * Group 64 (shadows 95..102 as h x w map-unit ellipses, the three end banners) and the shared
	 * effects of 37/SPECIAL: 37 a unit appears, 38 a unit vanishes, 39 KO, 27 the end banner's
	 * 20 steps, 30 and 46 damage and heal numbers rising (their frags are the digits).
	 */
	private void write_effects() throws IOException, GeneralSecurityException {
		// Each pair is the {w, h} given to shape, filling indices 95..102 of group 64 with
		// translucent black.
		int[][] shadow_s = { { 32, 9 }, { 38, 10 }, { 44, 10 }, { 52, 10 }, { 58, 11 }, { 66, 11 },
				{ 81, 12 }, { 90, 14 } };
		for (int i = 0; i < shadow_s.length; i++)
			put(64, 95 + i, shape(shadow_s[i][0], shadow_s[i][1], new Color(0, 0, 0, 110), null, true));
		put(64, 198, shape(200, 60, new Color(250, 210, 60), "VICTORY", false));
		put(64, 199, shape(200, 60, new Color(120, 20, 30), "DEFEAT", false));
		put(64, 213, shape(200, 60, new Color(90, 90, 110), "TIME UP", false));

		TreeMap<Integer, Anim> eff = new TreeMap<>();
		Anim in = new Anim(), out = new Anim(), ko = new Anim(), fin = new Anim(), dmg = new Anim(),
				heal = new Anim();
		for (int i = 0; i < 5; i++) {
			// Appear grows from 10 to 42 while its alpha falls from 200 to 80; a new image is
			// added for every frame.
			int s = 10 + 8 * i;
			// The offsets 20 - s / 2 and 18 - s / 2 centre each circle on (20, 18), so s = 26 sits
			// at (7, 5).
			in.frame(0, 0, s, s, 1, GRP_EFF, add(GRP_EFF, shape(s, s, new Color(120, 230, 255, 200 - 30 * i),
					null, true)), 20 - s / 2, 18 - s / 2);
			// Vanish shrinks from 36 to 8 over the same fade.
			s = 36 - 7 * i;
			out.frame(0, 0, s, s, 1, GRP_EFF, add(GRP_EFF, shape(s, s, new Color(200, 200, 200, 200 - 30 * i),
					null, true)), 20 - s / 2, 18 - s / 2);
		}
		int ko_img = add(GRP_EFF, shape(40, 24, new Color(255, 60, 40), "KO", true));
		for (int i = 0; i < 8; i++) {
			// KO moves its frag 3 per frame, from 0 to 21; damage and heal frames have no frags
			// and move their header origin by the same steps.
			ko.frame(0, 0, 24, 40, 1, GRP_EFF, ko_img, 3 * i, 0);
			dmg.frame(3 * i, 0, 0, 0, 1);
			heal.frame(3 * i, 0, 0, 0, 1);
		}
		// the banner in the middle of the window: map (90, 100) from its base at map (78, 168)
		for (int i = 0; i < 20; i++)
			fin.frame(0, 0, 60, 200, 1, 64, 198, 12 + Math.min(i, 6), -68);
		// Effect ids are keys of one map; the banner's 20 frames show image 198 of group 64,
		// stepping from 12 to 18 over the first seven frames and then holding at 18 for the last
		// thirteen.
		eff.put(37, in);
		eff.put(38, out);
		eff.put(39, ko);
		eff.put(27, fin);
		eff.put(30, dmg);
		eff.put(46, heal);
		write_anime(37, "SPECIAL", eff);
	}

	// ======================================================== [ units ]

	/**
	 * Every dummy the missions use: id, anime store, hp, atk, def, spd, sht, skl, lv, side (0 own,
	 * 1 foe, 2 own lead, 3 foe lead); the foe stores are the ones the kill reward pays for.
	 */
	static final int[][] UNIT_S = { { 1, 1, 900, 60, 40, 50, 40, 70, 12, 2 },
			{ 11, 11, 260, 40, 20, 40, 20, 30, 3, 0 }, { 8, 8, 240, 30, 15, 35, 60, 40, 4, 0 },
			{ 3, 3, 200, 25, 10, 30, 80, 60, 5, 0 }, { 12, 74, 700, 55, 35, 40, 20, 60, 10, 3 },
			{ 19, 71, 260, 35, 15, 60, 10, 40, 4, 1 }, { 5, 30, 420, 45, 30, 20, 5, 20, 6, 1 },
			{ 4, 29, 200, 30, 10, 25, 5, 10, 2, 1 }, { 18, 73, 280, 40, 20, 50, 10, 50, 5, 1 } };
	/**
	 * NAME_S, LABEL_S, COMBO_S and POW_S are parallel to UNIT_S by row: row 4 is Tyrfing, labelled
	 * TYR, with cids 3, 4 and 2 at pow 4, 5 and 4.
	 */
	static final String[] NAME_S = { "Fen", "TBF", "Mingki", "Hua", "Tyrfing", "Hishi", "Creature",
			"Zombie", "Lupo" };
	static final String[] LABEL_S = { "HERO", "TBF", "MING", "HUA", "TYR", "HISHI", "CRE", "ZMB", "LUPO" };
	/** each dummy's combo cids and their damage (a pow 0..9) */
	static final int[][] COMBO_S = { { 7, 18, 0 }, { 0 }, { 1 }, { 7 }, { 3, 4, 2 }, { 2, 1 }, { 2 },
			{ 2, 1 }, { 0, 1 } };
	/**
	 * Each row must be as long as its COMBO_S row, since write_units reads both with the same c.
	 */
	static final int[][] POW_S = { { 5, 6, 4 }, { 3 }, { 3 }, { 5 }, { 4, 5, 4 }, { 3, 3 }, { 4 },
			{ 2, 3 }, { 3, 4 } };

	static Color unit_color(int side) {
		// side indexes the array directly, so only 0..3 are valid, and a new array is built on
		// each call.
		return new Color[] { C_OWN, C_FOE, C_HERO, C_FOE_LEAD }[side];
	}

	/**
	 * One pose of a unit, 24 x 28 map units upright, facing right for own units and left for
	 * foes: 0 stand, 1 walk (leaning), 2 attack (a bar ahead), 3 hurt (pale), 4 dead (lying), 5
	 * heal (green ring), 6 set-up (crouching), 7 aim (a gun ahead).
	 */
	static BufferedImage pose(int pose, Color c, String label, boolean mirror) {
		// Attack and aim are 12 wider to hold the weapon; dead is 10 tall, set-up 18 and every
		// other pose 28.
		int w = pose == 2 || pose == 7 ? 36 : 24, h = pose == 4 ? 10 : pose == 6 ? 18 : 28;
		BufferedImage up = canvas(w, h);
		Graphics2D g = pen(up);
		// Hurt uses one pale fill whatever the side, while dead darkens the side colour twice.
		Color body = pose == 3 ? new Color(255, 200, 200) : pose == 4 ? c.darker().darker() : c;
		g.setColor(body);
		// Walk is a parallelogram whose top runs from 5 to 24 and base from 0 to 19; every other
		// body is a 24-wide rounded box at x 0, leaving the extra width on the right for the
		// weapon.
		if (pose == 1)
			g.fillPolygon(new int[] { 5, 24, 19, 0 }, new int[] { 0, 0, h, h }, 4);
		else
			g.fillRoundRect(0, 0, 24, h, 8, 8);
		g.setColor(pose == 3 ? Color.RED : body.darker());
		g.drawRoundRect(0, 0, 23, h - 1, 8, 8);
		if (pose == 2) {
			g.setColor(new Color(255, 240, 120));
			g.fillRect(24, 8, 12, 8);
		} else if (pose == 7) {
			g.setColor(Color.DARK_GRAY);
			g.fillRect(20, 10, 16, 4);
		} else if (pose == 5) {
			g.setColor(new Color(60, 230, 90));
			g.setStroke(new BasicStroke(2));
			g.drawOval(1, 1, 21, h - 3);
		}
		g.dispose();
		// The image is flipped before labelling so the word still reads left to right; the weapon
		// then sits on the left.
		if (mirror) {
			BufferedImage flip = canvas(w, h);
			for (int x = 0; x < w; x++)
				for (int y = 0; y < h; y++)
					flip.setRGB(w - 1 - x, y, up.getRGB(x, y));
			up = flip;
		}
		g = pen(up);
		// The label box follows the body: for a mirrored 36-wide pose it starts at x 12, and its
		// height is at most 12.
		word(g, label, mirror ? w - 24 : 0, 0, 24, Math.min(h, 12), pose == 3 ? Color.BLACK : ink(body));
		g.dispose();
		return turn(up);
	}

	/** A frame of one frag on the unit's cell: feet on the anchor, body across the cell. */
	static int[] body_frame(int img, int pose, boolean mirror, int dx, int dy, int repeat) {
		// Foe attack and aim frags sit at -6 instead of 6, a shift of 12, which is the width those
		// poses add.
		int y = pose == 2 || pose == 7 ? (mirror ? -6 : 6) : 6;
		// The header is always 0, 0 with a 28 x 30 size; dx and dy only move the frag.
		return new int[] { 0, 0, 28, 30, repeat, GRP_UNIT, img, dx, y + dy };
	}

	private void write_units() throws IOException, GeneralSecurityException {
		for (int u = 0; u < UNIT_S.length; u++) {
			int[] v = UNIT_S[u];
			int id = v[0], store = v[1];
			// Odd sides (1 and 3) are foes, so foe leads and plain foes alike are mirrored and
			// take the foe offsets.
			boolean foe = v[9] % 2 == 1;
			int[] img = new int[8];
			// Eight poses per unit are added to group 120 in pose order, so img[p] holds pose p's
			// index.
			for (int p = 0; p < img.length; p++)
				img[p] = add(GRP_UNIT, pose(p, unit_color(v[9]), LABEL_S[u], foe));
			write("data/dummy_model/" + id, o -> {
				o.writeByte(store);
				o.writeByte(id);
				o.writeByte(0);
			});
			String name = NAME_S[u];
			// Each string is a length byte and writeBytes, which keeps only each char's low byte.
			// Row 0 (Fen) yields def 40, hp 900 and 900, lv 12, exp max 100, atk 60, spd 50, sht
			// 40 and skl 70.
			write("data/model_stat/" + id, o -> {
				for (String str : new String[] { name, "M", foe ? "FOE" : "OWN" }) {
					o.writeByte(str.length());
					o.writeBytes(str);
				}
				o.writeByte(0);
				o.writeByte(0);
				// avatar, def, ap, bp, hpMax, hpCur, tp, lv, expCur, expMax, atk, spd, sht, skl,
				// tech, luk, maxCt, taunt, plusDefg, enMax
				for (int f : new int[] { 0, v[4], 0, 0, v[2], v[2], 0, v[8], 0, 100, v[3], v[5], v[6],
						v[7], 10, 10, 0, 0, 0, 100 })
					o.writeShort(f);
			});

			TreeMap<Integer, Anim> suite = new TreeMap<>();
			// Anime 52 alternates the stand image between two positions 1 apart, four ticks each.
			suite.put(52, new Anim().frame(body_frame(img[0], 0, foe, 0, 0, 4))
					.frame(body_frame(img[0], 0, foe, 1, 0, 4)));
			for (int walk : new int[] { 35, 36, 37, 38 }) {
				// 35 and 36 go to higher cells, 37 and 38 to lower: the lean follows the way
				Anim a = new Anim();
				// Even frames show the walk image at dx 0 and odd frames the stand image at dx 2.
				for (int i = 0; i < 4; i++)
					a.frame(body_frame(i % 2 == 0 ? img[1] : img[0], 1, foe, i % 2 * 2, 0, 1));
				suite.put(walk, a);
			}
			// Hurt moves the frag along the second coordinate to -3, -5 and then -2 on its stand
			// frame for own units, and to 3, 5 and 2 for foes.
			for (int hurt : new int[] { 16, 17 })
				suite.put(hurt, new Anim().frame(body_frame(img[3], 3, foe, 0, foe ? 3 : -3, 1))
						.frame(body_frame(img[3], 3, foe, 0, foe ? 5 : -5, 1))
						.frame(body_frame(img[0], 0, foe, 0, foe ? 2 : -2, 1)));
			for (int rec : new int[] { 22, 23 })
				suite.put(rec, new Anim().frame(body_frame(img[0], 0, foe, 0, 0, 1))
						.frame(body_frame(img[0], 0, foe, 1, 0, 1)));
			// Two hurt frames (the second shifted 4 and 3), then the lying pose for two 3-tick
			// frames, 10 ticks in all.
			for (int die : new int[] { 26, 27 })
				suite.put(die, new Anim().frame(body_frame(img[3], 3, foe, 0, 0, 2))
						.frame(body_frame(img[3], 3, foe, 4, foe ? 3 : -3, 2))
						.frame(body_frame(img[4], 4, foe, 0, 0, 3))
						.frame(body_frame(img[4], 4, foe, 0, 0, 3)));
			// Only id 1 gets heal 70 and set-up 75; it is an own lead, so these frames are drawn
			// unmirrored.
			if (id == 1) {
				Anim heal = new Anim(), setup = new Anim();
				for (int i = 0; i < 6; i++)
					heal.frame(body_frame(img[i % 2 == 0 ? 5 : 0], 5, false, 0, 0, 1));
				// Set-up crouches for frames 2..7 and stands for the first two and last two.
				for (int i = 0; i < 10; i++)
					setup.frame(body_frame(img[i < 2 || i > 7 ? 0 : 6], 6, false, 0, 0, 1));
				suite.put(70, heal);
				suite.put(75, setup);
			}
			write_anime(store, "SUITE", suite);
			// Only ids 8 and 3 get an STG file, with one aim anime stored under both 24 and 88.
			if (id == 8 || id == 3) {
				TreeMap<Integer, Anim> stg = new TreeMap<>();
				Anim aim = new Anim().frame(body_frame(img[7], 7, foe, 0, 0, 4))
						.frame(body_frame(img[7], 7, foe, 1, 0, 4));
				stg.put(24, aim);
				stg.put(88, aim);
				write_anime(store, "STG", stg);
			}

			// each combo: the attack anime (SPECIAL 100 + cid) and its crys file
			TreeMap<Integer, Anim> special = new TreeMap<>();
			for (int c = 0; c < COMBO_S[u].length; c++) {
				// step flips for foes, so the attack frag moves 0, -3, -6, -3 and 0 along the
				// second coordinate instead of 0, 3, 6, 3 and 0.
				int cid = COMBO_S[u][c], pow = POW_S[u][c], step = foe ? -3 : 3;
				special.put(100 + cid, new Anim().frame(body_frame(img[0], 0, foe, 0, 0, 1))
						.frame(body_frame(img[2], 2, foe, 0, step, 1))
						.frame(body_frame(img[2], 2, foe, 0, 2 * step, 1))
						.frame(body_frame(img[2], 2, foe, 0, step, 1))
						.frame(body_frame(img[0], 0, foe, 0, 0, 1)));
				// Each combo writes a crys file named by its cid under the unit's store, pointing
				// at SPECIAL 100 + cid: Tyrfing (store 74) writes crys 74/3, 74/4 and 74/2 for
				// SPECIAL 103, 104 and 102.
				write("data/crys_anime/" + store + "/" + cid, o -> write_crys(o, store, 100 + cid, pow));
			}
			write_anime(store, "SPECIAL", special);
		}
	}

	/** One screw of 10 ticks: summon 0 the attacker's SPECIAL anime, one hit at tick 4. */
	static void write_crys(DataOutputStream o, int store, int anime_id, int pow) throws IOException {
		// Only store, anime_id and pow vary per call; every other value is the same for every
		// combo.
		o.writeByte(0);
		o.writeByte(1);
		o.writeShort(10);
		o.writeByte(1);
		o.writeInt(0);
		o.writeByte(0);
		o.writeInt(0);
		o.writeInt(0);
		o.writeInt(5);
		o.writeBoolean(false);
		o.writeByte(0);
		o.writeInt(store);
		o.writeInt(anime_id);
		o.writeInt(2);
		o.writeByte(0);
		o.writeByte(0);
		o.writeByte(1);
		o.writeShort(4);
		// pow fits one byte; POW_S uses 2..6 here.
		o.writeByte(pow);
		o.writeByte(0);
		// response SHAKE_ONCE, ending DEATH_FLY, en, stm, chrono, pause, shake, atk CUT, impact
		// NORM, weapon, hurt 0, no block, no range
		o.writeByte(0);
		o.writeByte(2);
		o.writeByte(0);
		o.writeByte(0);
		o.writeShort(0);
		o.writeShort(0);
		o.writeShort(0);
		o.writeByte(1);
		o.writeByte(0);
		o.writeByte(0);
		o.writeByte(0);
		o.writeBoolean(false);
		o.writeByte(0);
	}

	// ======================================================== [ dynos and items ]

	/**
	 * The dynos' and items' anime: 92 the mine, 116 the oil barrel, 117 the MC cannon, each in its
	 * own colour, and their explosion.
	 */
	private void write_props() throws IOException, GeneralSecurityException {
		// These images follow the unit poses in group 120, because write_all runs write_units
		// first.
		int mine = add(GRP_UNIT, shape(20, 10, new Color(90, 120, 40), "MINE", true));
		int mine_lit = add(GRP_UNIT, shape(20, 10, new Color(200, 230, 60), "MINE", true));
		int barrel = add(GRP_UNIT, shape(20, 26, new Color(205, 110, 20), "OIL", false));
		int mc = add(GRP_UNIT, shape(24, 20, new Color(120, 130, 150), "MC", false));
		int mc_fire = add(GRP_UNIT, shape(34, 20, new Color(255, 230, 120), "MC", false));
		int mc_broken = add(GRP_UNIT, shape(24, 10, new Color(70, 70, 80), "MC", false));
		int[] boom = new int[4];
		// The explosion steps grow 14, 22, 30, 38 on a side as the green drops 140, 110, 80, 50.
		for (int i = 0; i < boom.length; i++)
			boom[i] = add(GRP_UNIT, shape(14 + 8 * i, 14 + 8 * i, new Color(255, 140 - 30 * i, 30), null, true));
		Anim explode = new Anim();
		// Each step is centred on 18 in the second coordinate, so the 38-wide step sits at -1.
		for (int i = 0; i < boom.length; i++)
			explode.frame(0, 0, 14 + 8 * i, 14 + 8 * i, 1, GRP_UNIT, boom[i], 0, 18 - (14 + 8 * i) / 2);

		TreeMap<Integer, Anim> a = new TreeMap<>();
		// The mine alternates its dark and lit images, four ticks each; the frame size 10 x 20 is
		// the 20 x 10 image turned.
		a.put(52, new Anim().frame(0, 0, 10, 20, 4, GRP_UNIT, mine, 0, 8).frame(0, 0, 10, 20, 4, GRP_UNIT,
				mine_lit, 0, 8));
		// The same explode object serves as anime 26 for both the mine and the barrel.
		a.put(26, explode);
		write_anime(92, "SUITE", a);

		a = new TreeMap<>();
		a.put(52, new Anim().frame(0, 0, 26, 20, 8, GRP_UNIT, barrel, 0, 8));
		a.put(26, explode);
		write_anime(116, "SUITE", a);

		a = new TreeMap<>();
		a.put(52, new Anim().frame(0, 0, 20, 24, 8, GRP_UNIT, mc, 0, 6));
		Anim fire = new Anim();
		// Fire shows the firing image on frames 1 and 3 and the plain one on the rest.
		for (int i = 0; i < 5; i++)
			fire.frame(0, 0, 20, 24, 1, GRP_UNIT, i % 2 == 1 ? mc_fire : mc, 0, 6);
		a.put(77, fire);
		// 26 shifts the plain cannon by 1 between two frames, and 27 shows the broken image.
		a.put(26, new Anim().frame(0, 0, 20, 24, 2, GRP_UNIT, mc, 0, 6).frame(0, 0, 20, 24, 2, GRP_UNIT, mc, 1, 6));
		a.put(27, new Anim().frame(0, 0, 10, 24, 2, GRP_UNIT, mc_broken, 0, 6));
		write_anime(117, "SUITE", a);
	}

	// ======================================================== [ HUD and map ]

	private void write_hud() throws IOException, GeneralSecurityException {
		// floor: own 0 normal, 1 lit, 2 picked; foe 4, 5, 6; neutral 6, 7, 8
		Color[] floor_s = { new Color(45, 70, 120), new Color(100, 170, 240), new Color(170, 240, 255),
				new Color(60, 60, 60), new Color(120, 45, 45), new Color(240, 110, 100),
				new Color(255, 190, 80), new Color(110, 110, 110), new Color(170, 170, 170) };
		// Nine 36 x 27 tiles at group 117 indices 0..8.
		for (int i = 0; i < floor_s.length; i++)
			put(117, i, shape(36, 27, floor_s[i], null, false));

		// cards: 0 SHOOT, 1 SNIPE, 2 COMBAT, 3 EMPTY; icons 5 TBF, 13 MING, 8 HUA; 14 picked, 15 no fund
		String[] card_s = { "SHOOT", "SNIPE", "COMBAT", "" };
		for (int i = 0; i < card_s.length; i++) {
			BufferedImage up = canvas(92, 48);
			Graphics2D g = pen(up);
			g.setColor(new Color(30, 50, 90));
			g.fillRect(0, 0, 92, 48);
			g.setColor(C_OWN);
			g.drawRect(0, 0, 91, 47);
			// Labels sit in the right half of the 92-wide card, from x 47 to 91.
			word(g, card_s[i], 47, 4, 44, 20, Color.WHITE);
			g.dispose();
			put(101, i, turn(up));
		}
		put(101, 5, shape(36, 32, C_OWN, "TBF", false));
		put(101, 13, shape(36, 32, C_OWN, "MING", false));
		put(101, 8, shape(36, 32, C_OWN, "HUA", false));
		BufferedImage up = canvas(92, 48);
		Graphics2D g = pen(up);
		g.setColor(new Color(255, 230, 60));
		// A 4-wide yellow outline, transparent inside, so whatever is drawn beneath it still
		// shows.
		g.setStroke(new BasicStroke(4));
		g.drawRect(2, 2, 88, 44);
		g.dispose();
		put(101, 14, turn(up));
		up = canvas(92, 48);
		g = pen(up);
		// A translucent dark cover whose text sits in the lower right quarter.
		g.setColor(new Color(20, 20, 20, 170));
		g.fillRect(0, 0, 92, 48);
		word(g, "NO FUND", 46, 26, 44, 18, new Color(255, 120, 120));
		g.dispose();
		put(101, 15, turn(up));

		// hero combo buttons (57): 6 cid 7, 4 cid 18, 7 cid 0, 3 picked
		put(57, 6, shape(44, 44, new Color(230, 160, 30), "HONOR", true));
		// All three combo buttons share one colour and differ only in their word; index 3 is
		// lighter.
		put(57, 4, shape(44, 44, new Color(230, 160, 30), "SHELL", true));
		put(57, 7, shape(44, 44, new Color(230, 160, 30), "XYLO", true));
		put(57, 3, shape(44, 44, new Color(255, 250, 180), "GO", true));
		put(75, 0, shape(40, 30, new Color(150, 100, 40), "CHEST", false));

		// lead avatars (56) by War_const.TREE_DUMMY_AVT
		int[][] avt_s = { { 3, 0 }, { 5, 3 }, { 8, 2 }, { 13, 4 }, { 4, 5 }, { 1, 6 }, { 15, 7 }, { 10, 8 } };
		// Each pair is {avatar index, UNIT_S row}, with colour and label taken from that row: {13,
		// 4} draws Tyrfing's TYR in the foe-lead purple.
		for (int[] a : avt_s)
			put(56, a[0], shape(48, 48, unit_color(UNIT_S[a[1]][9]), LABEL_S[a[1]], false));
		put(76, 32, shape(60, 26, new Color(150, 150, 160), "MadDog", false));
		put(79, 2, shape(56, 56, new Color(90, 120, 40), "MINE", false));
		put(79, 9, shape(56, 56, new Color(120, 130, 150), "MC", false));
		put(82, 0, shape(56, 56, new Color(60, 200, 90), "MED", false));

		// the war background: the pause and return zones in their corners
		up = canvas(800, 480);
		// The pause and return zones are each 100 x 100, the pause zone at window bottom-left and
		// the return zone at top-right.
		g = pen(up);
		g.setColor(new Color(25, 40, 30));
		g.fillRect(0, 0, 800, 480);
		g.setColor(new Color(70, 70, 90));
		g.fillRect(0, 380, 100, 100);
		word(g, "PAUSE", 0, 410, 100, 40, Color.WHITE);
		g.setColor(new Color(70, 70, 90));
		g.fillRect(700, 0, 100, 100);
		word(g, "RETURN", 700, 30, 100, 40, Color.WHITE);
		g.dispose();
		write_png("img/war_bg/field", turn(up));
	}

	// ======================================================== [ missions ]

	/** A tile: line, cell, side (0 own, 1 foe, 3 obstacle), content (-1, 0 dummy, 1 dyno), id, lead. */
	static int[] tile(int line, int cell, int side, int content, int id, boolean lead) {
		// The lead flag is stored as 0 or 1 so that every tile is a plain int[].
		return new int[] { line, cell, side, content, id, lead ? 1 : 0 };
	}

	/**
	 * slot_s: three {type, local id, amount}; the cells not given are plain own (1..5) and foe
	 * (6..10) cells.
	 */
	private void write_mission(String name, int[][] slot_s, int victory, int time_sec, int vic_line,
			int vic_cell, boolean hero_skills, int fund, int[]... given) throws IOException, GeneralSecurityException {
		TreeMap<Integer, int[]> tile_s = new TreeMap<>();
		for (int line = 1; line <= 5; line++)
			for (int cell = 1; cell <= 10; cell++)
				tile_s.put(line * 16 + cell, tile(line, cell, cell <= 5 ? 0 : 1, -1, 0, false));
		for (int[] t : given)
			tile_s.put(t[0] * 16 + t[1], t);
		write("data/mission/" + name, o -> {
			// Map name as a length byte and its five characters.
			o.writeByte(5);
			o.writeBytes("field");
			for (int[] slot : slot_s)
				for (int v : slot)
					o.writeByte(v);
			o.writeByte(victory);
			o.writeShort(time_sec);
			o.writeByte(vic_line);
			o.writeByte(vic_cell);
			o.writeBoolean(hero_skills);
			o.writeShort(fund);
			// The count is one byte: 50 for the grid, more only when a given tile lies off it.
			o.writeByte(tile_s.size());
			for (int[] t : tile_s.values()) {
				// Only fields 0..4 go out as bytes; field 5, the lead flag, feeds the two booleans
				// below depending on content.
				for (int i = 0; i < 5; i++)
					o.writeByte(t[i]);
				// a dyno tile's flag is its obstacle flag, a dummy tile's its lead flag
				o.writeBoolean(t[3] == 1 && t[5] == 1);
				o.writeBoolean(t[3] == 0 && t[5] == 1);
				o.writeShort(-8);
			}
		});
	}

	/**
	 * Content-0 tiles name UNIT_S ids (1, 11, 12, 19, 4, 5, 18), all written by write_units; the
	 * int arrays are the three slots, then victory, time, victory line and cell, hero skills and
	 * fund.
	 */
	private void write_missions() throws IOException, GeneralSecurityException {
		// 510: kill all foes; the three fast items; a fund for a card or two
		write_mission("510", new int[][] { { 0, 0, 2 }, { 1, 0, 2 }, { 2, 0, 2 } }, 0, 0, 0, 0, true, 400,
				tile(3, 3, 0, 0, 1, true), tile(4, 2, 0, 0, 11, false), tile(3, 8, 1, 0, 12, true),
				tile(2, 7, 1, 0, 19, false), tile(4, 7, 1, 0, 4, false));
		// BOOMA: defeat the foe lead; an oil barrel and a mine, and obstacles
		write_mission("BOOMA", new int[][] { { 1, 0, 2 }, { 0, 0, 1 }, { 0, -1, 0 } }, 1, 0, 0, 0, true, 600,
				tile(3, 2, 0, 0, 1, true), tile(2, 3, 0, 0, 11, false), tile(3, 9, 1, 0, 12, true),
				tile(2, 7, 1, 0, 5, false), tile(4, 7, 1, 0, 18, false), tile(1, 6, 1, 1, 0, true),
				tile(3, 6, 1, 1, 1, false), tile(1, 5, 3, -1, 0, false), tile(5, 6, 3, -1, 0, false));
		// SUDDEN_DEATH: kill the marked foe on line 3 cell 9 within 60 s; no hero combos
		write_mission("SUDDEN_DEATH", new int[][] { { 0, 0, 1 }, { 2, 0, 1 }, { 0, -1, 0 } }, 2, 60, 3, 9,
				false, 300, tile(3, 3, 0, 0, 1, true), tile(2, 8, 1, 0, 12, true), tile(3, 9, 1, 0, 19, false),
				tile(4, 7, 1, 0, 4, false), tile(1, 7, 1, 0, 5, false));
	}

	// ======================================================== [ hero screen ]

	/**
	 * Chara_Select's menu 11 (bust 1, name 3, attribute names 11..17 and values 18..24, weapon
	 * and other slots 25..32, subtitles 33..37, title 38), its bust img/bust/0, the confirm
	 * button (82/SPECIAL 1) and the avatar button (84/SPECIAL 0, picked 1), and the hero's
	 * second weapon icon. Placed by window rows and columns: game (480 - row, column).
	 */
	private void write_hero_screen() throws IOException, GeneralSecurityException {
		TreeMap<Integer, int[]> m = new TreeMap<>();
		// Rows turn into the game's first coordinate as 480 - row, so the bust at row 245 becomes
		// 235.
		m.put(1, new int[] { 1, M_PORTRAIT, 480 - 245, 100, 0, 0, 2 });
		m.put(3, new int[] { 1, M_LETTER, 480 - 255, 100, 0, 0, 0 });
		for (int i = 0; i < 7; i++) {
			// Seven rows 26 apart starting at row 70 (the last at 226), with names at column 280
			// and values at 360.
			m.put(11 + i, new int[] { 1, M_LETTER, 480 - 70 - 26 * i, 280, 0, 0, 0 });
			m.put(18 + i, new int[] { 1, M_LETTER, 480 - 70 - 26 * i, 360, 0, 0, 0 });
		}
		for (int i = 0; i < 8; i++)
			m.put(25 + i, new int[] { 0, M_PORTRAIT, 480 - 96 - 35 * i, 480, 0, 0, 2 });
		int[][] sub_s = { { 45, 280 }, { 45, 480 }, { 150, 480 }, { 200, 480 }, { 340, 285 } };
		for (int i = 0; i < sub_s.length; i++)
			m.put(33 + i, new int[] { 1, M_LETTER, 480 - sub_s[i][0], sub_s[i][1], 0, 0, 0 });
		m.put(38, new int[] { 1, M_LETTER, 480 - 10, 100, 0, 0, 0 });
		// 39 records, so that title index 38 exists.
		write_menu(Menu_const.ID_UI_VS, 39, m);

		write_png("img/bust/0", shape(140, 200, C_HERO, "HERO", false));
		// Fixed index 4 of group 76, beside MadDog's 32 set in write_hud.
		put(76, 4, shape(60, 26, new Color(150, 150, 160), "Viblade", false));

		TreeMap<Integer, Anim> a = new TreeMap<>();
		// The confirm image is 90 x 60 upright, so its frame size reads 60 x 90, the same swap
		// turn applies.
		a.put(1, new Anim().frame(0, 0, 60, 90, 1, GRP_SYS, add(GRP_SYS, shape(90, 60, new Color(60, 170, 80),
				"CONFIRM", false)), 0, 0));
		write_anime(82, "SPECIAL", a);
		a = new TreeMap<>();
		// The avatar button has a normal image at 0 and a lighter picked one at 1, both added to
		// GRP_SYS after the loading images.
		a.put(0, new Anim().frame(0, 0, 70, 70, 1, GRP_SYS, add(GRP_SYS, shape(70, 70, C_HERO, "Fen", false)), 0, 0));
		a.put(1, new Anim().frame(0, 0, 70, 70, 1, GRP_SYS, add(GRP_SYS, shape(70, 70, new Color(255, 240, 150),
				"Fen", false)), 0, 0));
		write_anime(84, "SPECIAL", a);
	}
}
