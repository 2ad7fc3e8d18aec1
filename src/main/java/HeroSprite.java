/*
 * Animates and draws the hero from the girl's sprite sheet, with the same state machine as
 * GirlSprite but moving left. paint picks a pose for the state code and shifts x by stepX or
 * reverseStep and y by moveStep. It writes heroY and heroReady into the GameCanvas and then calls
 * update, which clears velocity and keeps x at 0 or more. Jumps in states 2 to 4 rise and fall for
 * the same number of frames and end in rest state 1 with heroMovedLast set to true.
 * GirlSprite.loadImage must run before this loadImage, and this loadImage before any HeroSprite is
 * built.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HeroSprite extends Sprite {
    //load up the image for this sprite.
    public static Image image;
    // initialize the levelA flag, set to 1
    public static int levelA = 1;
    //initialize the levelB flag, set to 1
    public static int levelB = 1;
    //initialize the levelC flag, set to 1
    public static int levelC = 1;
    //initialize the levelD flag, set to 1
    public static int levelD = 1;
    //initialize the levelE flag, set to 1
    public static int levelE = 1;
    /**
     * Net count of moveStep camera shifts made while the hero is above the screen top; it is
     * static and separate from GirlSprite.pushCount.
     */
    public static int pushCount = 0;
    private GameCanvas game;
    /**
     * Starts at -2 so jumps in states 2 and 3 move left; bounce flips it at the left edge, and
     * states 0 and 1 set it back.
     */
    public int stepX;
    /**
     * Vertical pixels per frame for rising, falling and camera shifts; the state 5 fall uses twice
     * this.
     */
    public int moveStep;
    /**
     * Sideways step of the tallest jump (state 4), one pixel left per frame until bounce flips it.
     */
    public int reverseStep;

    /**
     * Starts idle in state 0 with zero initial velocity, stepping 2 pixels left, 4 up or down, and
     * 1 left for the tallest jump.
     */
    public HeroSprite(int x, int y, int bX, int bY, int type, boolean active, int rangeX, int rangeY, GameCanvas game) {
        super(image, x, y, bX, bY, type, active, 0, 0, rangeX, rangeY);
        this.game = game;
        this.state = 0;
        stepX = -2;
        moveStep = 4;
        reverseStep = -1;
    }

    /**
     * Takes the girl's loaded sheet instead of reading a file. If GirlSprite.image is still null,
     * image stays null and a later call tries again. Returns 1 in every case.
     */
    public static int loadImage() {
        try {
            if (image == null) {
                // the hero frames are part of the girl's sprite sheet
                image = GirlSprite.image;
            }
        } catch (Exception e) {
            System.out.println("Error in Hero LoadImage : " + e.toString());
        }
        return 1;
    }

    // called from the game
    public boolean paint(Graphics g) {
        boolean result = true;
        try {
            switch (this.state) {
                case 0:
                    // Idle cycle: frames 0 to 8 show the region at (84,4), and frames 9 to 17 the
                    // region at (113,2). At 18 the second pose is redrawn and frame restarts at 1
                    // after the increment.
                    switch (this.frame) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8: {
                            drawClip(x, y + 3 + 2, 28, 28, 84, 4, image, g);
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
                            drawClip(x, y + 3 + 2, 27, 30, 113, 2, image, g);
                        }
                        break;
                        default:
                            drawClip(x, y + 3 + 2, 27, 30, 113, 2, image, g);
                            frame = 0;
                    }
                    frame++;
                    // Resetting the steps means a direction flipped by bounce during a jump does
                    // not carry over once the hero is idle.
                    stepX = -2;
                    reverseStep = -1;
                    break;
                case 1://resting position
                    // The rest pose is placed 18 pixels above platformY, regardless of the hero's
                    // own y.
                    drawClip(x, (this.game.platformY - 25 + 4 + 3), 16, 25, 45, 7, this.image, g);
                    stepX = -2;
                    reverseStep = -1;
                    frame = 1;
                    break;
                case 2://jump forward
                    // Short jump from frame 1: 14 rising frames of 4 pixels (56 up), frames 15 to
                    // 18 sideways only, then frames 19 to 32 falling 4 each, landing back at the
                    // starting height.
                    switch (frame) {
                        case 16:
                            game.heroReady = false;
                            x += stepX;
                            drawClip(x, y, 13, 30, 16, 0, this.image, g);
                            frame++;
                            break;
                        case 17:
                            game.heroReady = false;
                            x += stepX;
                            bounce();
                            drawClip(x, y, 16, 33, 29, 0, this.image, g);
                            frame++;
                            break;
                        case 18:
                            game.heroReady = false;
                            x += stepX;
                            bounce();
                            drawClip(x, y, 16, 33, 29, 0, this.image, g);
                            frame++;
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
                            game.heroReady = false;
                            y = y - moveStep;
                            x += stepX;
                            bounce();
                            game.heroY = y;
                            drawClip(x, y, 13, 30, 16, 0, this.image, g);
                            frame++;
                        }
                        break;
                        case 15: {
                            game.heroReady = false;
                            x += stepX;
                            bounce();
                            drawClip(x, y, 13, 30, 16, 0, this.image, g);
                            frame++;
                        }
                        break;

                        default:
                            x += stepX;
                            bounce();
                            y = y + moveStep;
                            game.heroY = y;
                            drawClip(x, y, 16, 33, 29, 0, this.image, g);
                            // At frame 32 the hero rests, heroMovedLast becomes true and heroReady
                            // is set; frame goes to 0, then to 1 after the increment.
                            if (frame == 32) {
                                this.state = 1;
                                this.frame = 0;
                                this.game.heroMovedLast = true;
                                this.game.heroReady = true;
                            }
                            frame++;
                    }
                    break;
                case 3://longer jump
                    // Longer jump: 21 frames up (84 pixels), frames 22 to 25 level, then frames 26
                    // to 46 down (84 pixels), ending at frame 46.
                    switch (frame) {
                        case 22:
                            game.heroReady = false;
                            x += stepX;
                            bounce();
                            drawClip(x, y, 13, 30, 16, 0, this.image, g);
                            frame++;
                            break;
                        case 23:
                            game.heroReady = false;
                            x += stepX;
                            bounce();
                            drawClip(x, y, 13, 30, 16, 0, this.image, g);
                            frame++;
                            break;
                        case 24:
                            game.heroReady = false;
                            x += stepX;
                            bounce();
                            drawClip(x, y, 16, 33, 29, 0, this.image, g);
                            frame++;
                            break;
                        case 25:
                            game.heroReady = false;
                            x += stepX;
                            bounce();
                            drawClip(x, y, 16, 33, 29, 0, this.image, g);
                            frame++;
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
                            game.heroReady = false;
                            y -= moveStep;
                            x += stepX;
                            bounce();
                            game.heroY = y;
                            drawClip(x, y, 13, 30, 16, 0, this.image, g);
                            frame++;
                        }
                        break;
                        default:
                            x += stepX;
                            y += moveStep;
                            bounce();
                            game.heroY = y;
                            drawClip(x, y, 16, 33, 29, 0, this.image, g);
                            if (frame == 46) {
                                this.state = 1;
                                this.frame = 0;
                                this.game.heroMovedLast = true;
                                this.game.heroReady = true;
                            }
                            frame++;
                    }
                    break;

                case 4:
                    // Tallest jump: 36 frames up and 36 frames down by moveStep (144 pixels each
                    // way), moving sideways by reverseStep and ending at frame 72.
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
                            game.heroReady = false;
                            x += reverseStep;
                            y = y - moveStep;
                            bounce();
                            game.heroY = y;
                            drawClip(x, y, 13, 30, 16, 0, this.image, g);
                            frame++;
                        }
                        break;
                        default:
                            x += reverseStep;
                            y = y + moveStep;
                            game.heroY = y;
                            bounce();
                            drawClip(x, y, 16, 33, 29, 0, this.image, g);
                            if (frame == 72) {
                                this.state = 1;
                                this.frame = 0;
                                this.game.heroMovedLast = true;
                                this.game.heroReady = true;
                            }
                            frame++;
                    }
                    // scroll the view while the hero is above the top of the screen, and back again
                    if (y <= 0 && frame <= 36) {
                        // Each checked frame up to 36 with y at or above the top moves the camera
                        // up by moveStep and pushes the platform and game.sprites[0] down by the
                        // same amount, counting the shift.
                        game.setCameraOffset(game.cameraX, game.cameraY - (moveStep));
                        game.platformY += moveStep;
                        game.sprites[0].y += moveStep;
                        pushCount++;
                    }
                    if (frame >= 37 && pushCount > 0) {
                        // From frame 37 the counted shifts are undone one per frame until
                        // pushCount reaches 0.
                        game.setCameraOffset(game.cameraX, game.cameraY + (moveStep));
                        game.platformY = game.platformY - moveStep;
                        game.sprites[0].y -= moveStep;
                        pushCount--;
                    }
                    break;
                case 5:// fall
                    // Drops 2 * moveStep = 8 pixels a frame while heroY is no lower than platformY
                    // - boundY - 2.
                    if (game.heroY <= game.platformY - boundY - 2) {
                        game.heroReady = false;
                        y = y + 2 * moveStep;
                        game.heroY = y;
                        drawClip(x, y, 14, 26, 142, 6, this.image, g);
                    } else {

                        // When the fall ends, the flag for the current level (1 to 5) becomes 2.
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
                        this.state = 1;
                        // Frame is set straight to 1 because this state has no increment after it.
                        this.frame = 1;
                        this.game.heroMovedLast = true;
                        this.game.heroReady = true;
                    }
                    // Leftover camera shifts are undone one moveStep per frame while heroY is not
                    // above the screen top.
                    if (game.heroY >= 0 && pushCount > 0) {
                        game.setCameraOffset(game.cameraX, game.cameraY + (moveStep));
                        game.platformY = game.platformY - moveStep;
                        game.sprites[0].y -= moveStep;
                        pushCount--;
                    }
                    break;

            }
        } catch (Exception e) {
            // Errors here are not reported; paint just returns false.
            result = false;
        }
        // Runs even after an error, so velocity is cleared and x clamped on each paint call.
        update();
        return result;
    }

    /**
     * Uses the same clip-and-offset drawing as the girl: only the width x height region at (imgX,
     * imgY) of src appears at (x, y), and the clip then returns to the full screen. Errors are
     * dropped silently.
     */
    public void drawClip(int x, int y, int width, int height, int imgX, int imgY, Image src, Graphics g) {
        try {
            g.setClip(x, y, width, height);
            g.drawImage(src, x - imgX, y - imgY, Graphics.LEFT
                    | Graphics.TOP);
            g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        } catch (Exception e) {
        }

    }

    /**
     * Runs the inherited update and clears any velocity so that only paint's steps move the hero.
     * A negative x is clamped to 0. Returns false only when an exception is thrown.
     */
    public boolean update() {
        boolean result = false;
        try {
            super.update();
            if (velocityX != 0 || velocityY != 0) {
                this.setVelocity(0, 0);
            }
            if (x < 0) {
                x = 0;
            }
            result = true;
        } catch (Exception e) {

        }
        return result;

    }

    /**
     * Flips stepX and reverseStep when x reaches 0 or less, turning a leftward jump to the right;
     * for example, -2 becomes 2.
     */
    public boolean bounce() {
        boolean result = false;
        try {
            if (x <= 0) {
                stepX = stepX * -1;
                reverseStep = reverseStep * -1;
            }
            result = true;
        } catch (Exception e) {

        }
        return result;

    }

}
