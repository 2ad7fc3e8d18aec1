// Stand-in for the handset maker's CanvasPlus, an extension of the MIDP Canvas that no registry
// serves. GameCanvas calls only Canvas's own members, so this adds none.
package com.alcatelonetouchx;

import javax.microedition.lcdui.Canvas;

public abstract class CanvasPlus extends Canvas {
}
