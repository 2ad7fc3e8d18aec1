/*
 * Checks single game rules directly on the canvas of the one running game: high score order, level
 * map loading, sprite overlap, jump cycling, scrolling during a fall, landing failures and text
 * splitting. Every test works on state that the other tests and JobsTest share, such as the static
 * level, the score, sprite actions, flags and the board and view positions. Each test resets what
 * it changed before it ends.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the jobs rest on, called on the running game's canvas while it shows the main menu.
 * Runs before JobsTest (surefire runs the classes in alphabetical order).
 */
public class GameRulesTest {

    /**
     * Set once in startGame and used by every test.
     */
    static GameCanvas c;

    @BeforeClass
    public static void startGame() throws Exception {
        // Host.start launches the MIDlet only on its first call, so this reuses the game JobsTest
        // also drives.
        c = Host.start().canvas;
    }

    @Test
    public void highScoresAreOrderedByLevelThenScore() throws Exception {
        // The record store is opened before every set and get below.
        c.openRS();
        c.resetHS();
        // Each triple is name, level and score. Ordering is by level first, so Bob at level 3
        // leads, then level 2 by score: 900 above 500. Cy at level 1 falls outside the three
        // checked rows.
        String[] entries = {"Ann", "2", "500", "Bob", "3", "100", "  ", "2", "900", "Cy", "1", "5000"};
        for (int i = 0; i < entries.length; i += 3) {
            GameCanvas.gameLevel = Byte.parseByte(entries[i + 1]);
            c.points = Integer.parseInt(entries[i + 2]);
            c.openRS();
            assertTrue(c.setHSRecord(entries[i]));
        }
        c.openRS();
        assertEquals("Bob*3:100", GameCanvas.getHSRecord(1));
        // The blank name is stored as Player.
        assertEquals("Player*2:900", GameCanvas.getHSRecord(2));
        assertEquals("Ann*2:500", GameCanvas.getHSRecord(3));
        // checkHighScore compares the score alone: 50 beats none of 100, 900 and 500, 200 beats one.
        c.points = 50;
        assertFalse(c.checkHighScore());
        c.points = 200;
        assertTrue(c.checkHighScore());
        // Clears the table and puts points and level back for the later tests.
        c.resetHS();
        c.points = 0;
        GameCanvas.gameLevel = 1;
    }

    @Test
    public void readLevelDataTakesItsOwnSectionWholly() {
        // Level 3 is 24 rows by 12 columns. Reading Level 1 afterwards must replace the whole map,
        // so its heart tile shows at [12][7].
        c.readLevelData("Level 3", "/levelData.udi");
        assertEquals(24, c.rows);
        assertEquals(12, c.columns);
        assertEquals('X', c.levelTileMap[12][8]);
        assertEquals('0', c.levelTileMap[23][11]);
        c.readLevelData("Level 1", "/levelData.udi");
        assertEquals('H', c.levelTileMap[12][7]);
    }

    @Test
    public void spritesIntersectWithHalfOpenEdges() {
        // Arguments are x, y, width, height of each sprite. A box at (9,9) shares the corner pixel
        // and intersects, while x = 10 or y = 10 only touches the far edge and does not.
        assertTrue(c.intersectsOfSprites(0, 0, 10, 10, 9, 9, 5, 5));
        assertTrue(c.intersectsOfSprites(0, 0, 10, 10, 2, 2, 3, 3));
        assertFalse(c.intersectsOfSprites(0, 0, 10, 10, 10, 0, 5, 5));
        assertFalse(c.intersectsOfSprites(0, 0, 10, 10, 0, 10, 5, 5));
    }

