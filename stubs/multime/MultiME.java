/*
 * Stand-in for the MultiME runtime, which can't be had. It holds only the members the game calls:
 * classLoaded records each loaded class name, and createImage loads an image resource.
 */
package multime;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class MultiME {

    /** Names of the classes loaded so far, in load order. */
    public static final Vector loaded = new Vector();

    public static void classLoaded(String name) {
        loaded.addElement(name);
    }

    /** Loads the image resource at path; owner names the class that asks for it. */
    public static Image createImage(String path, String owner) throws IOException {
        return Image.createImage(path);
    }
}
