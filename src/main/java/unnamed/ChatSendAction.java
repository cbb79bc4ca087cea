package unnamed;

public class ChatSendAction {
}