    @Test
    public void jumpsCycleAndAnEnemyHitMakesAFall() throws Exception {
        // Set by reflection, as JobsTest also reads it that way.
        Host.setField(GameCanvas.class, c, "fallCollisionFlag", true);
        GameCanvas.keyLock = 0;
        GameCanvas.gameLevel = 1;
        c.randJumpGirl = 1;
        int[] actions = new int[5];
        for (int i = 0; i < actions.length; i++) {
            c.SetJumpValues((byte) 2, (byte) 1);
            actions[i] = c.spriteArray[0].action;
        }
        // With randJumpGirl at 1, repeated calls step the action 2, 3, 4, 1 and back to 2.
        assertArrayEquals(new int[]{2, 3, 4, 1, 2}, actions);
        c.BeeCollisionGirl = true;
        c.SetJumpValues((byte) 2, (byte) 1);
        // An enemy hit turns the jump into the fall action 5, and with beeCollisionCounter at 2
        // into action 3.
        assertEquals(5, c.spriteArray[0].action);
        Girl.beeCollisionCounter = 2;
        c.SetJumpValues((byte) 2, (byte) 1);
        assertEquals(3, c.spriteArray[0].action);
        c.BeeCollisionGirl = false;
        Girl.beeCollisionCounter = 1;
        Host.setField(GameCanvas.class, c, "fallCollisionFlag", false);
        c.spriteArray[0].action = 0;
        c.randJumpGirl = 1;
    }

    @Test
    public void aFallUndoesAnOwedScrollStepAsFarAsTheBoard() {
        // An enemy hit in a high jump that scrolled the view makes a fall with steps still owed.
        Graphics g = Image.createImage(240, 320).getGraphics();
        // Saved so the view and board can be put back after the falls.
        int view = c.viewY;
        int board = c.boardyPos;
        Girl.jumpCounter = 1;
        Boy.jumpCounter = 1;
        for (int i = 0; i < 2; i++) {
            c.spriteArray[i].action = 5;
            c.spriteArray[i].setPosition(100, 0);
            c.currentGirlYPos = 0;
            c.currentBoyYPos = 0;
            c.spriteArray[i].draw(g);
            // Each fall draw with a step owed moves the view by 11 and the board back by 11,
            // adding up: 11 after the girl, 22 after the boy.
            assertEquals(view + 11 * (i + 1), c.viewY);
            assertEquals(board - 11 * (i + 1), c.boardyPos);
            c.spriteArray[i].action = 0;
        }
        // The view is restored through settingScreenPosition rather than by writing viewY.
        c.settingScreenPosition(c.viewX, view);
        c.boardyPos = board;
    }

    @Test
    public void aLandingBesideTheBoardIsAFailure() {
        c.boardxPos = 90;
        c.boardyPos = 300;
        c.spriteArray[0].action = 1;
        c.spriteArray[1].action = 1;
        c.spriteArray[0].setPosition(90, 254);
        c.spriteArray[1].setPosition(125, 254);
        // Both players over the board, from x 90 to 125, is no failure. Moving the girl to 200 at
        // the same height fails and sets girlFailed.
        assertFalse(c.gameOver(null));
        c.spriteArray[0].setPosition(200, 254);
        assertTrue(c.gameOver(null));
        assertTrue(c.girlFailed);
        // Still in the air above the board, no failure yet.
        c.girlFailed = false;
        c.spriteArray[0].setPosition(200, 200);
        assertFalse(c.gameOver(null));
        c.spriteArray[0].action = 0;
        c.spriteArray[1].action = 0;
    }

    @Test
    public void textIsSplitAtStarsAndAtTheScreenEdge() {
        // A star ends a line and is dropped, keeping the space before it.
        String[] lines = GameCanvas.createTextArr("ab *cd ef *", 0, 0);
        assertEquals("ab ", lines[0]);
        assertEquals("cd ef ", lines[1]);
        // Three ten-letter words fit on one line, and the fourth wraps to the next.
        lines = GameCanvas.createTextArr("aaaaaaaaaa bbbbbbbbbb cccccccccc dddddddddd ", 0, 0);
        assertEquals("aaaaaaaaaa bbbbbbbbbb cccccccccc ", lines[0]);
        assertEquals("dddddddddd ", lines[1]);
    }
}
