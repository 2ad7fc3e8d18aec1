/*
 * Draws and moves the figure one frame per call: draw picks a pose from the shared girlImage sheet
 * by action and frame, moves her during jumps and falls, then calls update. Action 0 loops an idle
 * animation and 1 shows her on the board. Actions 2, 3 and 4 are jumps of rising heights that land
 * back in action 1, and 5 lowers her onto the board. Jump and fall steps write her y and the
 * girlHasJumped and isHeroGirl flags into the canvas, and jump 4 also scrolls the canvas view.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Girl extends Sprite {

    /**
     * Shared sprite sheet that every pose and board piece is cut from by clipImage, so
     * loadCharacterImages must run before any Girl is built or drawn.
     */
    public static Image girlImage;
    private GameCanvas canvas;
    /**
     * Per-frame pixel steps: changeX is the sideways step for jumps 2 and 3, changeXJump4 for jump
     * 4, and changeY is the vertical step, doubled in the action 5 fall; boundaryCheck negates
     * both sideways steps.
     */
    public int changeX, changeY, changeXJump4;
    public int frameDelay = 0;   //initialise frame delay counter to zero    
    /**
     * Static, so shared by all instances and starting at 1; action 5 sets the one matching
     * canvas.gameLevel 1 to 5 to 2 when the fall ends.
     */
    public static int beeCollisionCounter = 1;
    public static int batCollisionCounter = 1;
    public static int birdsCollisionCounter = 1;
    public static int cactusCollisionCounter = 1;
    public static int snakeCollisionCounter = 1;
    /**
     * Scroll steps the view moved up during jump 4 and has not yet undone; the jump 4 descent and
     * the action 5 fall each undo one step per frame while it is positive.
     */
    public static int jumpCounter = 0;
    public boolean herodie;

    public Girl(int xPosition, int yPosition, int width, int height, int direction,
            boolean hidden, int wBounds, int hBounds, GameCanvas canvas) {
        // girlImage is read here at construction, so it must already be loaded; the sprite starts
        // with velocity 0,0.
        super(girlImage, xPosition, yPosition, width, height, direction, hidden, 0, 0, wBounds, hBounds);
        this.canvas = canvas;
        action = 0;
        // These starting steps last only until the first draw in action 0 or 1, which sets changeX
        // to 3 and changeXJump4 to 2.
        changeX = 6;
        changeY = 11;
        changeXJump4 = 3;
    }

    public static int loadCharacterImages() {
        try {
            // On a load failure the exception is swallowed, girlImage keeps its previous value and
            // 1 is still returned.
            girlImage = Image.createImage("/girlImage.png");
        } catch (Exception e) {
        }
        return 1;
    }

    public static int unloadImages() {
        try {
            girlImage = null;
            // Dropping the static reference only lets the image be collected once no Sprite's
            // image array still holds it; System.gc is a request.
            System.gc();
        } catch (Exception e) {
        }
        return 1;

    }

    public boolean draw(Graphics graphics) {
        boolean returnValue = true;

        try {
            // Actions above 0 paint this board piece first so the figure is drawn over it; action
            // 0 draws its own board pieces.
            if (this.action > 0) {
                //for Board
                clipImage(canvas.boardxPos + 22,
                        canvas.boardyPos + 6,
                        13, 12, 5 + 57, 5 + 125, Girl.girlImage, graphics);

            }
            switch (action) {

                case 0:

                    // Idle cycle: each pose lasts nine draws; frame 18 reaches default, draws pose
                    // 1 and sets frame to 0, which the increment below turns into 1.
                    switch (frame) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            //stand 1
                            //for Board
                            clipImage(canvas.boardxPos + 20,
                                    GameCanvas.canvasHeight - 17,
                                    21, 14,
                                    5 + 56, 125 + 3, Girl.girlImage, graphics);
                            clipImage(canvas.boardxPos, canvas.boardyPos, 60, 10, 0, 96, //sourceX,SourceY
                                    Girl.girlImage, graphics);
                            //for Girl                             
                            clipImage(this.xPosition - 10, this.yPosition + 4 + 6,
                                    34, 42, 111, 53, Girl.girlImage, graphics);
                            break;


                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                            //stand 2
                            //for Board
                            clipImage(canvas.boardxPos + 20,
                                    GameCanvas.canvasHeight - 17,
                                    21, 14,
                                    5 + 56, 125 + 3, Girl.girlImage, graphics);
                            clipImage(canvas.boardxPos, canvas.boardyPos, 60, 10, 61, 96, //sourceX,SourceY
                                    Girl.girlImage, graphics);
                            //for Girl     
                            clipImage(this.xPosition - 10, this.yPosition + 4,
                                    32, 46, 146, 49, Girl.girlImage, graphics);
                            break;

                        default:
                            //stand 1
                            //for Board
                            clipImage(canvas.boardxPos + 20,
                                    GameCanvas.canvasHeight - 17,
                                    21, 14,
                                    5 + 56, 125 + 3, Girl.girlImage, graphics);
                            clipImage(canvas.boardxPos, canvas.boardyPos, 60, 10, 0, 96, //sourceX,SourceY
                                    Girl.girlImage, graphics);
                            //for Girl                             
                            clipImage(this.xPosition - 10, this.yPosition + 4 + 6,
                                    34, 42, 111, 53, Girl.girlImage, graphics);
                            frame = 0;
                            break;
                    }

                    frame++;

                    // Resets both sideways steps to positive values, undoing any sign flip
                    // boundaryCheck made during an earlier jump.
                    changeX = 3;
                    changeXJump4 = 2;



                    break;

                case 1:

                    // Placed from boardyPos, not yPosition, so she sits on the board even though
                    // her y is not changed here.
                    clipImage(this.xPosition, this.canvas.boardyPos - 33 + 4 + 6,
                            25, 33,
                            61, 62, Girl.girlImage, graphics);

                    changeX = 3;
                    changeXJump4 = 2;


                    // Every jump switch begins at case 1 because frame 0 falls into the descending
                    // default, so holding frame at 1 makes a jump started from here begin by
                    // rising.
                    frame = 1;


                    break;


                case 2:


                    // Jump 2: frames 1 to 14 rise 11 px each (154 px), 15 to 18 move only
                    // sideways, and 19 to 32 fall the same 154 px, so she lands at her starting
                    // height.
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
                            this.canvas.girlHasJumped = false;
                            this.xPosition += this.changeX;
                            boundaryCheck();
                            this.yPosition -= this.changeY;
                            this.canvas.currentGirlYPos = this.yPosition;

                            clipImage(this.xPosition, this.yPosition, 16, 48, 24, 47, Girl.girlImage, graphics);
                            frame++;

                            break;

                        case 15:
                            this.canvas.girlHasJumped = false;
                            this.xPosition += changeX;
                            boundaryCheck();
                            clipImage(this.xPosition, this.yPosition, 16, 48, 24, 47, Girl.girlImage, graphics);
                            frame++;
                            break;

                        case 16:
                            this.canvas.girlHasJumped = false;
                            this.xPosition += changeX;
                            boundaryCheck();
                            clipImage(this.xPosition, this.yPosition, 16, 48, 24, 47, Girl.girlImage, graphics);
                            frame++;
                            break;
                        case 17:
                            this.canvas.girlHasJumped = false;
                            this.xPosition += changeX;
                            boundaryCheck();
                            clipImage(this.xPosition, this.yPosition, 21, 47, 40, 47, Girl.girlImage, graphics);
                            frame++;
                            break;
                        case 18:
                            this.canvas.girlHasJumped = false;
                            this.xPosition += changeX;
                            boundaryCheck();
                            clipImage(this.xPosition, this.yPosition, 21, 47, 40, 47, Girl.girlImage, graphics);
                            frame++;
                            break;

                        default:

                            this.xPosition += changeX;
                            boundaryCheck();
                            this.yPosition += changeY;
                            this.canvas.currentGirlYPos = this.yPosition;

                            clipImage(this.xPosition, this.yPosition, 21, 47, 40, 47, Girl.girlImage, graphics);
                            // Landing hands back to action 1; frame becomes 0 and the increment
                            // below makes it 1, ready for the next jump.
                            if (frame == 32) {
                                action = 1;
                                frame = 0;
                                canvas.isHeroGirl = false;
                                canvas.girlHasJumped = true;
                            }
                            frame++;

                            break;

                    }

                    break;

                case 3:

                    // Jump 3: 21 rising frames (231 px), sideways-only frames 22 to 25, then 21
                    // falling frames 26 to 46 back to the starting height.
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
                            this.canvas.girlHasJumped = false;
                            this.xPosition += this.changeX;
                            boundaryCheck();
                            this.yPosition -= this.changeY;
                            this.canvas.currentGirlYPos = this.yPosition;

                            clipImage(this.xPosition, this.yPosition, 16, 48, 24, 47, Girl.girlImage, graphics);
                            frame++;

                            break;
                        case 22:
                            this.xPosition += changeX;
                            boundaryCheck();
                            clipImage(this.xPosition, this.yPosition, 16, 48, 24, 47, Girl.girlImage, graphics);
                            frame++;

                            break;
                        case 23:
                            this.xPosition += changeX;
                            boundaryCheck();
                            clipImage(this.xPosition, this.yPosition, 21, 47, 40, 47, Girl.girlImage, graphics);
                            frame++;
                            break;
                        case 24:
                            this.xPosition += changeX;
                            boundaryCheck();
                            clipImage(this.xPosition, this.yPosition, 21, 47, 40, 47, Girl.girlImage, graphics);
                            frame++;
                            break;
                        case 25:
                            this.xPosition += changeX;
                            boundaryCheck();
                            clipImage(this.xPosition, this.yPosition, 21, 47, 40, 47, Girl.girlImage, graphics);
                            frame++;
                            break;



                        default:

                            this.xPosition += changeX;
                            boundaryCheck();
                            this.yPosition += changeY;
                            this.canvas.currentGirlYPos = this.yPosition;

                            clipImage(this.xPosition, this.yPosition, 21, 47, 40, 47, Girl.girlImage, graphics);
                            if (frame == 46) {
                                action = 1;
                                frame = 0;
                                canvas.isHeroGirl = false;
                                canvas.girlHasJumped = true;
                            }
                            frame++;

                            break;

                    }

                    break;

                case 4:

                    // Jump 4: 36 rising frames (396 px) and falling frames 37 to 72, each moving
                    // changeXJump4 sideways (2 after action 0 or 1) instead of changeX (3).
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
                        case 36:
                            this.canvas.girlHasJumped = false;
                            this.xPosition += this.changeXJump4;
                            boundaryCheck();
                            this.yPosition -= this.changeY;
                            this.canvas.currentGirlYPos = this.yPosition;

                            clipImage(this.xPosition, this.yPosition, 16, 48, 24, 47, Girl.girlImage, graphics);
                            frame++;

                            break;

                        default:
                            this.xPosition += this.changeXJump4;
                            this.yPosition += this.changeY;
                            this.canvas.currentGirlYPos = this.yPosition;

                            // boundaryCheck reads only xPosition, so running it after the vertical
                            // step gives the same result as in the other jumps.
                            boundaryCheck();

                            clipImage(this.xPosition, this.yPosition, 21, 47, 40, 47, Girl.girlImage, graphics);


                            if (frame == 72) {
                                action = 1;
                                frame = 0;
                                canvas.isHeroGirl = false;
                                canvas.girlHasJumped = true;
                            }
                            frame++;

                            break;

                    }

                    // scroll the view up while the girl rises above the top edge
                    if (this.yPosition <= 0 && frame <= 36) {

                        // frame already holds the next number here: after ascent frame 35 the test
                        // sees 36 and may scroll, after frame 36 it sees 37 and the block below
                        // runs instead. The view moves up by changeY, the board and spriteArray[1]
                        // shift down by the same amount, and jumpCounter counts the step.
                        this.canvas.settingScreenPosition(this.canvas.viewX, this.canvas.viewY - this.changeY);

                        //for Board


                        this.canvas.boardyPos += this.changeY; //resetting

                        this.canvas.spriteArray[1].yPosition += this.changeY;


                        jumpCounter++;
                    }
                    // scroll back down during the descent
                    if (frame >= 37) {
                        // Undoes one recorded scroll per frame until jumpCounter is 0; after
                        // landing frame is 1, so this branch no longer runs.
                        if (jumpCounter > 0) {
                            this.canvas.settingScreenPosition(this.canvas.viewX, this.canvas.viewY + this.changeY);

                            //for Board


                            this.canvas.boardyPos -= this.changeY; //resetting

                            this.canvas.spriteArray[1].yPosition -= this.changeY;


                            jumpCounter--;
                        }
                    }

                    break;


                case 5:

                    // She keeps falling while her y is at or above the board top minus her height
                    // minus 2. Example: boardyPos 200 and height 40 give 158, so y 150 falls
                    // another 22 px.
                    if (this.canvas.currentGirlYPos <= (this.canvas.boardyPos - this.height - 2)) {
                        this.yPosition += (2 * this.changeY);
                        this.canvas.currentGirlYPos = this.yPosition;
                        clipImage(this.xPosition, this.yPosition, 21, 40, 180, 55, Girl.girlImage, graphics);
                        canvas.girlHasJumped = false;

                    } else {
                        //level validation
                        if (canvas.gameLevel == 1) {
                            beeCollisionCounter = 2;
                        }
                        if (canvas.gameLevel == 2) {
                            batCollisionCounter = 2;
                        }
                        if (canvas.gameLevel == 3) {
                            birdsCollisionCounter = 2;
                        }
                        if (canvas.gameLevel == 4) {
                            cactusCollisionCounter = 2;
                        }
                        if (canvas.gameLevel == 5) {
                            snakeCollisionCounter = 2;
                        }

                        // Same hand-off as a jump landing; action 1 keeps frame at 1 for the next
                        // jump.
                        frame = 1; //reset
                        action = 1;
                        canvas.isHeroGirl = false;
                        canvas.girlHasJumped = true;
                    }
                    // Scroll left from jump 4 is unwound one step per frame, while falling or
                    // after landing, as long as her y is not negative.
                    if ((this.canvas.currentGirlYPos >= 0) && (jumpCounter > 0)) {
                        this.canvas.settingScreenPosition(this.canvas.viewX, this.canvas.viewY + this.changeY);
                        //for Board
                        this.canvas.boardyPos -= this.changeY; //resetting
                        this.canvas.spriteArray[1].yPosition -= this.changeY;
                        jumpCounter--;
                    }
                    break;

            } //switch(action) ends.

        } catch (Exception ex) {
            // Any exception here is logged and makes draw return false; update still runs below.
            canvas.debugPrint("Error in Hero Draw  : " + ex.toString(), true);
            returnValue = false;
        }
        // Runs after every draw, so velocity moves and the left-edge clamp happen once per frame.
        this.update();
        return returnValue;
    }

    public void clipImage(int destx, int desty, int destwidth, int destheight, int sourcex, int sourcey, Image sourceImage, Graphics dest) {
        try {
            dest.setClip(destx, desty, destwidth, destheight);
            // Draws the whole sheet shifted so source point (sourcex, sourcey) lands on (destx,
            // desty), cut to the clip. Example: destx 50 and sourcex 111 place the sheet at x -61.
            dest.drawImage(sourceImage, destx - sourcex, desty - sourcey, Graphics.TOP | Graphics.LEFT);
            // Restores the full-canvas clip so later drawing is not cut to this rectangle.
            dest.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
        } catch (Exception ex) {
            canvas.debugPrint("Error in Hero clipImage::" + ex.toString(), true);
        }

    }

    public boolean update() {
        boolean returnValue = false;
        try {
            super.update();
            // Clearing velocity after each move means any velocity set elsewhere applies for one
            // update only.
            if (this.xVelocity != 0 || this.yVelocity != 0) {
                setVelocity(0, 0);
            }
            // -17 lies above the -20 threshold, so the clamp does not trigger again on the next
            // frame.
            if (xPosition <= -20) {
                xPosition = -17;
            }
            returnValue = true;
        } catch (Exception ex) {
        }
        return returnValue;
    }

    public boolean boundaryCheck() {
        boolean returnValue = false;
        try {
            // Only the right edge is tested, with the constructor width rather than the drawn pose
            // width; the steps stay flipped until action 0 or 1 resets them.
            if ((this.xPosition + width) >= GameCanvas.canvasWidth) {
                changeX = changeX * -1;
                changeXJump4 = changeXJump4 * -1;
            }
            returnValue = true;
        } catch (Exception ex) {
        }
        return returnValue;
    }
}
