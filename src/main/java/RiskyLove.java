/*
 * Entry point of the MIDlet: the constructor fetches the Display, creates an error Form and builds
 * the GameCanvas with a reference back to this MIDlet, and startApp shows that canvas. exitMIDlet
 * clears references through destroyApp and then notifies the platform. alertError and logError
 * report messages as an Alert over the current screen or as text appended to the Form.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class RiskyLove extends MIDlet {

    public Display display;
    public GameCanvas canvas = null;
    private static Form frmMain;

    public RiskyLove() {
        display = Display.getDisplay(this);
        frmMain = new Form("Error");
        canvas = new GameCanvas(this);

    } //constructor

    protected void startApp() {
        display.setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        try {
            canvas = null;
            display = null;
        } catch (Exception ex) {
            canvas.debugPrint("Exception in destroyApp" + ex.toString(), true);
        }
    } //destroyApp()

    public boolean exitMIDlet() {
        boolean returnValue = true;
        try {
            // destroyApp clears the references before notifyDestroyed tells the platform the
            // MIDlet has ended.
            destroyApp(false);
            this.notifyDestroyed();
        } catch (Exception ex) {
            canvas.debugPrint("Exception in exiting the MIDlet" + ex.toString(), true);
            returnValue = false;
        }
        return returnValue;
    }

    public Display getDisplay() {
        // Looks the Display up again instead of returning the display field, so it still works
        // after destroyApp has nulled that field.
        return Display.getDisplay(this);
    }

    public boolean alertError(String error) {
        boolean returnValue = false;
        try {
            Alert alert = new Alert("Error", error, null, AlertType.ERROR);
            Displayable currentForm = display.getCurrent();
            // Skips when an Alert is already current, so alerts never stack; otherwise the
            // platform returns to currentForm once the alert is dismissed.
            if (!(currentForm instanceof Alert)) {
                display.setCurrent(alert, currentForm);
            }
            returnValue = true;
        } catch (Exception ex) {
            canvas.debugPrint("Exception in showing the Alert Error", true);
        }
        return returnValue;
    }//alertError

    public boolean logError(String error) {
        boolean returnValue = true;
        try {
            // A null message is recorded as the text NULL, so each successful call appends one
            // item.
            if (error != null) {
                frmMain.append(error);
            } else {
                frmMain.append("NULL");
            }

        } catch (Exception ex) {
            canvas.debugPrint("Exception in showing the Error on phone", true);
            returnValue = false;
        }
        return returnValue;
    }
}
