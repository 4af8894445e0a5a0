package pc.dev_temp;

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

	private interface Body {
		void write(DataOutputStream o) throws IOException;
	}

	// image group -> its images by index
	private final TreeMap<Integer, ArrayList<BufferedImage>> _group_s = new TreeMap<>();
	private final SecureRandom _r = new SecureRandom();
	private final File _root;

	public static final int GRP_FONT = 91, GRP_SYS = 118, GRP_EFF = 119;

	static final Color C_OWN = new Color(40, 110, 230), C_FOE = new Color(215, 45, 40);

	public Data_gen(File root) {
		_root = root;
	}

	public static void main(String[] args) throws Exception {
		new Data_gen(new File(args.length > 0 ? args[0] : ".")).write_all();
	}

	public void write_all() throws IOException, GeneralSecurityException {
		write_font();
		write_titles();
		write_menus();
		write_startup_anime();
		write_effects();
		write_groups();
	}

	// ======================================================== [ the wrapper ]

	private byte[] wrap(byte[] plain) throws GeneralSecurityException {
		byte[] cur = plain;
		SecretKeyFactory skf = SecretKeyFactory.getInstance(PC_const.ENCRYPT_TYPE);
		for (int i = 0; i < PC_const.CRYPT_COUNT; i++) {
			byte[] key = new byte[PC_const.KEY_LEN];
			_r.nextBytes(key);
			Cipher cip = Cipher.getInstance(PC_const.ENCRYPT_TYPE);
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
		file.getParentFile().mkdirs();
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(wrap(plain));
		}
	}

	private void write(String path, Body body) throws IOException, GeneralSecurityException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bos);
		body.write(o);
		o.flush();
		write_raw(path, bos.toByteArray());
	}

	private void write_png(String path, BufferedImage img) throws IOException, GeneralSecurityException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bos);
		write_raw(path, bos.toByteArray());
	}

	// ======================================================== [ art ]

	/** A window-upright canvas of w x h. */
	static BufferedImage canvas(int w, int h) {
		return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
	}

	static Graphics2D pen(BufferedImage img) {
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		return g;
	}

	/** Turns a window-upright image into the stored orientation (a quarter clockwise). */
	static BufferedImage turn(BufferedImage up) {
		int w = up.getWidth(), h = up.getHeight();
		BufferedImage res = new BufferedImage(h, w, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				res.setRGB(h - 1 - y, x, up.getRGB(x, y));
		return res;
	}

	/** Black or white, whichever reads on the given fill. */
	static Color ink(Color fill) {
		int lum = (fill.getRed() * 299 + fill.getGreen() * 587 + fill.getBlue() * 114) / 1000;
		return lum > 140 ? Color.BLACK : Color.WHITE;
	}

	/** Writes word centred in the box (x, y, w, h), as large as fits. */
	static void word(Graphics2D g, String word, int x, int y, int w, int h, Color c) {
		if (word == null || word.isEmpty())
			return;
		int size = Math.max(6, h * 3 / 4);
		Font font;
		FontMetrics fm;
		do {
			font = new Font(Font.SANS_SERIF, Font.BOLD, size);
			fm = g.getFontMetrics(font);
		} while (fm.stringWidth(word) > w - 2 && --size > 5);
		g.setFont(font);
		g.setColor(c);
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
			g.setStroke(new BasicStroke(Math.max(1, Math.min(w, h) / 12)));
			g.drawRect(0, 0, w - 1, h - 1);
		}
		word(g, text, 0, 0, w, h, ink(fill));
		g.dispose();
		return turn(up);
	}

	// ======================================================== [ image groups ]

	/** Sets image index of group, filling the gap before it with 1x1 blanks. */
	int put(int group, int index, BufferedImage img) {
		ArrayList<BufferedImage> img_s = _group_s.computeIfAbsent(group, k -> new ArrayList<>());
		while (img_s.size() <= index)
			img_s.add(canvas(1, 1));
		img_s.set(index, img);
		return index;
	}

	/** Appends an image to group and gives its index. */
	int add(int group, BufferedImage img) {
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
			int x = 0, y = 0, row_h = 0, sheet_w = 0;
			for (int i = 0; i < img_s.size(); i++) {
				BufferedImage img = img_s.get(i);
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
			BufferedImage sheet = canvas(sheet_w, y + row_h);
			Graphics2D g = sheet.createGraphics();
			for (int i = 0; i < img_s.size(); i++)
				g.drawImage(img_s.get(i), rect_s[i][0], rect_s[i][1], null);
			g.dispose();
			String name = String.valueOf(group);
			write_png("img/fus/fus_" + name, sheet);

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(bos);
			o.writeByte(name.length());
			o.writeChars(name);
			o.writeInt(0);
			o.writeInt(img_s.size());
			for (int[] rect : rect_s) {
				o.writeByte(0xFE);
				for (int v : rect)
					o.writeInt(v);
			}
			info_s.computeIfAbsent(group / 16, k -> new TreeMap<>()).put(group % 16, bos.toByteArray());
		}
		for (int file : info_s.keySet()) {
			TreeMap<Integer, byte[]> entry_s = info_s.get(file);
			write("data/imgInfo/" + file, o -> {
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

	/** One glyph, its height the font's and its width the character's advance. */
	static BufferedImage glyph(String c, int height, Color color, boolean italic) {
		Font font = new Font(Font.SANS_SERIF, italic ? Font.BOLD | Font.ITALIC : Font.BOLD, height * 3 / 4);
		FontMetrics fm = pen(canvas(1, 1)).getFontMetrics(font);
		BufferedImage up = canvas(Math.max(1, fm.stringWidth(c)), height);
		Graphics2D g = pen(up);
		g.setFont(font);
		g.setColor(color);
		g.drawString(c, 0, (height - fm.getHeight()) / 2 + fm.getAscent());
		g.dispose();
		return turn(up);
	}

	/**
	 * data/font_lib and group 91: the three shared built-ins at 0..2, then every printable
	 * ASCII character of each font.
	 */
	private void write_font() throws IOException, GeneralSecurityException {
		String[] spec_s = { "\u00b7", "\u2665", "\u2200" };
		for (int i = 0; i < spec_s.length; i++)
			put(GRP_FONT, i, glyph(spec_s[i], 14, Color.WHITE, false));
		write("data/font_lib", o -> {
			for (Letter_Printer.FONT f : Letter_Printer.FONT.values()) {
				o.writeShort(-1);
				o.writeShort(f.ordinal());
				for (char c = ' '; c <= '~'; c++) {
					o.writeShort(c);
					o.writeShort(add(GRP_FONT, glyph(String.valueOf(c), f.get_height(), font_color(f),
							f == Letter_Printer.FONT.BIG_ITA)));
				}
			}
		});
	}

	// ======================================================== [ whole images ]

	private void write_titles() throws IOException, GeneralSecurityException {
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
			core.general.gen_model.Dual pos = (core.general.gen_model.Dual) bar_s[i][0];
			int wx = pos.get_y(), wy = 480 - pos.get_x() - Ts_const.MIS_BAR_SIZE.get_x();
			int ww = Ts_const.MIS_BAR_SIZE.get_y(), wh = Ts_const.MIS_BAR_SIZE.get_x();
			g.setColor(color_s[i]);
			g.fillRect(wx, wy, ww, wh);
			g.setColor(Color.WHITE);
			g.drawRect(wx, wy, ww - 1, wh - 1);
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
		write_menu(12, 15, m);
		// 13, combo score: never shown
		m = new TreeMap<>();
		m.put(2, new int[] { 0, M_LETTER, 240, 400, 0, 0, 1 });
		m.put(3, new int[] { 0, M_LETTER, 240, 380, 0, 0, 1 });
		write_menu(13, 4, m);
		// 14, equipment: ammo, tab words and the weapon icon below the map
		m = new TreeMap<>();
		m.put(12, new int[] { 1, M_LETTER, 30, 380, 0, 0, 0 });
		m.put(13, new int[] { 1, M_LETTER, 30, 420, 0, 0, 0 });
		m.put(14, new int[] { 1, M_LETTER, 80, 300, 0, 0, 0 });
		m.put(15, new int[] { 1, M_LETTER, 80, 560, 0, 0, 0 });
		m.put(16, new int[] { 1, M_PORTRAIT, 30, 300, 0, 0, 2 });
		write_menu(14, 17, m);
		// 16, money beside the cards
		m = new TreeMap<>();
		m.put(11, new int[] { 1, M_LETTER, 470, 300, 0, 0, 0 });
		write_menu(16, 12, m);
	}

	// ======================================================== [ animations ]

	/**
	 * One anime: frames of {absX, absY, sizeW, sizeH, repeat, then group, img, x, y per frag}.
	 */
	static final class Anim {
		final ArrayList<int[]> frame_s = new ArrayList<>();

		Anim frame(int... v) {
			frame_s.add(v);
			return this;
		}
	}

	/** data/anime/<store>/<type> with the given anime by id. */
	private void write_anime(int store, String type, TreeMap<Integer, Anim> anim_s)
			throws IOException, GeneralSecurityException {
		write("data/anime/" + store + "/" + type, o -> {
			o.writeInt(anim_s.size());
			for (int id : anim_s.keySet()) {
				ArrayList<int[]> frame_s = anim_s.get(id).frame_s;
				o.writeInt(id);
				o.writeByte(0);
				o.writeShort(0);
				o.writeShort(frame_s.size());
				o.writeByte(frame_s.size());
				for (int[] f : frame_s) {
					o.writeShort(f[0]);
					o.writeShort(f[1]);
					o.writeShort(0);
					o.writeShort(0);
					o.writeShort(f[2]);
					o.writeShort(f[3]);
					o.writeByte(f[4]);
					o.writeByte((f.length - 5) / 4);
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
			int s = 10 + 8 * i;
			in.frame(0, 0, s, s, 1, GRP_EFF, add(GRP_EFF, shape(s, s, new Color(120, 230, 255, 200 - 30 * i),
					null, true)), 20 - s / 2, 18 - s / 2);
			s = 36 - 7 * i;
			out.frame(0, 0, s, s, 1, GRP_EFF, add(GRP_EFF, shape(s, s, new Color(200, 200, 200, 200 - 30 * i),
					null, true)), 20 - s / 2, 18 - s / 2);
		}
		int ko_img = add(GRP_EFF, shape(40, 24, new Color(255, 60, 40), "KO", true));
		for (int i = 0; i < 8; i++) {
			ko.frame(0, 0, 24, 40, 1, GRP_EFF, ko_img, 3 * i, 0);
			dmg.frame(3 * i, 0, 0, 0, 1);
			heal.frame(3 * i, 0, 0, 0, 1);
		}
		// the banner in the middle of the window: map (90, 100) from its base at map (78, 168)
		for (int i = 0; i < 20; i++)
			fin.frame(0, 0, 60, 200, 1, 64, 198, 12 + Math.min(i, 6), -68);
		eff.put(37, in);
		eff.put(38, out);
		eff.put(39, ko);
		eff.put(27, fin);
		eff.put(30, dmg);
		eff.put(46, heal);
		write_anime(37, "SPECIAL", eff);
	}
}
