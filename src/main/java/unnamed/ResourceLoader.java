package unnamed;

import java.io.IOException;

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
}
