import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Runs the MIDlet once per test JVM in MicroEmulator's headless host, and gives keys and commands
 * through the host, so that they run on its event thread between paints.
 */
class Host {

    static RiskyLove midlet;
    /** How long the logo and the splash were seen, in ms. */
    static long logoMillis, splashMillis;

    static synchronized RiskyLove start() throws Exception {
        if (midlet == null) {
            long begin = System.currentTimeMillis();
            org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system",
                "--resizableDevice", "240", "320", "RiskyLove"});
            waitFor("the splash", 30, () -> GameCanvas.page == GameCanvas.STATE_SPLASH);
            long splash = System.currentTimeMillis();
            waitForPage(GameCanvas.STATE_MAINMENU, 30);
            logoMillis = splash - begin;
            splashMillis = System.currentTimeMillis() - splash;
            midlet = (RiskyLove) MIDletBridge.getCurrentMIDlet();
        }
        return midlet;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses and releases a key, then waits a frame for the game to show it. */
    static void key(int keyCode) throws InterruptedException {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        Thread.sleep(120);
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void waitFor(String what, int seconds, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    static void waitForPage(byte page, int seconds) throws Exception {
        waitFor("page " + page, seconds, () -> GameCanvas.page == page);
    }

    /** Moves the menu selection down to an entry with the joystick. */
    static void moveTo(int menuRow) throws Exception {
        for (int i = 0; GameCanvas.selRectPos != menuRow; i++) {
            if (i > 14) {
                throw new AssertionError("menu row " + menuRow + " not reached");
            }
            key(-2);
        }
    }

    /** Chooses a main menu entry with the joystick and the left soft key. */
    static void choose(int menuRow) throws Exception {
        moveTo(menuRow);
        key(-6);
    }

    /**
     * Plays with the keys until the condition holds: starts the jumps with Up once the players
     * stand on the board, and moves the board under the jumping player, or with away set, as far
     * from them as it goes.
     */
    static void steer(GameCanvas c, boolean away, int seconds, Condition until) throws Exception {
        int held = 0;
        long end = System.currentTimeMillis() + seconds * 1000L;
        try {
            while (!until.holds()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("play did not get there in " + seconds + " s");
                }
                Sprite jumper = c.spriteArray[c.isHeroGirl ? 0 : 1];
                int target = jumper.xPosition - (c.isHeroGirl ? 3 : 35);
                if (away) {
                    target = jumper.xPosition > 100 ? -40 : 240;
                }
                int want = target > c.boardxPos + 5 ? -4 : target < c.boardxPos - 5 ? -3 : 0;
                if (c.spriteArray[0].action == 0 && c.spriteArray[1].action == 0
                        && c.spriteArray[0].yPosition == c.boardyPos - c.spriteArray[0].height) {
                    key(-1);
                    held = 0;
                }
                if (want != held) {
                    if (held != 0) {
                        display().keyReleased(held);
                    }
                    if (want != 0) {
                        display().keyPressed(want);
                    }
                    held = want;
                }
                Thread.sleep(20);
            }
        } finally {
            if (held != 0) {
                display().keyReleased(held);
            }
        }
    }

    static Object field(Class<?> type, Object target, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** Paints the canvas into an image and returns the colour of one pixel. */
    static int paintedPixel(GameCanvas c, int x, int y) {
        Image image = Image.createImage(240, 320);
        c.paint(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }
}
