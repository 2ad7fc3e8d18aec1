/*
 * Animates and moves the boy sprite one step per call to draw, using the action and frame fields
 * inherited from Sprite to pick a sprite-sheet cell and a position change. The actions are
 * running, standing on the board, three jump arcs and a fall back onto the board. The jump arcs
 * and the fall end in the standing action and set isHeroGirl and boyHasJumped on the shared
 * canvas, which hands control to the girl. The high jump also scrolls the canvas view and keeps
 * count in the static jumpCounter so the scroll can be undone step by step. loadCharacterImages
 * must run before the constructor, because the constructor hands boyImage to Sprite, and every
 * draw ends with update().
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Here we define a boy class that is extension of the Sprite class.
// The boy supports a number of states, such as: running, standing and jumping.
public class Boy extends Sprite
{
    // Boy image graphics
    public static Image boyImage;
    
    // Counters for objects
    public static int beeCollisionCounter = 1;
    /**
     * All five per-level counters start at 1; a landing in action 5 raises the counter for the
     * current gameLevel (1 bee, 2 bat, 3 birds, 4 cactus, 5 snake) to 2.
     */
    public static int batCollisionCounter = 1;
    public static int birdsCollisionCounter = 1;
    public static int cactusCollisionCounter = 1;
    public static int snakeCollisionCounter = 1;
    public boolean herodie;
    /**
     * Static, so it is shared by every Boy: it counts the view-scroll steps taken during a high
     * jump that still have to be undone.
     */
    public static int jumpCounter = 0;
    /**
     * Per-frame steps in pixels: changeX moves the short and medium jumps sideways, changeXJump4
     * moves the high jump sideways, and changeY is the vertical rise or fall.
     */
    public int changeX, changeY,changeXJump4;
    
    /**
     * Shared game state that draw reads and writes: board position, current boy y, hero switch
     * flags, view position and the sprite array.
     */
    private GameCanvas canvas;
    
    public Boy(int startX, int startY, int imageWidth,  
            int imageHeight, int imageIndex, boolean isAutoRepeat,  
            int boundryWidth, int boundryHeight, GameCanvas canvas)
    {
        // Sprite receives whatever boyImage holds at this moment, so it is null unless
        // loadCharacterImages has already run.
        super(boyImage, startX, startY, imageWidth, imageHeight,  
                imageIndex, isAutoRepeat, 0, 0,  
                boundryWidth, boundryHeight);
        
        this.canvas = canvas;
        // Action 0 is the running animation; the horizontal steps below are replaced by -3 and -2
        // on the first running frame.
        action = 0;
        changeX = -6;
        changeY= 11;
        changeXJump4 = -3;
    }
    
    /**
     * Reuses the girl's sheet, so Girl.girlImage must be loaded first or boyImage stays null; it
     * returns 1 in every case.
     */
    public static int loadCharacterImages()
    {
        try
        {
            // The boy frames live on the same sheet as the girl's
            boyImage = Girl.girlImage;
            
        }catch(Exception e){}
        
        return 1;
    }
    
    /**
     * Only this reference is dropped before gc is requested; the sheet stays reachable while
     * Girl.girlImage still refers to it.
     */
    public static int unloadImages()
    {
        try
        {
            boyImage = null;
            System.gc();
        }
        catch (Exception e){}
        
        return 1;
    }
    
    // It draws the boy according to his state of action
    public boolean draw(Graphics g)
    {
        
        // Becomes false only if drawing throws; update() still runs after the catch either way.
        boolean isOk = true;
        
        // Draw the boy according to the current action.
        try
        {
            switch(action)
            {
                
                // Code for default sequence (running)
                case 0:
                    // After the first pass the running cycle covers frames 1 to 18: frames 1-8
                    // show the 40x43 cell taken from sheet point (160,3), and frames 9-17 and 18
                    // show the 40x40 cell from (119,6), each drawn a few pixels below yPosition.
                    switch(frame)
                    {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            this.clipImage(xPosition,yPosition + 4 + 6,
                                    40,43,160,3,boyImage,g);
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
                            
                            this.clipImage(xPosition,yPosition + 6 + 6,
                                    40,40,119,6,boyImage,g);
                            break;
                            
                        // Frame 18 or higher draws the second cell and resets frame to 0, and the
                        // increment below turns it into 1, so frame 0 is seen only on the first
                        // pass.
                        default:
                            this.clipImage(xPosition,yPosition + 6 + 6,
                                    40,40,119,6,boyImage,g);
                            frame = 0;
                            break;
                    }
                    
                    // increases the frame count
                    frame++;
                    // These run on every running frame, so any sign flip made by boundaryCheck is
                    // cleared the next time the boy runs.
                    changeX = -3;  // slows down moving left
                    changeXJump4 = -2;  // slows down moving left
                    break;
                    
                    // Standing on the board
                case 1:
                    
                    // The standing cell is placed from canvas.boardyPos, at boardyPos - 25, not
                    // from yPosition, so the boy is drawn on the board wherever the fall or jump
                    // left yPosition.
                    this.clipImage(xPosition,canvas.boardyPos - 33 +  
                            4 + 4, 23 ,36,64,10,boyImage,g);
                    
                    changeXJump4 = -1;
                    changeX = -3;  // slows down moving left
                    changeXJump4 = -2;  // slows down moving left
                    // Holding frame at 1 lets a jump started from standing begin at its first
                    // rising frame.
                    frame = 1;
                    break;
                    
                    // Short jump
                case 2:
                    // Short jump: frames 1-14 rise 11 px each (154 px), frames 15-18 hover and
                    // still move sideways, and frames 19-32 fall 11 px each (154 px), so the boy
                    // ends at his starting height.
                    switch(frame)
                    {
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
                            
                            canvas.boyHasJumped = false;
                            // yPosition grows downward on the canvas, so subtracting changeY moves
                            // the boy up; currentBoyYPos is then set so the canvas can read the
                            // boy's height.
                            yPosition = yPosition - changeY;
                            xPosition = xPosition + changeX;
                            boundaryCheck();
                            canvas.currentBoyYPos = yPosition;
                            this.clipImage(xPosition,yPosition,18,42,23,0,boyImage,g);
                            frame++;
                            break;
                            
                        // Hover frames change only x; frames 17 and 18 switch from the 18x42
                        // rising cell to the 23x46 cell that is also used for the fall.
                        case 15:
                            canvas.boyHasJumped = false;
                            xPosition = xPosition + changeX;
                            boundaryCheck();
                            this.clipImage(xPosition,yPosition,18,42,23,0,boyImage,g);
                            frame++;
                            break;
                            
                        case 16:
                            canvas.boyHasJumped = false;
                            xPosition = xPosition + changeX;
                            this.clipImage(xPosition,yPosition,18,42,23,0,boyImage,g);
                            frame++;
                            break;
                            
                        case 17:
                            canvas.boyHasJumped = false;
                            xPosition = xPosition + changeX;
                            boundaryCheck();
                            this.clipImage(xPosition,yPosition,23,46,41,0,boyImage,g);
                            frame++;
                            break;
                            
                        case 18:
                            canvas.boyHasJumped = false;
                            xPosition = xPosition + changeX;
                            boundaryCheck();
                            this.clipImage(xPosition,yPosition,23,46,41,0,boyImage,g);
                            frame++;
                            break;
                            
                        // Frame 0, or any frame that is not listed, also lands here and falls, so
                        // a jump entered with frame 0 starts by falling.
                        default:
                            xPosition = xPosition + changeX;
                            boundaryCheck();
                            yPosition = yPosition + changeY;
                            canvas.currentBoyYPos = yPosition;
                            this.clipImage(xPosition,yPosition,23,46,41,0,boyImage,g);
                            
                            // The check comes after this frame's fall, so the last fall is at
                            // frame 32; resetting frame to 0 is followed by the increment, which
                            // leaves frame at 1.
                            if(frame == 32)
                            {
                                // Jump finished: stand on the board and hand
                                // control back to the girl
                                action = 1;
                                frame = 0;
                                canvas.isHeroGirl = true; // switch to the girl
                                canvas.boyHasJumped = true;
                            }
                            frame++;
                            break;
                    }
                    break;
                    
                    // Medium jump
                case 3:
                    // Medium jump: frames 1-21 rise 21 x 11 = 231 px, frames 22-25 hover, and
                    // frames 26-46 fall 21 x 11 = 231 px back to the start height.
                    switch(frame)
                    {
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
                            canvas.boyHasJumped = false;
                            yPosition = yPosition - changeY;
                            xPosition = xPosition + changeX;
                            boundaryCheck();
                            canvas.currentBoyYPos = yPosition;
                            this.clipImage(xPosition,yPosition,18,42,23,0,boyImage,g);
                            
                            frame++;
                            break;
                            
                        case 22:
                            canvas.boyHasJumped = false;
                            xPosition = xPosition + changeX;
                            boundaryCheck();
                            this.clipImage(xPosition,yPosition,18,42,23,0,boyImage,g);
                            frame++;
                            break;
                            
                        case 23:
                            canvas.boyHasJumped = false;
                            xPosition = xPosition + changeX;
                            boundaryCheck();
                            this.clipImage(xPosition,yPosition,18,42,23,0,boyImage,g);
                            frame++;
                            break;
                            
                        case 24:
                            canvas.boyHasJumped = false;
                            xPosition = xPosition + changeX;
                            boundaryCheck();
                            this.clipImage(xPosition,yPosition,23,46,41,0,boyImage,g);
                            frame++;
                            break;
                            
                        case 25:
                            canvas.boyHasJumped = false;
                            xPosition = xPosition + changeX;
                            boundaryCheck();
                            this.clipImage(xPosition,yPosition,23,46,41,0,boyImage,g);
                            frame++;
                            break;
                            
                        default:
                            xPosition = xPosition + changeX;
                            yPosition = yPosition + changeY;
                            boundaryCheck();
                            canvas.currentBoyYPos = yPosition;
                            this.clipImage(xPosition,yPosition,23,46,41,0,boyImage,g);
                            
                            // Frame 46 is the 21st falling frame, which matches the 21 rising
                            // frames.
                            if(frame == 46)
                            {
                                // Jump finished: stand on the board and hand
                                // control back to the girl
                                action = 1;
                                frame = 0;
                                canvas.isHeroGirl = true; // switch to the girl
                                canvas.boyHasJumped = true;
                            }
                            frame++;
                            break;
                    }
                    break;
                    // High jump, scrolls the screen when leaving the top
                case 4:
                    // High jump: frames 1-36 rise 36 x 11 = 396 px and frames 37-72 fall the same
                    // 396 px, moving sideways by changeXJump4 instead of changeX.
                    switch(frame)
                    {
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
                            canvas.boyHasJumped = false;
                            xPosition = xPosition + changeXJump4;
                            yPosition = yPosition - changeY;
                            boundaryCheck();
                            canvas.currentBoyYPos = yPosition;
                            this.clipImage(xPosition,yPosition,18,42,23,0,boyImage,g);
                            frame++;
                            break;
                            
                        default:
                            xPosition = xPosition + changeXJump4;
                            yPosition = yPosition + changeY;
                            canvas.currentBoyYPos = yPosition;
                            boundaryCheck();
                            this.clipImage(xPosition,yPosition,23,46,41,0,boyImage,g);
                            
                            // Frame 72 is the 36th falling frame, so the fall mirrors the rise
                            // exactly.
                            if(frame == 72)
                            {
                                // Jump finished: stand on the board and hand
                                // control back to the girl
                                action = 1;
                                frame = 0;
                                canvas.isHeroGirl = true; // switch to the girl
                                canvas.boyHasJumped = true;
                            }
                            frame++;
                            break;
                    }
                    // Scroll the view up while the boy is above the top edge
                    if(yPosition <= 0 && frame <= 36)
                    {
                        // These checks run after frame has been incremented. On each rising frame
                        // that leaves the boy at or above the top edge, the view, canvas.boardyPos
                        // and the first sprite's y are all moved by changeY together, and the step
                        // is counted.
                        canvas.settingScreenPosition(canvas.viewX, canvas.viewY - changeY);
                        
                        canvas.boardyPos += changeY;  // Camera movement updates
                        
                        // Move the first sprite along with the view
                        canvas.spriteArray [ 0 ].yPosition += changeY;
                        jumpCounter++; // counts the needed change back
                    }
                    // Once frame reaches 37, each call reverses one counted step in the opposite
                    // direction until jumpCounter is back at 0.
                    if(frame >= 37 && jumpCounter > 0) // falling back down: undo the scrolling
                    {
                        canvas.settingScreenPosition(canvas.viewX, canvas.viewY + changeY);
                        
                        canvas.boardyPos -= changeY;  // Camera movement updates
                        
                        // Move the first sprite along with the view
                        canvas.spriteArray [ 0 ].yPosition -= changeY;
                        jumpCounter--;
                    }
                    break;
                    
                    // Falling back onto the board
                case 5:
                    // Falls 2 x changeY = 22 px per frame until the boy is below the board by his
                    // height plus 2. For example, with boardyPos 200 and height 40 he keeps
                    // falling while currentBoyYPos is at most 158.
                    if(canvas.currentBoyYPos <= canvas.boardyPos - height - 2)
                    {
                        canvas.boyHasJumped = false;
                        yPosition = yPosition + (2 * changeY);
                        canvas.currentBoyYPos = yPosition;
                        this.clipImage(xPosition,yPosition,20,37,201,9,boyImage,g);
                    }
                    else
                    {
                        // Only one of these can match, and a gameLevel outside 1-5 changes no
                        // counter.
                        if ( GameCanvas.gameLevel == 1 )
                            beeCollisionCounter = 2;
                        if ( GameCanvas.gameLevel == 2 )
                            batCollisionCounter = 2;
                        if ( GameCanvas.gameLevel == 3 )
                            birdsCollisionCounter = 2;
                        if ( GameCanvas.gameLevel == 4 )
                            cactusCollisionCounter = 2;
                        if ( GameCanvas.gameLevel == 5 )
                            snakeCollisionCounter = 2;
                        
                        // Landing switches to standing with frame 1, as the jump endings do, and
                        // passes control to the girl.
                        action = 1;
                        frame = 1;
                        canvas.isHeroGirl = true; // switch to the girl
                        canvas.boyHasJumped = true;
                    }
                    
                    // Code to restore the view from a scrolled jump
                    if(canvas.currentBoyYPos >= 0 && jumpCounter > 0)
                    {
                        // Runs on falling and landing frames alike, undoing one counted scroll
                        // step per call while the boy is at or below the top edge, the same way
                        // the high-jump fall does.
                        canvas.settingScreenPosition(canvas.viewX, canvas.viewY + changeY);
                        
                        canvas.boardyPos -= changeY;  // Camera movement updates
                        
                        // Move the first sprite along with the view
                        canvas.spriteArray [ 0 ].yPosition -= changeY;
                        jumpCounter--;
                    }
                    
                    break;
                    
                default:
                    break;
            }
        }
        catch(Exception ex)
        {
            // Any exception in the switch is logged and reported through the return value rather
            // than passed to the caller.
            canvas.debugPrint ( "Error in Hero Draw  : " + ex.toString(),true );
            isOk = false;
        }
        
        // Runs after every draw, including a failed one, so the velocity reset and the left-edge
        // clamp are always applied.
        update();
        return isOk;
    }
    // ************************************************************************
    // Draws one cell of the sprite sheet at the given display position
    public void clipImage(int displayXPosition, int displayYPosition, int cellWidth  
            , int cellHeight, int xClip, int yClip, Image imageName,  
            Graphics g)
    {
        // The whole sheet is drawn shifted left by xClip and up by yClip, so only the cellWidth x
        // cellHeight region at sheet point (xClip, yClip) falls inside the clip rectangle.
        try
        {
            g.setClip(displayXPosition ,displayYPosition ,cellWidth,cellHeight);
            g.drawImage(imageName,displayXPosition - xClip, displayYPosition - yClip  
                    , Graphics.LEFT | Graphics.TOP);
            // Restoring the full-canvas clip keeps later drawing on the same Graphics from being
            // cut to this cell.
            g.setClip(0, 0 ,GameCanvas.canvasWidth,GameCanvas.canvasHeight);
        }
        catch(Exception e)
        {
            canvas.debugPrint  ( "Error in Hero clipImage::" + e.toString(),true );
        }
    }
    
    /**
     * Returns true unless the Sprite update or the clamp throws, in which case the exception is
     * swallowed and false is returned.
     */
    public boolean update()
    {
        boolean isOk = false;
        try
        {
            super.update();
            // Any velocity left after the Sprite update is set to zero, so draw's direct edits to
            // the position are the only way the boy moves.
            if( xVelocity != 0 || yVelocity != 0 )
            {
                setVelocity(0,0);
            }
            // x is clamped to 0 here, after boundaryCheck has already flipped the step direction
            // during draw.
            if(xPosition < 0)
            {
                
                xPosition = 0;
                
            }
            isOk = true;
        } catch (Exception e) { }
        return isOk;
    }
    
    // Reverses the horizontal movement when the left edge is reached
    public boolean boundaryCheck()
    {
        // Only flips signs and does not move the boy. For example, at x = 2 with changeX = -3, the
        // jump moves him to -1, the check turns changeX into 3, the next frame puts him at 2, and
        // update() clamps the -1 to 0 in between.
        boolean isOk = false;
        try
        {
            if(xPosition <= 0)
            {
                
                // Both horizontal steps flip together, so all three jump kinds turn around at the
                // left edge.
                changeX = changeX * -1;
                changeXJump4 = changeXJump4 * -1;
            }
            
            isOk = true;
        }
        catch (Exception e) { }
        return isOk;
    }
}
