package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * Loads the game's images. An image is the resource /pack/name.png of the pack opened last, or
 * /name.png with no pack open. Images and ImageLoader name the same loader.
 */
public class ResourceLoader {

    private static String pack;

    static {
        MultiME.classLoaded("ResourceLoader");
    }

    public static void open(String name) {
        pack = name;
    }

    public static void openArchive(String name) {
        open(name);
    }

    public static void openPack(String name) {
        open(name);
    }

    public static void close() {
        pack = null;
    }

    public static void closeArchive() {
        close();
    }

    public static void releaseAll() {
        close();
    }

    /** The image, or null with a printed trace when the resource is missing. */
    public static Image loadImage(String name) {
        String path = (pack != null ? "/" + pack + "/" : "/") + name + ".png";
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            System.out.println("missing image " + path);
            return null;
        }
    }

    public static Image load(String name) {
        return loadImage(name);
    }

    /** The lines of a UTF-8 text resource, trimmed, without empty lines and # comments. */
    public static Vector readLines(String path) {
        String text = "";
        try {
            InputStream in = ResourceLoader.class.getResourceAsStream(path);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            in.close();
            text = new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Vector lines = new Vector();
        for (int start = 0, end; start < text.length(); start = end + 1) {
            if ((end = text.indexOf('\n', start)) < 0) {
                end = text.length();
            }
            String line = text.substring(start, end).trim();
            if (line.length() > 0 && line.charAt(0) != '#') {
                lines.addElement(line);
            }
        }
        return lines;
    }
}
