/*
 * Holds the Vietnamese labels as public, non-final static strings, so any code can replace one at
 * run time. The room grid, the room menu and the game screens read them when they draw or build
 * messages. Because the class extends Strings, the shared labels can also be reached through it.
 */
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
    public static String keyPrompt = "Mã phòng";
    public static String roomNumberPrompt = "Số phòng";
    /**
     * A label that starts with a space follows a number, and one that ends with a space comes
     * before it: 3 gives "3 bàn" and "Ván 3".
     */
    public static String tablesLabel = " bàn";
    public static String lockedText = "có khóa";
    public static String gameLabel = "Ván ";
    public static String winText = "thắng";
    public static String loseText = "thua";
    public static String teamLabel = "Đội ";
    public static String turnsLabel = " lượt";
    public static String tableLabel = "Bàn ";
    public static String playersLabel = " người";
    public static String mapsLabel = "Bản đồ ";
    public static String teamsLabel = " đội";
    public static String waitingText = "Đang chờ...";
    public static String turnLabel = "Lượt: ghế ";
    public static String resultsTitle = "Kết quả";
    public static String joinedText = " vào phòng";
    public static String leftText = " rời phòng";
}
