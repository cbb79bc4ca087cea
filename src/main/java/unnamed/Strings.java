/*
 * Holds labels as mutable public statics that screens such as SettingsMenu and SelectionDialog
 * read each time they build rows and titles, so reassigning one changes later screens.
 */
package unnamed;

import multime.MultiME;

/**
 * Short plain labels written for this client. Text and Texts extend this class, so a label that
 * several screens use is held once here.
 */
public class Strings {

    public static String okLabel = "OK";
    /**
     * SettingsMenu uses this both as its last row and as its right key.
     */
    public static String backLabel = "Quay lại";
    public static String cancelLabel = "Hủy";
    public static String loadingText = "Đang tải...";
    public static String menuLabel = "Menu";
    /**
     * SelectionDialog's title; mapLabel below names its world-map row and closeLabel its right
     * key.
     */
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
    /**
     * Order must match SettingsMenu.flagOf: entry i shows flags[flagOf[i]], so the second name, at
     * i=1, reads flags[2], the flag SoundPlayer checks.
     */
    public static String[] settingNames = { "Nhạc", "Âm thanh", "Rung", "Hình nền" };
    /**
     * Index 0 is shown when the flag is 0, so a stored 0 means on, as in SoundPlayer, which plays
     * only when flags[2] is 0.
     */
    public static String[] onOffLabels = { "Bật", "Tắt" };
    public static String goldUnit = " vàng";
    public static String gemUnit = " ngọc";
    public static String[] townModes = { "Xây nhà", "Trang trí" };
    public static String placedText = "Đã đặt công trình.";
    public static String cancelledText = "Đã hủy đặt.";
    public static String[] orderLabels = { "Tấn công", "Phòng thủ", "Đầu hàng" };
    public static String[] orderPrompts = { "Tấn công?", "Phòng thủ?", "Đầu hàng?" };
    public static String[] sceneOrders = { "Di chuyển", "Thu hoạch" };
    public static String queueLabel = "Xếp hàng";
    public static String itemsLabel = "Vật phẩm";
    public static String toolsLabel = "Trang bị";
    public static String mapLabel = "Bản đồ";
    public static String listLabel = "Danh sách";
    public static String closeLabel = "Đóng";
    public static String[] optionLabels = { "Xác nhận", "Lưu", "Bỏ qua" };

    static {
        MultiME.classLoaded("Strings");
    }
}
