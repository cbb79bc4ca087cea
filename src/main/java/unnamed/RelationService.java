package unnamed;

public class RelationService {
}
