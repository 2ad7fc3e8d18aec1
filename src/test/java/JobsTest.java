import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * One test a job of ../shared/jobs.md (its number in brackets), run in order on the one running
 * game, each starting where the one before left it; exit comes last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {

    static RiskyLove m;
    static GameCanvas c;

    @BeforeClass
    public static void startGame() throws Exception {
        m = Host.start();
        c = m.canvas;
    }

    static boolean standing() throws Exception {
        return (Boolean) Host.field(GameCanvas.class, c, "fallCollisionFlag")
                && c.spriteArray[0].action == 0;
    }

    static String record(int id) {
        c.openRS();
        return GameCanvas.getHSRecord(id);
    }

    /**
     * Waits for the name box, checks it is prefilled with Player, types a name over it and gives
     * its command, which stores the score and shows the high score screen.
     */
    static TextBox enterName(String name) throws Exception {
        Host.waitFor("the name box", 5, () -> Host.display().getCurrent() instanceof TextBox);
        TextBox box = (TextBox) Host.display().getCurrent();
        assertEquals("Player", box.getString());
        box.setString(name);
        Host.display().commandAction((Command) Host.field(GameCanvas.class, c, "back"), box);
        Host.waitForPage(GameCanvas.STATE_HIGHSCORE, 5);
        return box;
    }

    /** (1) The logo and the splash about 3 s each, then the main menu with NEW GAME selected. */
    @Test
    public void step01Start() {
        assertTrue(Host.logoMillis >= 2900);
        assertTrue(Host.splashMillis >= 2900);
        assertEquals(GameCanvas.STATE_MAINMENU, GameCanvas.page);
        assertEquals(1, GameCanvas.selRectPos);
        assertSame(c, Host.display().getCurrent());
    }

    /** (2) Down and Up (and 8 and 2) move over the seven entries and wrap round. */
    @Test
    public void step02Menu() throws Exception {
        int[] keys = {-2, -2, -2, -2, -2, -2, -2, -1, '2', '8', -2};
        int[] rows = {2, 3, 4, 5, 6, 7, 1, 7, 6, 7, 1};
        for (int i = 0; i < keys.length; i++) {
            Host.key(keys[i]);
            int row = rows[i];
            Host.waitFor("row " + row, 5, () -> GameCanvas.selRectPos == row);
        }
    }

    /** (3) NEW GAME opens the story, Down/Up turn pages 1 to 4, the right soft key starts level 1. */
    @Test
    public void step03NewGame() throws Exception {
        Host.key(-6);
        Host.waitForPage(GameCanvas.STATE_STORYLINE, 5);
        assertEquals(1, c.storyPage);
        int[] keys = {-2, -2, -2, -2, -1};
        int[] pages = {2, 3, 4, 4, 3};
        for (int i = 0; i < keys.length; i++) {
            Host.key(keys[i]);
            int page = pages[i];
            Host.waitFor("story page " + page, 5, () -> c.storyPage == page);
        }
        Host.key(-7);
        Host.waitForPage(GameCanvas.STATE_INGAME, 10);
        assertEquals(1, GameCanvas.gameLevel);
        assertEquals('H', c.levelTileMap[12][7]);
    }

    /**
     * (4) The players fall onto the board, which Left moves with them; Up starts the jumps, the
     * two taking turns while the other rides the board; items score, and from 800 level points
     * the heart shows and taking it completes the level.
     */
    @Test
    public void step04Play() throws Exception {
        Host.waitFor("the players on the board", 10, JobsTest::standing);
        int start = c.boardxPos;
        Host.display().keyPressed(-3);
        Host.waitFor("the board moving", 5, () -> c.boardxPos <= start - 20);
        Host.key(-3);
        assertEquals(c.boardxPos, c.spriteArray[0].xPosition);
        Host.key(-1);
        Host.waitFor("the girl's jump", 5, () -> c.spriteArray[0].action == 2);
        assertEquals(1, c.spriteArray[1].action);
        Host.steer(c, false, 60, () -> c.points >= 100);
        Host.steer(c, false, 30, () -> c.spriteArray[1].action == 2);
        Thread.sleep(200);
        assertEquals(1, c.spriteArray[0].action);
        assertEquals(c.boardxPos, c.spriteArray[0].xPosition);
        // Only the heart is left on the map, and two items taken at 700 bring the level past 800.
        for (char[] row : c.levelTileMap) {
            for (int col = 0; col < row.length; col++) {
                row[col] = row[col] == 'H' ? 'H' : '0';
            }
        }
        Thread.sleep(200);
        int points = c.points;
        c.pointsLevel = 900;
        Host.waitFor("the heart", 5, () -> c.HeartCollision);
        Host.steer(c, false, 120, () -> GameCanvas.page != GameCanvas.STATE_INGAME);
        assertEquals(GameCanvas.STATE_LEVELCOMPLETE, GameCanvas.page);
        assertEquals('.', c.levelTileMap[12][7]);
        assertEquals(points + 500, c.points);
    }

    /** (7) The left soft key on level complete saves the next level, the points and lives, once. */
    @Test
    public void step05Save() throws Exception {
        String saved = "2*" + c.points + ":" + c.lifeCounter;
        Host.key(-6);
        Host.waitFor("the save", 5, () -> saved.equals(record(4)));
        c.points += 100;
        Host.key(-6);
        assertEquals(saved, record(4));
        c.points -= 100;
    }

    /** (8) The right soft key on level complete starts level 2 with its own map. */
    @Test
    public void step06NextLevel() throws Exception {
        Host.key(-7);
        Host.waitForPage(GameCanvas.STATE_INGAME, 10);
        assertEquals(2, GameCanvas.gameLevel);
        assertEquals('T', c.levelTileMap[16][8]);
    }

    /** (6) Pause by the right soft key or by hiding the game; CONTINUE keeps the score. */
    @Test
    public void step07PauseAndContinue() throws Exception {
        Host.waitFor("the players on the board", 10, JobsTest::standing);
        int points = c.points;
        Host.key(-7);
        Host.waitForPage(GameCanvas.STATE_CONTINUE, 5);
        assertEquals(0, GameCanvas.selRectPos);
        Host.key(-6);
        Host.waitForPage(GameCanvas.STATE_INGAME, 10);
        assertEquals(points, c.points);
        Host.display().setCurrent(new Form("Other screen"));
        Host.waitForPage(GameCanvas.STATE_CONTINUE, 5);
        Host.display().setCurrent(c);
        // The pause menu draws over its background image (menuBg.png is #602040).
        assertEquals(0x602040, Host.paintedPixel(c, 1, 1));
        Host.key('5');
        Host.waitForPage(GameCanvas.STATE_INGAME, 10);
        assertEquals(points, c.points);
    }

    /** (5) A landing beside the board costs a life, the players drop in again; the last ends it. */
    @Test
    public void step08Losing() throws Exception {
        int lives = c.lifeCounter;
        Host.steer(c, true, 60, () -> c.lifeCounter < lives);
        assertEquals(lives - 1, c.lifeCounter);
        assertTrue(c.spriteArray[0].yPosition < c.boardyPos - c.spriteArray[0].height);
        c.lifeCounter = 0;
        Host.steer(c, true, 60, () -> GameCanvas.page == GameCanvas.STATE_GAMEOVER);
    }

    /** (10) After game over a score that beats a stored one asks for a name, then stores it. */
    @Test
    public void step09HighScoreEntry() throws Exception {
        Host.key(-7);
        TextBox box = enterName("Ann");
        assertEquals("Enter Name", box.getTitle());
        assertEquals(6, box.getMaxSize());
        Host.waitFor("the game again", 5, () -> Host.display().getCurrent() == c);
        assertEquals("Ann*2:" + c.points, GameCanvas.getHSRecord(1));
    }

    /** (11) The high score screen lists the scores; the left soft key clears them. */
    @Test
    public void step10HighScoreScreen() throws Exception {
        Host.waitFor("the listed score", 5,
                () -> (Integer) Host.field(GameCanvas.class, null, "scoreInt") == c.points);
        Host.key(-6);
        Host.waitFor("the cleared list", 5, () -> "Player*0:0".equals(record(1)));
        assertEquals("Player*0:0", record(3));
        Host.key(-7);
        Host.waitForPage(GameCanvas.STATE_MAINMENU, 5);
        Host.choose(3);
        Host.waitForPage(GameCanvas.STATE_HIGHSCORE, 5);
        Host.key(-7);
        Host.waitForPage(GameCanvas.STATE_MAINMENU, 5);
    }

    /** (12) LOAD GAME without a save says so; with one it starts the saved level. */
    @Test
    public void step11LoadGame() throws Exception {
        c.saveGame(1, 1000, 3);
        Host.choose(2);
        Host.waitForPage(GameCanvas.STATE_NOTLOAD, 5);
        Host.key(-7);
        Host.waitForPage(GameCanvas.STATE_MAINMENU, 5);
        c.saveGame(3, 1234, 2);
        Host.choose(2);
        Host.waitForPage(GameCanvas.STATE_INGAME, 10);
        assertEquals(3, GameCanvas.gameLevel);
        assertEquals(1234, c.points);
        assertEquals(2, c.lifeCounter);
        assertEquals('X', c.levelTileMap[12][8]);
    }

    /** (9) After level 5 the right soft key returns to the menu, or asks for a beating score. */
    @Test
    public void step12Win() throws Exception {
        for (int points : new int[]{0, 4200}) {
            Host.waitFor("the players on the board", 10, JobsTest::standing);
            GameCanvas.gameLevel = 5;
            c.points = points;
            // The first time as if two items were taken at 900, passing 1000.
            c.pointsLevel = points == 0 ? 1100 : 1000;
            Host.waitForPage(GameCanvas.STATE_LEVELCOMPLETE, 5);
            Host.key(-7);
            if (points == 0) {
                Host.waitForPage(GameCanvas.STATE_MAINMENU, 5);
                assertEquals(1, GameCanvas.selRectPos);
                Host.key(-6);
                Host.waitForPage(GameCanvas.STATE_STORYLINE, 5);
                Host.key(-7);
                Host.waitForPage(GameCanvas.STATE_INGAME, 10);
            }
        }
        enterName(" ");
        assertEquals("Player*5:4200", GameCanvas.getHSRecord(1));
        Host.key(-7);
        Host.waitForPage(GameCanvas.STATE_MAINMENU, 5);
    }

    /** (13) SETTINGS: Up and Down toggle the sound; the right soft key goes back. */
    @Test
    public void step13Settings() throws Exception {
        boolean sound = GameCanvas.sound;
        Host.choose(4);
        Host.waitForPage(GameCanvas.STATE_SETTINGS, 5);
        Host.key(-2);
        Host.waitFor("sound toggled", 5, () -> GameCanvas.sound != sound);
        Host.key(-1);
        Host.waitFor("sound toggled back", 5, () -> GameCanvas.sound == sound);
        Host.key(-7);
        Host.waitForPage(GameCanvas.STATE_MAINMENU, 5);
    }

    /** (14) HELP, chosen with fire; the right soft key goes back. */
    @Test
    public void step14Help() throws Exception {
        Host.moveTo(5);
        Host.key(c.fireKey);
        Host.waitForPage(GameCanvas.STATE_HELP, 5);
        Host.key(-7);
        Host.waitForPage(GameCanvas.STATE_MAINMENU, 5);
    }

    /** (15) ABOUT US, chosen with 5; the right soft key goes back. */
    @Test
    public void step15About() throws Exception {
        Host.key(-2);
        assertEquals(6, GameCanvas.selRectPos);
        Host.key('5');
        Host.waitForPage(GameCanvas.STATE_ABOUT, 5);
        Host.key(-7);
        Host.waitForPage(GameCanvas.STATE_MAINMENU, 5);
    }

    /**
     * (17) The tunes get the host's players; with sound off nothing plays, and with it on each
     * tune and effect is started, or, where the players cannot open (no audio device), skipped.
     */
    @Test
    public void step16Sound() {
        boolean sound = GameCanvas.sound;
        assertTrue(c.initSound());
        assertTrue(c.mp1 != null && c.mp2 != null && c.mp3 != null && c.mp4 != null);
        GameCanvas.sound = false;
        assertFalse(c.playSound(0));
        assertTrue(c.mp1.getState() != Player.STARTED);
        GameCanvas.sound = true;
        for (int i = 0; i < 6; i++) {
            c.playSound(i);
            c.stopSound(i);
        }
        GameCanvas.sound = sound;
        assertEquals(GameCanvas.STATE_MAINMENU, GameCanvas.page);
    }

    /** (18) alertError shows an error Alert over the current screen and returns true. */
    @Test
    public void step17AlertError() throws Exception {
        assertTrue(m.alertError("boom"));
        Host.waitFor("the alert", 5, () -> Host.display().getCurrent() instanceof Alert);
        assertEquals("boom", ((Alert) Host.display().getCurrent()).getString());
        Host.display().setCurrent(c);
        Host.waitFor("the game again", 5, () -> Host.display().getCurrent() == c);
    }

    /** (19) logError appends the message, or NULL for null, to the error form. */
    @Test
    public void step18LogError() throws Exception {
        Form form = (Form) Host.field(RiskyLove.class, null, "frmMain");
        int size = form.size();
        assertTrue(m.logError("x"));
        assertTrue(m.logError(null));
        assertEquals("x", ((StringItem) form.get(size)).getText());
        assertEquals("NULL", ((StringItem) form.get(size + 1)).getText());
    }

    /** (16) EXIT ends the MIDlet, and the host puts its launcher in its place. */
    @Test
    public void step19Exit() throws Exception {
        Host.moveTo(7);
        Host.display().keyPressed(-6);
        Host.waitFor("the MIDlet's end", 10, () -> MIDletBridge.getCurrentMIDlet() != m);
    }
}
