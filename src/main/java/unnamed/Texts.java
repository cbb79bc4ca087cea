package unnamed;

/**
 * Labels and messages of the dialogs, the shop and the world. Shared labels live in Strings.
 */
public final class Texts extends Strings {

    public static String back = backLabel;
    public static String confirm = "Mua";
    public static String sendLabel = "Gửi";
    public static String caughtText = "Bạn đã bị bắt!";
    public static String[] confirmTexts = { "Mua vật phẩm này?", "Mua bằng vàng?", "Đặt hàng?", "Bán vật phẩm này?" };
    public static String descriptionLabel = "Mô tả: ";
    public static String descriptionSuffix = ".";
    public static String gameStartText = "Trận đấu bắt đầu!";
    public static String imageArchive = "fx";
    public static String inputPrompt = "Nhập";
    public static String itemNameLabel = "Tên: ";
    public static String[] itemNames = { "Mũ", "Áo", "Quần", "Giày", "Kính", "Cánh" };
    public static String messagePrefix = "Thông báo: ";
    public static String noItemsMessage = "Không còn vật phẩm: ";
    public static String ownerLabel = "Chủ: ";
    public static String relationText = "Đã kết bạn với ";
    public static String removeConfirm = "Bỏ vật phẩm này?";
    public static String shopTitle = "Cửa hàng";
    public static String[] statLabels = { "Chỉ số: " };
    public static String typeTenPrefix = "[Mũ] ";
    public static String typeTwentyPrefix = "[Áo] ";
}
