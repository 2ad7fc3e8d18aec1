/**
 * Holds the game's title string and the eight main menu labels.
 */
class MenuText {
    public static String title = "love";

    static final String[] menuItems = {"CONTINUE", "NEW GAME", "LOAD GAME", "HIGH SCORE", "SETTINGS", "HELP",
            "ABOUT US", "EXIT"};
}
