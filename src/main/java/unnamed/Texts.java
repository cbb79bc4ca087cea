/*
 * Holds the dialog, shop, trade and friend texts as public static strings that screens read when
 * they build labels and messages. TradeScreen, for example, puts tradeTitle before the partner's
 * name and acceptLabel on its left soft key. Because the fields are not final, any of them can be
 * replaced at run time.
 */
package unnamed;

/**
 * Labels and messages of the dialogs, the shop and the world. Shared labels live in Strings.
 */
public final class Texts extends Strings {

    /**
     * Copied from Strings.backLabel when the class initialises, so a later change to backLabel
     * does not reach this field.
     */
    public static String back = backLabel;
    public static String confirm = "Mua";
    public static String sendLabel = "Gửi";
    public static String caughtText = "Bạn đã bị bắt!";
    /**
     * The four questions pair by position with buyLabels: buy, buy with gold, order and sell.
     */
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
    public static String tradeTitle = "Giao dịch: ";
    public static String acceptLabel = "Đồng ý";
    public static String declineLabel = "Từ chối";
    public static String friendRequestText = " muốn kết bạn.";
    public static String addFriendLabel = "Kết bạn";
    public static String removeFriendLabel = "Hủy kết bạn";
    public static String tradeInviteLabel = "Mời giao dịch";
    public static String recordLabel = "Hồ sơ";
    public static String findLabel = "Tìm theo tên";
    public static String reorderLabel = "Sắp xếp";
    public static String giveLabel = "Tặng ";
    public static String moveLabel = "Chuyển";
    public static String releaseLabel = "Thả";
    public static String doneLabel = "Xong";
    public static String namePrompt = "Tên người chơi";
    /**
     * Java forbids a simple-name forward reference in a static initialiser, so inputPrompt must
     * stay declared above this line. The same holds for inventoryLabel in sectionNames.
     */
    public static String[] cardOptions = { "Xếp bài", "Vẽ lại", "Dàn lại", inputPrompt };
    /**
     * Indexed by a 0 or 1 state: entry 0 reads off, entry 1 reads on.
     */
    public static String[] flagLabels = { "Cờ: tắt", "Cờ: bật" };
    public static String countLabel = "Số lượng: ";
    public static String hideLabel = "Ẩn";
    public static String inventoryLabel = "Túi đồ";
    public static String emptyLabel = "trống";
    public static String[] sectionNames = { "Mũ, áo", "Quần, giày, kính", "Phụ kiện", inventoryLabel };
    public static String refreshLabel = "Làm mới";
    public static String removeLabel = "Bỏ";
    public static String[] buyLabels = { "Mua", "Mua bằng vàng", "Đặt hàng", "Bán" };
}
