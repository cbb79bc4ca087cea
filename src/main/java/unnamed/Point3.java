package unnamed;

public class Point3 {
}
