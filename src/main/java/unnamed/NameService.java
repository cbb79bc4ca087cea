package unnamed;

public class NameService {
}
