/*
 * Base sprite holding position, size, velocity, a bounds rectangle and animation state; draw here
 * only returns true, for subclasses to override. Both full constructors fill the same fields, one
 * wrapping a single Image in a one-element array. update moves the sprite by its velocity each
 * call, zeroing the velocity first when the sprite lies wholly outside the bounds, whose origin
 * both constructors put at 0,0.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite {

    protected Image image[];
    protected int xPosition;
    protected int yPosition;
    protected int width;
    protected int height;
    /**
     * A byte, so it wraps to negative past 127; frame counters kept in it must stay below that.
     */
    public byte frame;
    public int action;
    public int direction;
    protected int xVelocity;
    protected int yVelocity;
    protected int xBounds;
    protected int yBounds;
    protected int wBounds;
    protected int hBounds;
    protected boolean hidden = false;
    public boolean hiddenFlag = false;

    public Sprite() {

    }

    public Sprite(Image image, int xPosition, int yPosition, int width, int height,
            int direction, boolean hidden,
            int xVelocity, int yVelocity,
            int wBounds, int hBounds) {

        this.image = new Image[1];
        this.image[0] = image;
        this.width = width;
        this.height = height;
        this.direction = direction;
        this.hidden = hidden;
        this.xBounds = 0;
        this.yBounds = 0;
        this.wBounds = wBounds;
        this.hBounds = hBounds;
        setVelocity(xVelocity, yVelocity);
        setPosition(xPosition, yPosition);
    }

    public Sprite(Image[] image, int xPosition, int yPosition, int width, int height,
            int direction, boolean hidden,
            int xVelocity, int yVelocity,
            int wBounds, int hBounds) {

        // Keeps the caller's array itself, so later changes to it show through this sprite.
        this.image = image;
        this.width = width;
        this.height = height;
        this.direction = direction;
        this.hidden = hidden;
        this.xBounds = 0;
        this.yBounds = 0;
        this.wBounds = wBounds;
        this.hBounds = hBounds;
        setVelocity(xVelocity, yVelocity);
        setPosition(xPosition, yPosition);
    }

    public Image[] getImage() {
        return this.image;
    }

    public void setImage(Image[] image) {
        this.image = image;
    }

    public int getXPosition() {
        return xPosition;
    }

    public int getYPosition() {
        return yPosition;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getXVelocity() {
        return xVelocity;
    }

    public int getYVelocity() {
        return yVelocity;
    }

    public void show() {
        this.hidden = false;
    }

    public void hide() {
        this.hidden = true;
    }

    public void setVelocity(int xVelocity, int yVelocity) {
        this.xVelocity = xVelocity;
        this.yVelocity = yVelocity;
    }

    public void setPosition(int xPosition, int yPosition) {
        this.xPosition = xPosition;
        this.yPosition = yPosition;
    }

    public boolean draw(Graphics dest) {
        return true;
    }

    public boolean update() {
        boolean returnValue = false;
        try {
            int nextX = this.xPosition; //current x-position of the sprite
            int nextY = this.yPosition; //current y-position of the sprite


            //out of horizontal bounds
            if ((nextX + width < xBounds) || (nextX > xBounds + wBounds)) {
                setVelocity(0, 0);



            }
            //out of vertical bound
            if ((nextY + height < yBounds) || (nextY > yBounds + hBounds)) {
                setVelocity(0, 0);
            }
            // After a zeroed velocity this adds nothing, so a sprite outside the bounds stays put.
            setPosition(this.xPosition + xVelocity, this.yPosition + yVelocity);
            returnValue = true;
        } catch (Exception ex) {
        }
        return returnValue;
    }
}
