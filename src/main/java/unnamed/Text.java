package unnamed;

/**
 * Labels of the game grid and the room menu. Shared labels live in Strings.
 */
public final class Text extends Strings {

    public static String menuPack = "menu";
    public static String spritePack = "sprite";
    public static String modeLabel = "Chơi";
    public static String exitLabel = "Thoát";
    public static String confirmText = "Xác nhận";
    public static String infoLabel = "Thông tin";
    public static String lobbyLabel = "Sảnh";
    public static String resumeLabel = "Tiếp tục";
    public static String stopLabel = "Dừng";
}
