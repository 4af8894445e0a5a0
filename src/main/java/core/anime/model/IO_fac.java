package core.anime.model;

import core.general.util.Debug_tracker;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Single shared instance, created on first use by either get_instance or get_input_stream.
 */
public class IO_fac {
	private Debug_tracker _t;
	private static IO_fac _instance;

	public static IO_fac get_instance() {
		if (_instance == null)
			_instance = new IO_fac();
		return _instance;
	}

	private IO_fac() {
		this._t = Debug_tracker.get_instance();
	}

	public static DataInputStream get_input_stream(String path) {
		if (_instance == null)
			_instance = new IO_fac();
		return _instance.get_dis(path);
	}

	// reads the ".oni" file and strips three layers of DES, each prefixed by its 8-byte key
	private DataInputStream get_dis(String path) {
		DataInputStream dis = null;

		// ".oni" is always appended, so callers pass the path without the extension.
		path += ".oni";

		File file = new File(path);

		// A missing file returns null; read and decryption failures also return null after
		// logging.
		if (!file.exists()) {
			this._t.echo_gen(this, new StringBuilder()
					.append("file not exist:").append(path).toString());
			return dis;
		} else {
			try {
				dis = new DataInputStream(new FileInputStream(path));

				// available() is taken as the whole file size, and the file is read in one call.
				byte[] byt_in = new byte[dis.available()];
				dis.read(byt_in);
				dis.close();

				// The pipe buffer is sized to the data because a write larger than the buffer
				// would block this thread with no reader.
				PipedInputStream pis = new PipedInputStream(byt_in.length);
				PipedOutputStream pos = new PipedOutputStream(pis);
				pos.write(byt_in);

				// Each round takes the first 8 bytes as the DES key and the rest as ciphertext;
				// the plaintext becomes the input of the next round.
				for (int i = 0; i < 3; i++) {
					byte[] byt_key = new byte[8];
					pis.read(byt_key);

					byt_in = new byte[pis.available()];
					pis.read(byt_in);

					byt_in = this.decrypt_des(byt_in, byt_key);

					pis = new PipedInputStream(byt_in.length);
					pos = new PipedOutputStream(pis);
					pos.write(byt_in);
				}

				pos.close();
				dis = new DataInputStream(pis);

			} catch (FileNotFoundException e) {
				this._t.echo_gen(this, new StringBuilder()
						.append("IO exception:").append(e.getMessage())
						.toString());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (GeneralSecurityException e) {
				e.printStackTrace();
			}
		}
		return dis;
	}

	private byte[] decrypt_des(byte[] input, byte[] byt_key)
			throws GeneralSecurityException {
		// Cipher对象实际完成解密操作
		DESKeySpec des_ks = new DESKeySpec(byt_key);

		SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
		SecretKey key = skf.generateSecret(des_ks);
		// "DES" alone uses the provider defaults for mode and padding, so the data must match
		// those.
		Cipher cip = Cipher.getInstance("DES");

		cip.init(Cipher.DECRYPT_MODE, key);
		return cip.doFinal(input);
	}

	private byte[] get_key_arr(String str) {
		// Turns hex text into bytes, for example "a1ff" gives {0xA1, (byte)0xFF}. An odd trailing
		// character is dropped.
		byte[] bRet = new byte[str.length() / 2];
		// 转换结果为字节数组
		for (int i = 0; i < str.length() / 2; i++) {
			Integer itg = new Integer(16 * get_chr_int_hex(str.charAt(2 * i))
					+ get_chr_int_hex(str.charAt(2 * i + 1)));
			bRet[i] = itg.byteValue();
		}
		return bRet;
	}

	private int get_chr_int_hex(char chr) {
		int iRet = Integer.parseInt(Character.toString(chr), 16);
		return iRet;
	}

}
