package unnamed;

public class RoomHandler {
}
