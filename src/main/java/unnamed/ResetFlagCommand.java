package unnamed;

public class ResetFlagCommand {
}
