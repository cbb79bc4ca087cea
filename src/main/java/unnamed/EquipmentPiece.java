package unnamed;

public class EquipmentPiece {
}
