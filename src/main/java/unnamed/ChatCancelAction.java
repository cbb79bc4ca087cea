package unnamed;

public class ChatCancelAction {
}
