package unnamed;

public class RecordCache {
}
