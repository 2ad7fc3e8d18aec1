/*
 * Animates and draws the girl from a sprite sheet, one step per paint call, using a state code and
 * a frame counter inherited from Sprite. paint picks the pose for the current state and moves x
 * and y by fixed steps. It also writes the girl's height and readiness back into the GameCanvas,
 * then calls update, which clears any inherited velocity and clamps x at the left. Jumps (states 2
 * to 4) rise for a set number of frames, drift level, fall the same number of frames, and return
 * to the rest state 1 on the last frame. The static image must be loaded with loadImage before a
 * GirlSprite is built, because the constructor hands that field to the superclass.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GirlSprite extends Sprite {
    //load up the image for this sprite.
    public static Image image;
    /**
     * Sideways pixels added to x on each jump frame in states 2 and 3; bounce flips its sign at
     * the right edge, and states 0 and 1 set it back to 2.
     */
    public int stepX;
    /**
     * Vertical pixels per frame for rising and falling; it is also the per-frame camera and
     * platform shift in state 4, and half the per-frame drop in state 5.
     */
    public int stepY;
    /**
     * Sideways step used only by the tallest jump (state 4); bounce flips it together with stepX.
     */
    public int stepXAlt;
    public int ticks = 0;
    /**
     * Static per-level flags shared by every GirlSprite; when a state 5 fall ends on
     * GameCanvas.level 1 to 5, the matching flag is set to 2, and nothing here sets it back to 1.
     */
    public static int levelA = 1;
    public static int levelB = 1;
    public static int levelC = 1;
    public static int levelD = 1;
    public static int levelE = 1;
    /**
     * Net number of stepY camera shifts made while the girl is above the screen top. It is static,
     * so every instance shares it, and states 4 and 5 undo one shift per frame until it is back at
     * zero.
     */
    public static int pushCount = 0;
    private GameCanvas game;

    /**
     * Builds the sprite with zero initial velocity (the two zeros passed to super) in the idle
     * state 0, stepping 2 pixels sideways and 4 up or down.
     */
    public GirlSprite(int x, int y, int bX, int bY, int type, boolean active, int rangeX, int rangeY, GameCanvas game) {
        super(image, x, y, bX, bY, type, active, 0, 0, rangeX, rangeY);
        this.game = game;
        this.state = 0;
        stepX = 2;
        stepY = 4;
        stepXAlt = 2;
    }

    /**
     * Loads the sheet only while no image is held, so repeated calls reuse it; a load failure is
     * swallowed and leaves image null, and the method returns 1 in every case.
     */
    public static int loadImage() {
        try {
            if (image == null) {
                image = Image.createImage("/girlImage.png");
            }
        } catch (Exception ie) {
        }
        return 1;
    }

    /**
     * Drops the static sheet and requests a garbage collection; HeroSprite.image is a separate
     * field and keeps its own reference.
     */
    public static int unloadImage() {
        try {
            image = null;
            System.gc();
        } catch (Exception ie) {
        }
        return 1;
    }

    // called from the game
    public boolean paint(Graphics g) {
        // Becomes false only when drawing throws; update still runs after the switch in either
        // case.
        boolean result = true;
        try {
            // Every state except idle first draws the 11x10 region at (90,90) beside the platform;
            // the idle branches draw that same piece themselves.
            if (this.state > 0) {
                drawClip(this.game.platformX + 15, this.game.platformY + 6, 11, 10, 90, 90, this.image, g);
            }
            switch (this.state) {
                case 0:
                    // Idle cycle: frames 0 to 8 show one pose with the platform region at (0,68),
                    // and frames 9 to 17 show a second pose with the region at (43,68). At 18 the
                    // default branch redraws the first pose and sets frame to 0, which the
                    // increment below turns into 1, so the loop repeats.
                    switch (frame) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8: {

                            drawClip(this.game.platformX + 15, this.game.platformY + 6, 11, 10, 90, 90, this.image, g);
                            drawClip(this.game.platformX, this.game.platformY, 42, 9, 0, 68, this.image, g);
                            drawClip(x - 10, y + 2 + 3, 24, 30, 78, 37, this.image, g);
                        }
                        break;
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17: {


                            drawClip(this.game.platformX + 15, this.game.platformY + 6, 11, 10, 90, 90, this.image, g);
                            drawClip(this.game.platformX, this.game.platformY, 42, 9, 43, 68, this.image, g);
                            drawClip(x - 10, y + 2, 23, 33, 103, 34, this.image, g);
                        }
                        break;
                        default:

                            drawClip(this.game.platformX + 15, this.game.platformY + 6, 11, 10, 90, 90, this.image, g);
                            drawClip(this.game.platformX, this.game.platformY, 42, 9, 0, 68, this.image, g);
                            drawClip(x - 10, y + 4 + 6, 24, 30, 78, 37, this.image, g);
                            frame = 0;
                    }
                    frame++;
                    // Resetting the steps here means a direction flipped by bounce during a jump
                    // does not carry over once the sprite is idle.
                    stepX = 2;
                    stepXAlt = 2;
                    break;
                case 1://resting position
                    // The rest pose is placed from the platform rather than from y: platformY - 25
                    // + 4 + 3 puts its top 18 pixels above platformY.
                    drawClip(x, (this.game.platformY - 25 + 4 + 3), 18, 24, 43, 43, this.image, g);
                    stepX = 2;
                    // Holding frame at 1 means a jump started from rest begins at its first rising
                    // frame, unless the caller changes frame.
                    frame = 1;
                    stepXAlt = 2;
                    break;
                case 2://jump forward
                    // Short jump traced from frame 1: frames 1 to 14 rise 4 pixels each (56 up),
                    // frames 15 to 18 move only sideways, and frames 19 to 32 fall 4 each through
                    // the default branch (56 down). So y ends where it started.
                    switch (frame) {

                        case 16: {
                            this.game.girlReady = false;
                            x += stepX;
                            bounce();
                            drawClip(x, y, 11, 34, 17, 34, this.image, g);
                            frame++;
                        }
                        break;
                        case 17: {
                            this.game.girlReady = false;
                            x += stepX;
                            bounce();
                            drawClip(x, y, 15, 33, 28, 33, this.image, g);
                            frame++;
                        }
                        break;
                        case 18: {
                            this.game.girlReady = false;
                            x += stepX;
                            bounce();
                            drawClip(x, y, 15, 33, 28, 33, this.image, g);
                            frame++;
                        }
                        break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14: {
                            this.game.girlReady = false;
                            x += stepX;
                            bounce();
                            y = y - stepY;
                            this.game.girlY = y;
                            drawClip(x, y, 11, 34, 17, 34, this.image, g);
                            frame++;
                        }
                        break;
                        case 15: {
                            this.game.girlReady = false;
                            x += stepX;
                            bounce();

                            drawClip(x, y, 11, 34, 17, 34, this.image, g);
                            frame++;
                        }
                        break;
                        case 32:
                        default:
                            x += stepX;
                            bounce();
                            y += stepY;
                            this.game.girlY = y;
                            drawClip(x, y, 15, 33, 28, 33, this.image, g);
                            // On the last frame control returns to rest, heroMovedLast is cleared
                            // and girlReady is set again; frame becomes 0, and the increment below
                            // leaves it at 1.
                            if (frame == 32) {
                                this.state = 1;
                                this.frame = 0;
                                this.game.heroMovedLast = false;
                                this.game.girlReady = true;
                            }
                            frame++;

                    }
                    break;
                case 3://longer jump
                    // Longer jump: 21 rising frames of 4 pixels (84 up), level frames 22 to 25,
                    // then 21 falling frames from 26 to 46 (84 down), landing at the starting
                    // height.
                    switch (frame) {

                        case 22: {
                            x += stepX;
                            bounce();
                            drawClip(x, y, 11, 34, 17, 33, this.image, g);
                            frame++;
                        }
                        break;
                        case 23: {
                            x += stepX;
                            bounce();
                            drawClip(x, y, 15, 33, 28, 33, this.image, g);
                            frame++;
                        }
                        break;
                        case 24: {
                            x += stepX;
                            bounce();
                            drawClip(x, y, 15, 33, 28, 33, this.image, g);
                            frame++;
                        }
                        break;
                        case 25: {
                            x += stepX;
                            bounce();
                            drawClip(x, y, 15, 33, 28, 33, this.image, g);
                            frame++;
                        }
                        break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21: {
                            this.game.girlReady = false;
                            x += stepX;
                            bounce();
                            y = y - stepY;
                            this.game.girlY = y;
                            drawClip(x, y, 11, 34, 17, 33, this.image, g);
                            frame++;
                        }
                        break;
                        case 46:
                        default:
                            x += stepX;
                            bounce();
                            y += stepY;
                            this.game.girlY = y;
                            drawClip(x, y, 15, 33, 28, 33, this.image, g);
                            if (frame == 46) {
                                this.state = 1;
                                this.frame = 0;
                                this.game.heroMovedLast = false;
                                this.game.girlReady = true;
                            }
                            frame++;

                    }
                    break;

                case 4:
                    // Tallest jump: 36 frames up and 36 frames down at stepY (144 pixels each
                    // way), moving sideways by stepXAlt and ending at frame 72.
                    switch (frame) {

                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36: {

                            this.game.girlReady = false;
                            x += stepXAlt;
                            bounce();
                            y = y - stepY;
                            this.game.girlY = y;
                            drawClip(x, y, 11, 34, 17, 33, this.image, g);
                            frame++;
                        }
                        break;

                        default:
                            x += stepXAlt;
                            y = y + stepY;
                            this.game.girlY = y;
                            bounce();
                            drawClip(x, y, 15, 33, 28, 33, this.image, g);
                            if (frame == 72) {
                                this.state = 1;
                                this.frame = 0;
                                this.game.heroMovedLast = false;
                                this.game.girlReady = true;
                            }
                            frame++;
                    }
                    // scroll the view while the girl is above the top of the screen, and back again
                    if (y <= 0 && frame <= 36) {
                        // The check sees frame after its increment. While y is at or above the
                        // top, each such frame moves the camera up by stepY and pushes the
                        // platform and game.sprites[1] down by the same amount, counting each
                        // shift.
                        game.setCameraOffset(game.cameraX, game.cameraY - (stepY));
                        game.platformY += stepY;
                        game.sprites[1].y += stepY;
                        pushCount++;
                    }
                    // From frame 37 on, one counted shift is undone per frame; for example, three
                    // pushes are reversed over the next three frames, restoring camera, platform
                    // and game.sprites[1].
                    if (frame >= 37 && pushCount > 0) {
                        game.setCameraOffset(game.cameraX, game.cameraY + (stepY));
                        game.platformY = game.platformY - stepY;
                        game.sprites[1].y -= stepY;
                        pushCount--;
                    }
                    break;
                case 5:// fall
                    // Drops 2 * stepY = 8 pixels a frame while game.girlY <= platformY - boundY -
                    // 2; for example, with platformY 100 and boundY 30, the fall continues while
                    // girlY is 68 or less.
                    if (game.girlY <= game.platformY - boundY - 2) {
                        y = y + 2 * stepY;
                        game.girlY = y;
                        drawClip(x, y, 15, 28, 127, 39, this.image, g);
                        this.game.girlReady = false;
                    } else {

                        // When the fall ends, the flag for the current level (1 to 5) becomes 2;
                        // any other level number changes no flag.
                        if (GameCanvas.level == 1) {
                            levelA = 2;
                        }
                        if (GameCanvas.level == 2) {
                            levelB = 2;
                        }
                        if (GameCanvas.level == 3) {
                            levelC = 2;
                        }
                        if (GameCanvas.level == 4) {
                            levelD = 2;
                        }
                        if (GameCanvas.level == 5) {
                            levelE = 2;
                        }
                        // Frame is set straight to 1 because this state has no increment after it,
                        // unlike the jump endings.
                        this.frame = 1;
                        this.state = 1;
                        this.game.heroMovedLast = false;
                        this.game.girlReady = true;
                    }
                    // Camera shifts left over from state 4 are undone one stepY per frame,
                    // alongside the fall, while girlY is not above the screen top.
                    if (game.girlY >= 0 && pushCount > 0) {
                        game.setCameraOffset(game.cameraX, game.cameraY + (stepY));
                        game.platformY = game.platformY - stepY;
                        game.sprites[1].y -= stepY;
                        pushCount--;
                    }
                    break;

            }
        } catch (Exception e) {
            // Any runtime error while drawing is reported through the game and makes paint return
            // false.
            this.game.showError("Error in Hero Draw  : " + e.toString(), true);
            result = false;
        }
        // Runs even after an error, so each paint call clears velocity and clamps x.
        update();
        return result;
    }

    /**
     * Shows only the width x height region of src whose top-left is (imgX, imgY). The clip limits
     * drawing to the rectangle at (x, y), and the whole sheet is offset by (-imgX, -imgY) so that
     * region lands inside it. For example, imgX 78 and imgY 37 drawn at (50, 50) put the sheet's
     * origin at (-28, 13).
     */
    public void drawClip(int x, int y, int width, int height, int imgX, int imgY, Image src, Graphics g) {
        try {
            g.setClip(x, y, width, height);
            g.drawImage(src, (x - imgX), (y - imgY), Graphics.LEFT
                    | Graphics.TOP);
            // Restores a full-screen clip so later drawing is not cut to this small rectangle.
            g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        } catch (Exception ie) {
            this.game.showError("Error in Hero clipImage::" + ie.toString(), true);
        }

    }

    /**
     * Runs the inherited update, then zeroes any velocity so that only the steps applied in paint
     * move the girl. If x reaches -30 or less, it snaps back to -27. Returns false only when an
     * exception is thrown.
     */
    public boolean update() {
        boolean result = false;
        try {
            super.update();
            if (velocityX != 0 || velocityY != 0) {
                this.setVelocity(0, 0);
            }
            if (x <= -30) {
                x = -27;
            }
            result = true;
        } catch (Exception e) {
        }
        return result;

    }

    /**
     * Flips both sideways steps once the right edge x + boundX reaches the screen width; for
     * example, with boundX 15 on a 176-wide screen, the flip happens at x 161. Returns true unless
     * an exception is raised.
     */
    public boolean bounce() {
        boolean result = false;
        try {
            if ((x + boundX) >= GameCanvas.screenWidth) {
                stepX = stepX * -1;
                stepXAlt = stepXAlt * -1;
            }
            result = true;
        } catch (Exception e) {

        }
        return result;

    }
}
