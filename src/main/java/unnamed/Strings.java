package unnamed;

import multime.MultiME;

/**
 * Short plain labels written for this client. Text and Texts extend this class, so a label that
 * several screens use is held once here.
 */
public class Strings {

    public static String okLabel = "OK";
    public static String backLabel = "Quay lại";
    public static String cancelLabel = "Hủy";
    public static String loadingText = "Đang tải...";
    public static String menuLabel = "Menu";
    public static String selectLabel = "Chọn";
    public static String viewLabel = "Xem";
    public static String unlockLabel = "Mở khóa";
    public static String mapResourceName = "map";
    public static String restoreLabel = "Khôi phục";
    public static String titlePrefix = "Độ khó: ";
    public static String[] difficultyNames = { "Dễ", "Vừa", "Vừa+", "Khá", "Khó", "Khó+", "Rất khó", "Cao thủ" };
    public static String durabilityLabel = "Độ bền: ";
    public static String[] detailLabels = { "Cấp: ", "Giá", "Chỉ số" };
    public static String gold = "Vàng: ";
    public static String settingsLabel = "Cài đặt";

    static {
        MultiME.classLoaded("Strings");
    }
}
