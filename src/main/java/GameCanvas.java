/*
 * Runs a full-screen canvas game in which a background thread calls repaint at a level-dependent
 * rate, and paint switches on the static page value to draw the logo, splash, menus, storyline,
 * loading dots, play and end screens. Key events go through keyPressed to per-screen handlers,
 * which change page, selRectPos and play flags that the next paint picks up. During play, a
 * level's tile map is read from a text resource into levelTileMap, and the visible tiles are drawn
 * into an off-screen image. Each frame the two sprites are tested against the tiles and the moving
 * board, and points are counted until pointsLevel reaches 1000. Menu images and play images are
 * loaded and released as separate groups as the screen changes, so both sets are not held at once.
 * One RecordStore holds three high-score records and a fourth saved-game record.
 */
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * Implements Runnable for the repaint loop and CommandListener for the name-entry TextBox. Most
 * state is static, so static helpers such as clipImage, drawChars and setCenterAllignment can
 * reach the canvas size and the shared images.
 */
public class GameCanvas extends Canvas implements Runnable, CommandListener {

    /**
     * MIDlet that owns the display; it is used to exit and to switch between this canvas and the
     * name TextBox.
     */
    private RiskyLove riskyLove = null;
    /**
     * Index 0 holds the Girl and index 1 the Boy, as built in the constructor; every gameplay
     * method relies on that order.
     */
    Sprite[] spriteArray; //Array of Sprites like girl and boy
    protected Vector vectorObj = null;
    Thread myThread = null; // The main thread
    /**
     * run keeps looping while this is true; startThread sets it before starting the thread.
     */
    private boolean threadIsSuspend = true;  // boolean variable of  thread
    /**
     * Off-screen frame buffer, created at canvas size on the first paintGame call and reused after
     * that; gameplay draws into it and copies it to the screen once per frame.
     */
    private static Image offImage = null;
    /**
     * From here down, images are loaded and released in two groups: loadMenuImages and
     * unloadMenuImages for the menu screens, and loadGameImages and unloadGameImages for play. A
     * null field means the image has to be loaded before it is drawn.
     */
    private static Image menuBg = null;
    private static Image menuItemBg = null;
    private static Image navigator = null;
    private static Image bgLayer1 = null;
    private static Image BgTree = null;
    private static Image Clouds = null;
    private static Image messsageNewImage = null;
    private static Image buttonImage = null;
    private static Image effectImage = null;
    private static Image scoreImage = null;
    private static Image logoSplashImage = null;
    private static Image fontImage = null;
    private static Image menuFontImg = null;
    private static Image menuSelectImg = null;
    private static Image highlightMenuFont = null;
    private static Image messageImage = null;
    private static Image gameOverImage = null;
    private static Image elementsImage = null;
    private static Image menuFontNormal = null;
    private static Image menuFontSelected = null;
    private static Image menuHeartSelect = null;
    private static Image levelBk = null;
    private static Image gameWin = null;
    /**
     * Graphics of offImage, created together with it in paintGame.
     */
    private Graphics offGraphics;
    /**
     * Key code that the device maps to the FIRE game action, fetched once. Handlers compare raw
     * key codes with it after their own switch.
     */
    protected final int fireKey = getKeyCode(Canvas.FIRE);
    /**
     * Shared line buffer filled by createTextArr and overwritten by the help screen, the about
     * screen and the logo fallback each time they paint.
     */
    private static String[] textArr = null;
    /**
     * Static handle opened by openRS or resetHS and closed by whichever code finishes with it.
     * Records 1 to 3 hold high scores as name*level:score, and record 4 holds the save as
     * level*points:lives.
     */
    private static RecordStore recordStore = null;
    int[] saveData;
    private static boolean saveGame = false;
    /**
     * The heart, moon and lip flags mark bonus items as drawn and collectable; paintGame raises
     * them from 800 level points. The Boy and Girl enemy flags record that a sprite hit that
     * level's enemy and steer SetJumpValues to action 5.
     */
    public boolean HeartCollision = false,  MoonCollision = false,  LipCollision = false,  BeeCollisionBoy = false,  BeeCollisionGirl = false,  BatCollisionBoy = false,  BatCollisionGirl = false,  SnakeCollisionBoy = false,  SnakeCollisionGirl = false,  BirdsCollisionBoy = false,  BirdsCollisionGirl = false,  CactusCollisionBoy = false,  CactusCollisionGirl = false;
    /**
     * girlFailed and boyFailed are set by gameOver when a sprite lands beside the board. They
     * freeze the board and switch drawing to the fallen pose until resetGame clears them.
     */
    public boolean girlHasJumped = true,  boyHasJumped = true,  retval = false,  GirlCollied = false,  BoyCollied = false,  girlFailed = false,  boyFailed = false;
    private static byte savingData = 0;
    public static final Font MEDIUM_FONT = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * A glyph cell in fontImage is 8 by 8 pixels, with 8 glyphs per sheet row; drawChars and the
     * centring arithmetic depend on these three values.
     */
    protected static final int FONT_WIDTH = 8;
    protected static final int FONT_HEIGHT = 8;
    protected static final int TOTAL_FONT_COLUMN = 8;
    //*****************************************************************************
    //Sound Variables
    Player mp1;
    /**
     * Together with mp1 above, mp1 to mp6 back playSound and stopSound indices 0 to 5 in order:
     * intro, level up, game over, game win, element hit and obstacle hit, going by their resource
     * files.
     */
    Player mp2;
    Player mp3;
    Player mp4;
    Player mp5;
    Player mp6;
    /**
     * Set by initSound and true only when all six players were created. settingScreen shows ON
     * only when this flag and sound are both true.
     */
    public static boolean soundOn = false;
    /**
     * User toggle from the settings screen; playSound and stopSound do nothing while it is false.
     */
    static boolean sound = true;
    /**
     * Screen states stored in page. The game opens on STATE_LOGO because page starts at 0.
     */
    static final byte STATE_LOGO = 0;
    static final byte STATE_SPLASH = 1;
    static final byte STATE_MAINMENU = 2;
    static final byte STATE_LOADGAME = 3;
    static final byte STATE_INGAME = 4;
    static final byte STATE_SETTINGS = 5;
    static final byte STATE_HELP = 6;
    static final byte STATE_ABOUT = 7;
    static final byte STATE_CONTINUE = 8;
    static final byte STATE_HIGHSCORE = 9;
    static final byte STATE_STORYLINE = 10;
    static final byte STATE_LEVELCOMPLETE = 11;
    static final byte STATE_GAMEOVER = 12;
    static final byte STATE_MODESELECT = 13;
    static final byte STATE_NOTLOAD = 14;
    static final byte STATE_LOADING = 15;
    /**
     * The current screen, one of the STATE_ values. paint and keyPressed switch on it.
     */
    public static byte page = 0;
    private static int messageYpos = 0;
    private static int messageCounter = 30;
    /**
     * Canvas size, captured once in the constructor after full-screen mode is set. The fields are
     * static so the static drawing helpers can clip and centre with them.
     */
    public static int canvasWidth = 0;
    public static int canvasHeight = 0;
    /**
     * movDir is -1, 0 or 1. The left and right keys set it and any key release clears it, and
     * boardMovement shifts the board 10 pixels per frame in that direction. spriteWidth and
     * spriteHeight size both sprites.
     */
    public static int movDir = 0,  spriteHeight = 46,  spriteWidth = 23;
    /**
     * Start of the timed interval. It drives the logo and splash timers and, once play begins, the
     * clock that getCurrentTime reads.
     */
    private long startTime = 0;
    private long endTime = 0;
    private long time;
    private long timeAfter;
    private long timeBefore;
    /**
     * Seconds spent paused. On resume it grows by timeAfter minus timeBefore, getCurrentTime
     * subtracts it, and resetLevel and resetGame set it to zero.
     */
    private long pauseTime;
    private Command back;
    private TextField name;
    /**
     * Name-entry box shown by getPlayerName; commandAction compares the incoming displayable with
     * it.
     */
    private TextBox name1;
    private static Form form;
    /**
     * Mirror of the sprites' positions kept by setPlayerPosition. The collision tests take x from
     * the sprite but y from these fields.
     */
    public int currentGirlXPos = 0,  currentGirlYPos = 0,  currentBoyXPos = 0,  currentBoyYPos = 0;
    public int arrowX = 0,  arrowY = 0;
    public int lifeLoosCounter = 0;
    /**
     * One char per tile, rows by columns, filled by readLevelData. A collected or hit tile is set
     * to '.', which drawTiles skips, and resetLevel drops the map so the next read restores those
     * tiles.
     */
    public char[][] levelTileMap;//Character Array for reading Map file
    /**
     * Each animation counter steps every time a tile of its kind is drawn and wraps inside its own
     * animation method.
     */
    public int rows,  columns,  lipAnimationCounter = 1,  heartAnimationCounter = 1,  beeAnimationCounter = 1,  batAnimationCounter = 1,  snakeAnimationCounter = 1;
    public int birdsAnimationCounter = 1,  colAnimationCounter = 1,  enemyColissionAnim = 1,  cloudY = 15,  cloudX = 0;
    /**
     * Next jump pattern for each hero, cycled 1 to 4 by SetJumpValues and copied into the sprite's
     * action.
     */
    public int randJumpGirl = 1, randJumpBoy = 1;
    /**
     * lifeCounter starts at 3 and is drawn as a single digit by displayScoreScreen; blinkCounter
     * runs the 7-frame blink of the start message.
     */
    public int pointCounter = 1, lifeCounter = 3, blinkCounter = 1;
    /**
     * Tile size in pixels, set to 20 by newGame through settingTilesValue; drawTiles and the
     * scroll limits multiply map indices by it.
     */
    private byte TILE_WIDTH, TILE_HEIGHT;
    /**
     * viewX and viewY are the scroll offset in pixels, so a tile at column c and row r is drawn at
     * c*TILE_WIDTH - viewX, r*TILE_HEIGHT - viewY. The start and end tile fields bound this
     * frame's drawing, with the end values exclusive.
     */
    public int viewX = 0, viewY = 0, startTileX, startTileY, xPos, yPos, endTileX, endTileY;
    /**
     * points is the running total, kept across levels and saved. pointsLevel counts toward the
     * 1000 that ends the current level and is set to zero by resetLevel.
     */
    public int points = 0, pointsLevel = 0;
    protected char tileType;
    /**
     * The girl's position when a jump begins, captured by playerIsJumping.
     */
    private int currentViewPosX;
    private int currentViewPosY;
    private int changeX;
    private int changeY;
    /**
     * fallCollisionFlag turns true once a sprite reaches the board. While it is false the sprites
     * fall and the board is tested; once it is true tile collisions run and a jump can start.
     */
    private boolean leftCollisionFlag = false,  rightCollisionFlag = false,  fallCollisionFlag = false;
    /**
     * Set by the up key while both sprites stand on the board; while it is true, paintGame calls
     * SetJumpValues every frame.
     */
    private boolean startJumping = false;
    private final int HERO_GIRL = 1,  HERO_BOY = 2;
    /**
     * Horizontal offsets of the girl and the boy from boardxPos. With boardWidth 60, the girl's
     * landing zone is boardWidth/2 = 30 pixels wide from boardxPos, and the boy's is boardWidth/3
     * = 20 pixels wide from boardxPos + 35.
     */
    private final int girlXDiff = 0,  boyXDiff = 35;
    /**
     * The board is 60 by 20 pixels. Resets put it at boardxPos = canvasWidth/2 - 30, which centres
     * it, and at boardyPos = canvasHeight - 20, on the bottom edge.
     */
    public int boardxPos = 0,  boardyPos = 0,  boardWidth = 60,  boardHeight = 20;
    public int gameOverX = 0;
    /**
     * paintGame runs the jump step when this is -1 or 1 and the fall step otherwise; jumping sets
     * it to 0 when a descent ends on the board.
     */
    private int jumpDir = 0;
    /**
     * Flips between 0 and 1 on every drawMenu call, which switches between the two heart frames.
     */
    private int heartFrame = 0;
    private int currentYPos;
    /**
     * The y the girl must reach for the rising part of a jump to end: 20 pixels above her y when
     * the jump started.
     */
    private int checkJumpPosY;
    /**
     * When jumpFlag is false, the next playerIsJumping call captures fresh start values. isSave
     * marks that the level-complete save is done, which hides its button.
     */
    public boolean jumpFlag = false, isSave = false,  isJumpComplete = false;
    public boolean checkJumpPosX = false,  playerJumping = false;
    /**
     * isMaxHeight false means rising; jumping sets it back to true when the girl reaches
     * checkJumpPosY.
     */
    public boolean isMaxHeight = true,  isHeroGirl = true,  isArrowShow = false;
    private static String levelString;
    private static String scoreString;
    /**
     * Score of the first high-score record, taken from the last showHighScore paint; the reset
     * button is drawn only when it is above 0.
     */
    private static int scoreInt = 0;
    private static boolean levelChanged = true;
    /**
     * True when the menu includes Continue at index 0. mainMenuSelect then wraps over indices from
     * 0; when it is false, it wraps over indices from 1.
     */
    private static boolean continueMenu = false;
    private static boolean mainMenu = false;
    /**
     * Stays true until the completed level is saved, so SOFT_KEY1 on the level-complete screen
     * saves at most once.
     */
    private static boolean isNotsaved = true;
    private static boolean ladderBottom = false;
    /**
     * Current level, 1 to 5 during play. It picks the map header, the background, the tile
     * handlers and the frame delay.
     */
    public static byte gameLevel = 1;
    /**
     * Index of the highlighted menu entry; menuOptions maps it to an action.
     */
    public static byte selRectPos = 1;
    /**
     * SetJumpValues works only while this is below 2, and sets it to 1 after choosing an action.
     */
    public static byte keyLock = 0;
    /**
     * Steps taken in the current jump; jumping switches to its slower drift once this passes 6.
     */
    public static byte jumpCounter = 0;
    /**
     * Number of steps the loading screen waits for: 3 for a normal start or resume, 6 after a
     * loaded save. Each step is one loadGameImages call.
     */
    private static int maxLevelImages = 3;
    private static int maxMenuImages = 3;
    /**
     * Next loadGameImages step. It advances only when a step succeeds and is reset to 0 before
     * each load.
     */
    private static int loadImageNo = 0;
    /**
     * Selects what paint does in STATE_LOADING. States 0 and 1 both load play images and differ
     * only in how the clock is restored.
     */
    private static int currentLoadState = 0;//0 normal, 1 pause, 2game over 3 Menu, 4 Level Clear
    public byte helpPage = 0x01;
    int trapFrame = 0;
    byte breaktileframe = 0;
    /**
     * Storyline page, 1 to 4. The up and down keys move it, and it is reset to 1 when the level
     * starts.
     */
    byte storyPage = 0x01;
    /**
     * Source of values for getRandomNum.
     */
    public Random random = new Random();
    //-------------------------------------------------------------------------------------------------
    //Main Constructor
    GameCanvas(RiskyLove riskyLove) {
        // Full-screen mode is set before the size is read, so canvasWidth and canvasHeight cover
        // the whole screen.
        setFullScreenMode(true);
        this.riskyLove = riskyLove;
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        vectorObj = new Vector();
        // A sound failure is not fatal: initSound turns sound off and the game continues without
        // it.
        if (!initSound()) {
            debugPrint("Exception in loading the sounds", false);
        }
        try {
            // Character images are loaded before the sprites are built. The thread starts only
            // after this block, so its repaints find spriteArray filled.
            Girl.loadCharacterImages();
            Boy.loadCharacterImages();
            spriteArray = new Sprite[2];
            spriteArray[0] = new Girl(0, 0, spriteWidth, spriteHeight, 1, false, canvasWidth, canvasHeight, this);
            spriteArray[1] = new Boy(0, 0, spriteWidth, spriteHeight, 1, false, canvasWidth, canvasHeight, this);
        } catch (Exception e) {
            debugPrint("Error in sprite Initializtion  : " + e.toString(), true);
        }
        if (!startThread()) {
            debugPrint("Exception in starting the thread", true);
        }
    }

    //---------------------------------------------------------------------------
    //Starting Thread
    public boolean startThread() {
        // A Thread can be started only once, so a second call on the same myThread reaches the
        // catch and returns false.
        boolean startValue = false;
        try {
            threadIsSuspend = true;
            if (myThread == null) {
                myThread = new Thread(this);
            }
            myThread.start();
            startValue = true;
        } catch (Exception e) {
            debugPrint("Exception in startThread" + e.toString(), true);
            e.printStackTrace();
        }
        return startValue;
    }

    //----------------------------------------------------------------------------
    public void run() {
        // Each pass requests a repaint and then sleeps. All per-frame logic lives in paint, so the
        // sleep sets the game speed. Levels 2 to 5 sleep 70, 60, 50 and 45 ms, so later levels
        // advance movement and animation more often; other levels use Resource.DELAY.
        try {
            while (threadIsSuspend) {
                repaint();
                switch (gameLevel) {
                    case 1:
                        myThread.sleep(Resource.DELAY);
                        break;
                    case 2:
                        myThread.sleep(70);
                        break;
                    case 3:
                        myThread.sleep(60);
                        break;
                    case 4:
                        myThread.sleep(50);
                        break;
                    case 5:
                        myThread.sleep(45);
                        break;
                    default:
                        myThread.sleep(Resource.DELAY);
                        break;
                }
            }
        } catch (Exception e) {
            // An exception, such as an interrupt during sleep, ends the loop and with it all
            // repainting.
            debugPrint("Exeption in run()" + e, true);
        }
    }

    //----------------------------------------------------------------------------
    protected void hideNotify() {
        // When the canvas loses the screen during play, the game pauses into the continue menu.
        // Play images are swapped for menu images, Continue is selected, and timeBefore records
        // when the pause began, for the resume branch in paint.
        try {
            if (page == STATE_INGAME) {
                unloadGameImages();
                loadMenuImages();
                page = STATE_CONTINUE;
                continueMenu = true;
                selRectPos = 0;
                timeBefore = getCurrentTime();
            }
        } catch (Exception e) {
            debugPrint("Exception in hideNotify" + e, true);
            // If the swap fails, the game falls back to the main menu instead of the continue
            // menu.
            page = STATE_MAINMENU;
        }
        repaint();
    }

    /**
     * Dispatches on page. Because the thread repaints every frame, each branch runs once per
     * frame, and a page change made here shows on the next frame.
     */
    public void paint(Graphics g) {
        boolean debugVal = false;
        switch (page) {
            //*************************************************************************************
            //Game State...Logo Splash
            case STATE_LOGO:
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, canvasWidth, canvasHeight);
                //loading Preparing Splash.
                debugVal = loadLogoSplash("/logo.png");
                if (debugVal == false) {
                    textArr = createTextArr("Bluefern Soft Presents........", 0, 0);
                } else {
                    g.drawImage(logoSplashImage, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                }
                // loadLogoSplash sets startTime only when it first creates the image, so the
                // elapsed time counts from the first logo frame.
                endTime = System.currentTimeMillis();
                // Integer division: at 2999 ms the quotient is 2 and the logo stays; at 3000 ms it
                // is 3 and the splash begins.
                if ((endTime - startTime) / 1000 > 2) {
                    page = STATE_SPLASH;
                    // logoSplashImage is shared with the splash, so it is cleared here for
                    // loadLogoSplash to load the next file and restart the timer.
                    logoSplashImage = null;
                    startTime = 0;
                    endTime = 0;
                    playSound(0);
                }
                break;
            //*************************************************************************************
            //Game State show the Splash Screen.
            case STATE_SPLASH:
                //loading Splash.
                debugVal = loadLogoSplash("/splashScreen.png");
                if (debugVal == false) {
                    textArr = createTextArr(Resource.MSG_GAMENAME, 0, 0);
                } else {
                    g.drawImage(logoSplashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                }
                endTime = System.currentTimeMillis();
                // Same timing as the logo but with >= 3, so the splash also ends at 3000 ms.
                if ((endTime - startTime) / 1000 >= 3) {
                    page = STATE_MAINMENU;
                    startTime = 0;
                    endTime = 0;
                    logoSplashImage = null;
                    // Menu images are loaded here because drawMenu uses them on the very next
                    // frame.
                    loadMenuImages();
                }
                break;
            //*************************************************************************************
            //Game State Main Menu and Continue Menu
            case STATE_MAINMENU:
            case STATE_CONTINUE:
                try {
                    g.setColor(255, 255, 0);
                    g.drawImage(menuBg, 0, 0, Graphics.TOP | Graphics.LEFT);
                    // The main and continue menus share drawMenu; continueMenu decides whether the
                    // Continue entry appears.
                    debugVal = drawMenu(g);
                }catch (Exception e) {
                    debugPrint("Error  in Main Menu: " + e.toString(), true);
                }
                break;
            //*************************************************************************************
            //Game State Gameplay, Level Clear and Game Over
            case STATE_INGAME:
            case STATE_STORYLINE:
            case STATE_LEVELCOMPLETE:
            case STATE_GAMEOVER:
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, canvasWidth, canvasHeight);
                // These four states draw through paintGame into offImage, which is then copied to
                // the screen.
                debugVal = paintGame(g);
                if (debugVal  == false) {
                    debugPrint("Exception  paintGame", true);
                }
                break;
            //*************************************************************************************
            //Game State All the Menu Screens
            case STATE_SETTINGS:
            case STATE_HELP:
            case STATE_ABOUT:
            case STATE_HIGHSCORE:
            case STATE_NOTLOAD:
                try {
                    g.drawImage(menuBg, 0,  0,  Graphics.TOP | Graphics.LEFT);
                    // The item panel is centred: its top-left corner is half the canvas size minus
                    // half the panel size.
                    g.drawImage(menuItemBg,  canvasWidth / 2 - menuItemBg.getWidth() / 2,  canvasHeight / 2 - menuItemBg.getHeight() / 2,  Graphics.TOP | Graphics.LEFT);
                    //Drawing Button Image
                    clipImage(g,  canvasWidth - 30,  canvasHeight - 13,  buttonImage,  28,  14,  45,  0);
                    //Drawing Setting menu screen and its contains
                    if (page == STATE_SETTINGS) {
                        debugVal = settingScreen(g);
                        if (debugVal == false) {
                            debugPrint("Exception in settingScreen", false);
                        }
                    } else if (page == STATE_HELP) {
                        debugVal = helpScreen(g);
                        if (debugVal == false) {
                            debugPrint("Exception in helpScreen", false);
                        }
                    } else if (page == STATE_ABOUT) {
                        debugVal = aboutScreen(g);
                        if (debugVal == false) {
                            debugPrint("Exception in aboutScreen", false);
                        }
                    } else if (page == STATE_HIGHSCORE) {
                        debugVal = showHighScore(g);
                        if (debugVal == false) {
                            debugPrint("E-10-", true);
                        }
                        // The left button for resetting scores appears only when the top stored
                        // score is positive, while SOFT_KEY1 in keyPressed resets whether or not
                        // it shows.
                        if (scoreInt > 0) {
                            clipImage(g, 2, canvasHeight - 13, buttonImage, 28, 13, 103, 0);
                        }
                    } else if (page == STATE_NOTLOAD) {
                        displayNotLoad(g);
                    }
                } catch (Exception e) {
                    debugPrint("Error  in Settings: " + e.toString(), true);
                }
                break;
            //*************************************************************************************
            //Game State Loading Game
            case STATE_LOADING:
                try {
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 0, canvasWidth, canvasHeight);
                    // Each paint in this state performs one loading step, so loading is spread
                    // over several frames while the dots show progress.
                    switch (currentLoadState) {
                        case 0:
                            //Loading Images
                            unloadMenuImages();
                            loadGameImages();
                            debugVal = displayLoadingAnimation(g, maxLevelImages, loadImageNo, 4);
                            // Example with maxLevelImages 3: the frames with loadImageNo 0, 1 and
                            // 2 each load a step, the third leaves it at 3, and play begins with
                            // startTime set for getCurrentTime.
                            if (loadImageNo >= maxLevelImages) {
                                page = STATE_INGAME;
                                startTime = System.currentTimeMillis();
                            }
                            break;

                        case 1:
                            unloadMenuImages();
                            loadGameImages();
                            debugVal = displayLoadingAnimation(g, maxLevelImages, loadImageNo, 4);
                            if (loadImageNo >= maxLevelImages) {
                                page = STATE_INGAME;
                                // Resume: the seconds spent paused are added to pauseTime so
                                // getCurrentTime does not count them, and a negative total is
                                // clamped to 0.
                                timeAfter = getCurrentTime();
                                pauseTime += (timeAfter - timeBefore);
                                if (pauseTime < 0) {
                                    pauseTime = 0;
                                }
                            }
                            break;
                        case 2:
                            // States 2 and 4 only redirect to the game-over and level-complete
                            // screens.
                            page = STATE_GAMEOVER;
                            break;
                        case 3:
                            loadMenuImages();
                            debugVal = displayLoadingAnimation(g, maxMenuImages, loadImageNo, 6);
                            if (loadImageNo >= maxMenuImages) {
                                page = STATE_CONTINUE;
                            }
                            break;
                        case 4:
                            page = STATE_LEVELCOMPLETE;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    debugPrint("Err in STATE_LOADING : " + e, true);
                }
                break;
            //*************************************************************************************
            default:
                // An unknown page falls back to gameplay.
                page = STATE_INGAME;
                break;
        }
    }

    //******************************************************************************
    //Function to display the Loading bar
    public boolean displayLoadingBar(Graphics g, int total, int loaded, int barWidth) {
        // Draws an outline total*barWidth wide and fills loaded*barWidth of it. With total 3,
        // loaded 2 and barWidth 4, the outline is 12 pixels wide and 8 of them are filled.
        boolean debugVal = false;
        try {
            drawChars(g, "Loading".toCharArray(), 20, canvasHeight - 30);
            g.setColor(255, 255, 0);
            g.drawRect(78, canvasHeight - 30, total * barWidth, 6);
            g.fillRect(78, canvasHeight - 30, loaded * barWidth, 6);
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in loadingAnimation() : " + e.toString(), true);
        }
        return debugVal;
    }

    //******************************************************************************
    //Function to display the Loading dots, blue for total and red for loaded
    public boolean displayLoadingAnimation(Graphics g, int total, int loaded, int barWidth) {
        // Draws total blue 5-pixel squares, 6 pixels apart from x 35, then paints the first loaded
        // of them red; barWidth is not read. With total 3 and loaded 1, the squares sit at x 35,
        // 41 and 47 and the first is red.
        boolean debugVal = false;
        try {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, canvasWidth, canvasHeight);
            g.setColor(0, 0, 255);
            int x = 30;
            for (int i = 0; i < total; i++) {
                x += 5;
                g.fillRect(x, canvasHeight - 30, 5, 5);
                x += 1;
            }
            // x restarts at 30 so the red squares land exactly on the blue ones.
            x = 30;
            setCenterAllignment("Loading..", canvasHeight - 50, g);
            g.setColor(255, 0, 0);
            for (int i = 0; i < loaded; i++) {
                x += 5;
                g.fillRect(x, canvasHeight - 30, 5, 5);
                x += 1;
            }
            debugVal = true;
        } catch (Exception e) {
        }
        return debugVal;
    }

    //******************************************************************************
    //Function to load the Menu Images
    public boolean loadMenuImages() {
        // Each image is created only while its field is null, so repeated calls cost nothing once
        // loaded. fontImage is loaded here but is not released by unloadMenuImages, so drawChars
        // still works during play.
        boolean debugVal = false;
        try {
            if (menuItemBg == null) {
                menuItemBg = Image.createImage("/menuItemScreen.png");
            }
            if (buttonImage == null) {
                buttonImage = Image.createImage("/buttons.png");
            }
            if (menuBg == null) {
                menuBg = Image.createImage("/menuBg.png");
            }
            if (navigator == null) {
                navigator = Image.createImage("/navigator.png");
            }
            if (menuFontNormal == null) {
                menuFontNormal = Image.createImage("/menuText.png");
            }
            if (menuFontSelected == null) {
                menuFontSelected = Image.createImage("/menuTextSelected.png");
            }
            if (fontImage == null) {
                fontImage = Image.createImage("/Font7x9.png");
            }
            if (menuHeartSelect == null) {
                menuHeartSelect = Image.createImage("/menu_heart.png");
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in loadMenuImages() : " + e.toString(), true);
        }
        return debugVal;
    }

    //******************************************************************************
    //Function to release the Menu Images
    public static boolean unloadMenuImages() {
        // Drops the menu images and requests a collection; fontImage is kept for drawChars.
        boolean debugVal = false;
        try {
            menuItemBg = null;
            buttonImage = null;
            menuBg = null;
            navigator = null;
            menuFontNormal = null;
            menuFontSelected = null;
            menuHeartSelect = null;
            System.gc();
            debugVal = true;
        } catch (Exception e) {
        }
        return debugVal;
    }

    //******************************************************************************
    //Function to load one step of the Game Images per call
    public boolean loadGameImages() {
        // Performs the one step chosen by loadImageNo, then advances it. Step 0 loads the shared
        // play images and the level background, plus the clouds and tree on level 1. Step 1 loads
        // the element sheet and step 2 the character images. Higher steps load nothing but still
        // count.
        boolean debugVal = false;
        try {
            switch (loadImageNo) {
                case 0:
                    if (scoreImage == null) {
                        scoreImage = Image.createImage("/score.png");
                    }
                    if (effectImage == null) {
                        effectImage = Image.createImage("/effects.png");
                    }
                    if (messsageNewImage == null) {
                        messsageNewImage = Image.createImage("/message.png");
                    }
                    // bgLayer1 is created only when null, so the previous level's background must
                    // be released first; the level-complete screen does that through
                    // unloadGameImages.
                    switch (gameLevel) {
                        case 1:
                            if (bgLayer1 == null) {
                                bgLayer1 = Image.createImage("/bgLayer1.png");
                            }
                            if (Clouds == null) {
                                Clouds = Image.createImage("/clouds.png");
                            }
                            if (BgTree == null) {
                                BgTree = Image.createImage("/tree.png");
                            }
                            break;
                        case 2:
                            if (bgLayer1 == null) {
                                bgLayer1 = Image.createImage("/bgLayer2.png");
                            }
                            break;
                        case 3:
                            if (bgLayer1 == null) {
                                bgLayer1 = Image.createImage("/bgLayer3.png");
                            }
                            break;
                        case 4:
                            if (bgLayer1 == null) {
                                bgLayer1 = Image.createImage("/bgLayer4.png");
                            }
                            break;
                        case 5:
                            if (bgLayer1 == null) {
                                bgLayer1 = Image.createImage("/bgLayer1.png");
                            }
                            break;
                        default:
                            if (bgLayer1 == null) {
                                bgLayer1 = Image.createImage("/bgLayer1.png");
                            }
                            break;
                    }
                    break;
                case 1:
                    if (elementsImage == null) {
                        elementsImage = Image.createImage("/Elements.png");
                    }
                    break;
                case 2:
                    Girl.loadCharacterImages();
                    Boy.loadCharacterImages();
                    break;
                default:
                    break;
            }
            debugVal = true;
            // Reached only when the step raised no exception, so a failed step is retried on the
            // next call.
            loadImageNo++;
        } catch (Exception e) {
        }
        return debugVal;
    }

    //******************************************************************************
    //Function to release the Game Images
    public boolean unloadGameImages() {
        // Releases the play images, including the characters' sheets; System.gc runs even if a
        // release throws.
        boolean debugVal = false;
        try {
            scoreImage = null;
            effectImage = null;
            messsageNewImage = null;
            bgLayer1 = null;
            Clouds = null;
            BgTree = null;
            elementsImage = null;
            Girl.unloadImages();
            Boy.unloadImages();
            debugVal = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        return debugVal;
    }

    //******************************************************************************
    //Function to load the Logo or Splash Image, starting its display timer
    public boolean loadLogoSplash(String fileName) {
        // The timer starts only when the image is actually created, so it measures from the first
        // display of each file.
        boolean debugVal = false;
        try {
            if (logoSplashImage == null) {
                startTime = System.currentTimeMillis();
                logoSplashImage = Image.createImage(fileName);
            }
            debugVal = true;
        } catch (Exception e) {
            // On failure a 1-by-1 image is stored, so later calls see a non-null image, return
            // true and draw it instead of trying the file again.
            logoSplashImage = Image.createImage(1, 1);
            debugPrint("Error in paintLogoSplash : " + e.toString(), false);
        }
        return debugVal;
    }

    /**
     * Routes a key to the current screen. Resource.SOFT_KEY1 and SOFT_KEY2 (-6 and -7) are the left
     * and right soft keys, as the handlers below treat them. The game thread repaints every frame,
     * so handlers that skip repaint() still show their change within a frame.
     */
    protected void keyPressed(int keyCode) {
        boolean debugVal = false;
        try {
            switch (page) {
                // Each handler returns false only after an exception, and in that case the page is
                // kept as it was.
                case STATE_MAINMENU: //Main Menu
                    //Main Menu Select function
                    debugVal = mainMenuSelect(keyCode);
                    if (debugVal == false) {
                        page = STATE_MAINMENU;
                    }
                    repaint();
                    break;
                case STATE_INGAME:
                case STATE_LEVELCOMPLETE:
                case STATE_GAMEOVER:
                case STATE_STORYLINE:
                    //Game play key function and its contains
                    debugVal = gameKey(keyCode);
                    if (debugVal == false) {
                        page = STATE_INGAME;
                    }
                    repaint();
                    break;
                case STATE_SETTINGS: //Setting Menu
                    //Setting Menu Option Select Function
                    debugVal = settingsSelect(keyCode);
                    if (debugVal == false) {
                        page = STATE_SETTINGS;
                    }
                    repaint();
                    break;
                case STATE_HELP: //Help
                    if (keyCode == Resource.SOFT_KEY2) {
                        page = STATE_MAINMENU;
                        helpPage = 1;
                        trapFrame = 0;
                    }
                    repaint();
                    break;
                case STATE_ABOUT: //About
                    if (keyCode == Resource.SOFT_KEY2) {
                        page = STATE_MAINMENU;
                    }
                    repaint();
                    break;
                case STATE_HIGHSCORE: //high score
                    if (keyCode == Resource.SOFT_KEY2) {
                        page = STATE_MAINMENU;
                        // Leaving the score screen closes the store that menuOptions opened for
                        // it.
                        recordStore.closeRecordStore();
                    }
                    // Resetting rewrites records 1 to 3 and leaves record 4, the save, untouched.
                    if (keyCode == Resource.SOFT_KEY1) {
                        debugVal = resetHS();
                    }
                    repaint();
                    break;
                case STATE_CONTINUE: //Pause
                    //continue Menu Select and its function
                    debugVal = continueSelect(keyCode);
                    if (debugVal == false) {
                        page = STATE_CONTINUE;
                    }
                    // No repaint here; menuOptions requests its own, and the thread repaints every
                    // frame anyway.
                    break;
                // Mode select advances to the storyline only on the left soft key; other keys just
                // repaint.
                case STATE_MODESELECT: //Mode Select
                    switch (keyCode) {
                        default:
                            if (keyCode == Resource.SOFT_KEY1) {
                                page = STATE_STORYLINE;
                            }
                            repaint();
                            break;
                    }
                    break;
                case STATE_NOTLOAD: //No saved game
                    if (keyCode == Resource.SOFT_KEY2) {
                        page = STATE_MAINMENU;
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            debugPrint("Exception in keyPressed" + e.toString(), true);
            e.printStackTrace();
        }
    }

    //***************************************************************************
    //Main Menu Option Select Function
    public boolean mainMenuSelect(int keyCode) {
        // Left soft key or 5 picks the highlighted entry; down or 8 and up or 2 move the highlight
        // with wrap-around.
        boolean debugVal = false;
        try {
            switch (keyCode) {
                case Resource.SOFT_KEY1://Left Soft Key
                case '5'://Fire key
                    debugVal = menuOptions();
                    break;
                case Resource.DOWN://Down Direction Key
                case '8':
                    selRectPos++;

                    // With the continue menu the range is 0 to MENUS.length - 1. Without it, index
                    // 0 is skipped, so stepping down past the end wraps to 1.
                    if (continueMenu) {
                        if (selRectPos >= Resource.MENUS.length) {
                            selRectPos = 0;
                        }
                    } else if (!continueMenu) {
                        if (selRectPos >= Resource.MENUS.length) {
                            selRectPos = 1;
                        }
                    }
                    break;
                case Resource.UP://Up Direction Key
                case '2':
                    selRectPos--;
                    if (continueMenu) {
                        if (selRectPos < 0) {
                            selRectPos = (byte) (Resource.MENUS.length - 1);
                        }
                    } else if (!continueMenu) {
                        // Without the continue menu, going up from 1 wraps to the last entry.
                        if (selRectPos < 1) {
                            selRectPos = (byte) (Resource.MENUS.length - 1);
                        }
                    }
                    break;

                default:
                    break;
            }
            // FIRE is checked after the switch because its code is device-defined and cannot be a
            // constant case label.
            if (keyCode == fireKey) {
                debugVal = menuOptions();
            }

            // Reports success whenever no exception occurred, whatever menuOptions returned.
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Exception in mainMenuSelect" + e.toString(), false);
        }
        return debugVal;
    }

    //******************************************************************************
    //Function to Change the Setting of Sounf either On/Off
    public boolean settingsSelect(int keyCode) {
        // Any vertical key flips sound because the screen offers only two choices; the right soft
        // key returns to the main menu.
        boolean debugVal = false;
        try {
            switch (keyCode) {
                case Resource.SOFT_KEY2://Right Soft Key
                    page = STATE_MAINMENU;
                    break;
                case Resource.DOWN://Down Direction Key
                case Resource.UP://Up Direction Key
                case Resource.KEY_NUM8://Key 8
                case Resource.KEY_NUM2://Key 2
                    sound = !sound;
                    if (sound == false) {
                        stopSound(0);
                    }
                    break;
                default:
                    debugPrint("Improper key pressed", false);
                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Exception in settingsSelect" + e.toString(), false);
            e.printStackTrace();
        }
        return debugVal;
    }

    //*********************************************************************************
    //Game Pause Menu Option Select Function
    public boolean continueSelect(int keyCode) {
        // Works like mainMenuSelect but always over the full range: up from 0 goes to MENUS.length
        // - 1, and down from the last entry goes to 0.
        boolean debugVal = false;
        try {
            switch (keyCode) {
                case Resource.SOFT_KEY1:
                case '5':
                    debugVal = menuOptions();
                    break;

                case Resource.DOWN:
                case '8':
                    if (selRectPos >= Resource.MENUS.length - 1) {
                        selRectPos = 0;
                    } else {
                        selRectPos++;
                    }

                    break;
                case Resource.UP:
                case '2':
                    if (selRectPos <= 0) {
                        selRectPos = (byte) (Resource.MENUS.length - 1);
                    } else {
                        selRectPos--;
                    }

                    break;

                default:
                }
                if (keyCode == fireKey) {
                    debugVal = menuOptions();
                }
                
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Exception in continueSelect" + e.toString(), false);
            e.printStackTrace();
        }
        return debugVal;
    }

    //**********************************************************************************
    //Game Play Key Function
    public boolean gameKey(int keyCode) {
        // Handles keys during play and on the storyline, level-complete and game-over screens; the
        // current page decides what each soft key means.
        boolean debugVal = false;
        try {
            switch (keyCode) {
                case Resource.SOFT_KEY1:
                    switch (page) {
                        case STATE_LEVELCOMPLETE://Game Level Complete
                            //Save Game
                            if (isNotsaved) {
                                // The save stores the next level number, so loading resumes after
                                // the completed level. No save is offered after level 5, because
                                // completing it ends the game.
                                if (gameLevel < 5) {
                                    debugVal = saveGame(gameLevel + 1, points, lifeCounter);
                                    isNotsaved = false;
                                    isSave = true;
                                    if (debugVal == false) {
                                        debugPrint("E-53-", false);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case Resource.SOFT_KEY2://Right Soft Key
                    switch (page) {
                        case STATE_STORYLINE: //Storyline State
                        //Start Loading the Level
                            stopSound(0);
                            currentLoadState = 0;
                            page = STATE_LOADING;
                            maxLevelImages = 3;
                            resetLevel();
                            loadImageNo = 0;
                            storyPage = 0x01;
                            break;
                        case STATE_INGAME://Pause of Game Play
                            // Pause: play images are swapped for menu images, and the pause start
                            // is stored for the resume branch in paint.
                            debugVal = unloadGameImages();
                            debugVal = loadMenuImages();
                            timeBefore = getCurrentTime();
                            page = STATE_CONTINUE;
                            continueMenu = true;
                            selRectPos = 0;
                            break;
                        case STATE_LEVELCOMPLETE://Game When Level Complete
                        //Loading New Level Images
                            messageYpos = canvasHeight - 20;
                            // For levels 1 to 4, the next level is loaded at once, without the
                            // loading screen.
                            if (gameLevel != 5) {
                                gameLevel++;
                                stopSound(3);
                                levelBk = null;
                                buttonImage = null;
                                messsageNewImage = null;
                                System.gc();
                                loadImageNo = 0;
                                // The loop runs while loadImageNo <= maxLevelImages, so with 3 it
                                // calls steps 0, 1, 2 and 3, and step 3 loads nothing.
                                do {
                                    debugVal = loadGameImages();
                                } while (loadImageNo <= maxLevelImages);
                                // resetLevel comes after the images, so the new level's map and
                                // positions are set before play resumes.
                                resetLevel();
                                page = STATE_INGAME;
                            } else {
                                buttonImage = null;
                                gameWin = null;
                                System.gc();
                                try {
                                    stopSound(2);
                                    // After the last level the score may enter the table. The
                                    // store is opened first because checkHighScore reads it. It is
                                    // closed here if the score does not qualify; otherwise the
                                    // name box takes over and setHSRecord closes it.
                                    if (openRS()) {//Open Record Store
                                        if (checkHighScore()) {
                                            getPlayerName();
                                        } else {
                                            recordStore.closeRecordStore();
                                            debugVal = loadMenuImages();
                                            continueMenu = false;
                                            selRectPos = 1;
                                            page = STATE_MAINMENU;
                                            repaint();
                                        }
                                    }
                                } catch (Exception e) {
                                    debugPrint("E-54-", true);
                                }
                            }
                            break;
                        // Game over follows the same high-score path as finishing the last level.
                        case STATE_GAMEOVER: //Game When Game Over
                            gameOverImage = null;
                            buttonImage = null;
                            System.gc();
                            stopSound(2);
                            try {
                                if (openRS()) {//Open Record Store
                                    if (checkHighScore()) {
                                        getPlayerName();
                                    } else {
                                        recordStore.closeRecordStore();
                                        debugVal = loadMenuImages();
                                        continueMenu = false;
                                        selRectPos = 1;
                                        page = STATE_MAINMENU;
                                        repaint();
                                    }
                                }
                            } catch (Exception e) {
                                debugPrint("E-54-", true);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case Resource.DOWN://Down Direction Key
                case '8':
                    // Story pages move only on level 1 and are clamped to pages 1 to 4.
                    if (page == STATE_STORYLINE) {
                        if (gameLevel == 1) {
                            storyPage++;
                            if (storyPage == 5) {
                                storyPage = 4;
                            }
                        }
                    }
                    break;
                case Resource.UP://Up Direction Key
                case '2':
                    if (page == STATE_STORYLINE) {
                        if (gameLevel == 1) {
                            storyPage--;
                            if (storyPage == 0) {
                                storyPage = 1;
                            }
                        }
                    } else {
                        // A jump starts only while both sprites stand on the board and no jump is
                        // pending. The boy's action is set to 1 here; the rest is set by
                        // SetJumpValues in the following frames.
                        if (startJumping == false) {
                            if (fallCollisionFlag) {
                                startJumping = true;
                                spriteArray[1].action = 1;
                            }
                        }
                    }
                    break;
                case Resource.LEFT: //Left Direction Key
                case '4':
                    movDir = -1;
                    break;
                case Resource.RIGHT://Right Direction Key
                case '6':
                    movDir = 1;
                    break;
                default:
                    break;
            }
            // Checked after the switch for the same reason as in mainMenuSelect: the FIRE code is
            // device-defined.
            if (keyCode == fireKey) {
                debugVal = fireKeyFunction();
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Exception in gameKey" + e.toString(), false);
            e.printStackTrace();
        }
        return debugVal;
    }

    //*************************************************************************************
    //Function when Fire Key is Pressed
    public boolean fireKeyFunction() {
        // Reports success and does nothing else.
        boolean debugVal = false;
        try {
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error fireKeyFunction() : " + e.toString(), false);
        }
        return debugVal;
    }

    public void keyRepeated(int keyCode) {
        // Sets movDir again on repeats, then runs the normal handler, so holding a direction keeps
        // the board moving.
        switch (keyCode) {
            case Resource.RIGHT://Right Direction Key
            case '6':
                movDir = 1;
                break;
            case Resource.LEFT://Left Direction Key
            case '4':
                movDir = -1;
                break;
            default:
                break;
        }
        keyPressed(keyCode);
        repaint();
    }

    public void keyReleased(int keyCode) {
        // Any key release stops the board, whichever key it was.
        movDir = 0;
        repaint();
    }

    //***********************************************************************************
    //Function to draw the Menu Options
    private boolean drawMenu(Graphics g) {
        // Entries are drawn from x = canvasWidth - 171 and y = canvasHeight - 249 in 25-pixel
        // steps. On a 240 by 320 screen the first entry is at x 69, y 71, and the eighth at y 246.
        boolean debugVal = false;
        int x = canvasWidth - 171;
        int y = canvasHeight - 249;
        int k = 25;
        try {
            // Entry 0 is drawn only with the continue menu. Each unselected entry comes from
            // menuFontNormal; the selected one is drawn from menuFontSelected further down.
            if (continueMenu) {
                if (selRectPos != 0) {
                    clipImage(g, 68, 69, menuBg, 125, 17, 68, 119);
                    clipImage(g, x + 6, y, menuFontNormal, 82, 12, 0, 0);
                }
            }
            if (selRectPos != 1) {
                clipImage(g, x + 6, y + k, menuFontNormal, 91, 12, 0, 20);
            }
            if (selRectPos != 2) {
                clipImage(g, x + 6, y + 2 * k, menuFontNormal, 99, 12, 0, 40);
            }
            if (selRectPos != 3) {
                clipImage(g, x + 6, y + 3 * k, menuFontNormal, 102, 12, 0, 80);
            }
            if (selRectPos != 4) {
                clipImage(g, x + 6, y + 4 * k, menuFontNormal, 77, 12, 0, 60);
            }
            if (selRectPos != 5) {
                clipImage(g, x + 6, y + 5 * k, menuFontNormal, 44, 12, 0, 100);
            }
            if (selRectPos != 6) {
                clipImage(g, x + 6, y + 6 * k, menuFontNormal, 84, 12, 0, 120);
            }
            if (selRectPos != 7) {
                clipImage(g, x + 6, y + 7 * k, menuFontNormal, 39, 12, 0, 139);
            }
            // The selected entry gets highlighted text and a heart to its left, which alternates
            // between two frames on each paint.
            switch (selRectPos) {
                case 0:
                    clipImage(g, 68, 69, menuBg, 125, 17, 68, 119);
                    clipImage(g, x + 6, y, menuFontSelected, 82, 12, 0, 0);
                    switch (heartFrame) {
                        case 0:
                            clipImage(g, x - 35, y, menuHeartSelect, 28, 14, 0, 0);
                            heartFrame = 1;
                            break;
                        default:
                            clipImage(g, x - 37, y, menuHeartSelect, 32, 14, 29, 0);
                            heartFrame = 0;
                            break;
                    }
                    break;
                case 1:
                    clipImage(g, x + 6, y + k, menuFontSelected, 91, 12, 0, 20);
                    switch (heartFrame) {
                        case 0:
                            clipImage(g, x - 35, y + k, menuHeartSelect, 28, 14, 0, 0);
                            heartFrame = 1;
                            break;
                        default:
                            clipImage(g, x - 37, y + k, menuHeartSelect, 32, 14, 29, 0);
                            heartFrame = 0;
                            break;
                    }
                    break;
                case 2:
                    clipImage(g, x + 6, y + 2 * k, menuFontSelected, 99, 12, 0, 40);
                    switch (heartFrame) {
                        case 0:
                            clipImage(g, x - 35, y + 2 * k, menuHeartSelect, 28, 14, 0, 0);
                            heartFrame = 1;
                            break;
                        default:
                            clipImage(g, x - 37, y + 2 * k, menuHeartSelect, 32, 14, 29, 0);
                            heartFrame = 0;
                            break;
                    }
                    break;
                case 3:
                    clipImage(g, x + 6, y + 3 * k, menuFontSelected, 102, 12, 0, 80);
                    switch (heartFrame) {
                        case 0:
                            clipImage(g, x - 35, y + 3 * k, menuHeartSelect, 28, 14, 0, 0);
                            heartFrame = 1;
                            break;
                        default:
                            clipImage(g, x - 37, y + 3 * k, menuHeartSelect, 32, 14, 29, 0);
                            heartFrame = 0;
                            break;
                    }
                    break;
                case 4:
                    clipImage(g, x + 6, y + 4 * k, menuFontSelected, 77, 12, 0, 60);
                    switch (heartFrame) {
                        case 0:
                            clipImage(g, x - 35, y + 4 * k, menuHeartSelect, 28, 14, 0, 0);
                            heartFrame = 1;
                            break;
                        default:
                            clipImage(g, x - 37, y + 4 * k, menuHeartSelect, 32, 14, 29, 0);
                            heartFrame = 0;
                            break;
                    }
                    break;
                case 5:
                    clipImage(g, x + 6, y + 5 * k, menuFontSelected, 44, 12, 0, 100);
                    switch (heartFrame) {
                        case 0:
                            clipImage(g, x - 35, y + 5 * k, menuHeartSelect, 28, 14, 0, 0);
                            heartFrame = 1;
                            break;
                        default:
                            clipImage(g, x - 37, y + 5 * k, menuHeartSelect, 32, 14, 29, 0);
                            heartFrame = 0;
                            break;
                    }
                    break;
                case 6:
                    clipImage(g, x + 6, y + 6 * k, menuFontSelected, 84, 12, 0, 120);
                    switch (heartFrame) {
                        case 0:
                            clipImage(g, x - 35, y + 6 * k, menuHeartSelect, 28, 14, 0, 0);
                            heartFrame = 1;
                            break;
                        default:
                            clipImage(g, x - 37, y + 6 * k, menuHeartSelect, 32, 14, 29, 0);
                            heartFrame = 0;
                            break;
                    }
                    break;
                case 7:
                    clipImage(g, x + 6, y + 7 * k, menuFontSelected, 39, 12, 0, 139);
                    switch (heartFrame) {
                        case 0:
                            clipImage(g, x - 35, y + 7 * k, menuHeartSelect, 28, 14, 0, 0);
                            heartFrame = 1;
                            break;
                        default:
                            clipImage(g, x - 37, y + 7 * k, menuHeartSelect, 32, 14, 29, 0);
                            heartFrame = 0;
                            break;
                    }
                    break;
                default:
                    break;
            }
            // Soft-key button in the bottom-left corner.
            clipImage(g, 2, canvasHeight - 13, buttonImage, 33, 13, 132, 0);
            debugVal = true;
        } catch (Exception e) {
        }
        return debugVal;
    }

    //****************************************************************
    //Setting Menu Screen
    public boolean settingScreen(Graphics g) {
        // Option rows start at y 120, 25 pixels apart. The >> marker sits beside ON only when
        // sound is enabled and the players exist; otherwise it sits beside OFF.
        boolean debugVal = false;
        try {
            clipImage(g, 80, canvasHeight / 6 + 15, menuFontSelected, 77, 12, 0, 60);
            int x = canvasWidth / 2 - 8;
            int y = 120;
            int k = 25;
            if (sound && soundOn) {
                drawChars(g, ">>".toCharArray(), x - 20, y);
                drawChars(g, "ON".toCharArray(), x, y);
                drawChars(g, "OFF".toCharArray(), x, y + k);
                drawChars(g, Resource.MSG_SOUNDON.toCharArray(), x - 22, y + k * 3);
            } else {
                drawChars(g, ">>".toCharArray(), x - 20, y + k);
                drawChars(g, "ON".toCharArray(), x, y);
                drawChars(g, "OFF".toCharArray(), x, y + k);
                g.setColor(255, 0, 0);
                drawChars(g, Resource.MSG_SOUNDOFF.toCharArray(), x - 22, y + k * 3);
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Exception in settingScreen" + e.toString(), false);
        }
        return debugVal;
    }

    //**************************************************************
    //Help Menu Screen
    public boolean helpScreen(Graphics g) {
        // The help text is re-wrapped on every paint. Lines are drawn 20 pixels apart from y 120,
        // and the null slots at the end of the oversized array are skipped.
        boolean debugVal = false;
        try {
            clipImage(g, 90, canvasHeight / 6 + 15, menuFontSelected, 44, 12, 0, 100);
            int i = 0,  x1 = 50,  y1 = 120,  h = 20;
            g.setColor(255, 255, 255);
            if (textArr != null) {
                textArr = null;
            }
            System.gc();
            Runtime.getRuntime().gc();
            textArr = createTextArr(Resource.MSG_HELP, 0, 0);
            for (i = 0; i < textArr.length; i++) {
                if (textArr[i] != null) {
                    drawChars(g, textArr[i].toCharArray(), x1, y1);
                    y1 += h;
                }
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Exception in helpScreen" + e.toString(), false);
        }
        return debugVal;
    }

    //************************************************************************************
    //About The Game
    public boolean aboutScreen(Graphics g) {
        // Works like helpScreen but centres each line, starting from y 100; each '*' in the text
        // forces a line break in createTextArr.
        boolean debugVal = false;
        try {
            clipImage(g, 70, canvasHeight / 6 + 15, menuFontSelected, 84, 12, 0, 120);
            int i = 0,  y1 = 100,  h = 20;
            g.setColor(255, 255, 255);
            if (textArr != null) {
                textArr = null;
            }
            System.gc();
            Runtime.getRuntime().gc();
            textArr = createTextArr("Bluefern Soft is a *" +
                    "company dedicated *" +
                    "   to making fun  games.   *" +
                    "For more details *" +
                    "Log on to ", 0, 0);
            for (i = 0; i < textArr.length; i++) {
                if (textArr[i] != null) {
                    setCenterAllignment(textArr[i], y1, g);
                    y1 += h;
                }
            }
            // The last line goes below the wrapped text, at the y the loop reached.
            g.setColor(255, 255, 255);
            setCenterAllignment("www.bluefernsoft.example.", y1, g);
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Exception in aboutScreen" + e.toString(), false);
        }
        return debugVal;
    }

    //********************************************************************
    //Function to display when Game Not loaded
    public boolean displayNotLoad(Graphics g) {
        boolean debugVal = false;
        try {
            setCenterAllignment("No game available", canvasHeight / 2, g);
            setCenterAllignment("to load.", canvasHeight / 2 + 15, g);
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in displayNotLoad : " + e, false);
        }
        return debugVal;
    }

    protected boolean drawTitle(Graphics g, String title, int y) {
        boolean debugVal = false;
        try {
            // Centres by assuming FONT_WIDTH pixels per character.
            int x = canvasWidth / 2 - title.toCharArray().length * FONT_WIDTH / 2;
            drawCharater(g, title.toCharArray(), x, y);
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Exception in drawTitle" + e.toString(), false);
        }
        return debugVal;
    }

    //********************************************************************************
    public static boolean setCenterAllignment(String centerString, int y,
            Graphics g) {
        boolean debugVal = false;
        try {
            // x is the canvas width minus the text width, halved: an 8-character string on a
            // 240-wide screen gives (240 - 64) / 2 = 88.
            drawChars(g, centerString.toCharArray(),
                    (canvasWidth - (centerString.length() * FONT_WIDTH)) / 2, y);

            debugVal = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debugVal;
    }

    //********************************************************************************
    public void debugPrint(String s, boolean error) {
        // The body is guarded by the constant false, so calls have no effect and neither argument
        // is used.
        if (false) {
            //Stopping the Game in Case of error.
            myThread = null;
            riskyLove.exitMIDlet();
        }
    }

    //**************************************************************************
    //Function for Game Paint
    public boolean paintGame(Graphics g) {
        // Draws into offImage and copies it to g at the end, even after an exception, so the
        // screen always receives a whole frame.
        boolean debugVal = false;
        if (offImage == null) {
            offImage = Image.createImage(canvasWidth, canvasHeight);
            offGraphics = offImage.getGraphics();
        }
        try {
            switch (page) {
                // Frame order matters: sky and background, board landing test, jump or fall step,
                // viewport, tiles with their collisions, overlays, board movement, settling, the
                // failure and level checks, and the sprites last so they sit on top.
                case STATE_INGAME:
                    try {
                        offGraphics.drawString(Long.toString(Runtime.getRuntime().freeMemory()), 120, 160, Graphics.BOTTOM | Graphics.RIGHT);
                        // Each level has its own sky colour; level 5 and any other value reuse
                        // level 1's colour.
                        switch (gameLevel) {
                            case 1:
                                offGraphics.setColor(0, 179, 254);
                                offGraphics.fillRect(0, 0, canvasWidth, canvasHeight);
                                break;
                            case 2:
                                offGraphics.setColor(33, 0, 82);
                                offGraphics.fillRect(0, 0, canvasWidth, canvasHeight);
                                break;
                            case 3:
                                offGraphics.setColor(0, 60, 255);
                                offGraphics.fillRect(0, 0, canvasWidth, canvasHeight);
                                break;
                            case 4:
                                offGraphics.setColor(189, 255, 255);
                                offGraphics.fillRect(0, 0, canvasWidth, canvasHeight);
                                break;
                            case 5:
                                offGraphics.setColor(0, 179, 254);
                                offGraphics.fillRect(0, 0, canvasWidth, canvasHeight);
                                break;
                            default:
                                offGraphics.setColor(0, 179, 254);
                                offGraphics.fillRect(0, 0, canvasWidth, canvasHeight);
                                break;
                        }
                        // The background scrolls vertically with viewY. It is drawn at 180 -
                        // viewY, so at the starting viewY of 180 it sits at the top of the screen.
                        offGraphics.drawImage(bgLayer1, 0, 180 - viewY, Graphics.LEFT | Graphics.TOP);
                        // The landing test runs only until the sprites land; once
                        // fallCollisionFlag is set it is skipped until a reset or a jump apex
                        // clears it.
                        if (!fallCollisionFlag) {
                            checkTileCollision(offGraphics);
                        }
                        if (jumpDir == -1 || jumpDir == 1) {
                            // The jump step is skipped while the girl's frame is 1.
                            if (spriteArray[0].frame != 1) {
                                debugVal = playerIsJumping();
                            }
                        } else {
                            if (!fallCollisionFlag) {
                                debugVal = playerIsFalling();
                            }
                        }
                        // Computes the visible tile range before drawTiles uses it.
                        getViewPort(rows, columns, TILE_WIDTH, TILE_HEIGHT, false);
                        //Animation of sky(Clouds of that Moves)
                        switch (gameLevel) {
                            case 1:
                                cloudAnimation(offGraphics);
                                offGraphics.drawImage(BgTree, 0, 150 - viewY, Graphics.LEFT | Graphics.TOP);
                                debugVal = drawTiles(offGraphics, TILE_WIDTH, TILE_HEIGHT);
                                break;
                            default:
                                debugVal = drawTiles(offGraphics, TILE_WIDTH, TILE_HEIGHT);
                                break;
                        }

                        displayStartMessage(offGraphics);
                        //Displaying Game Score, Life
                        displayScoreScreen(offGraphics, points);
                        // The board moves before settling, so a sprite being settled is placed on
                        // the board's new position.
                        boardMovement();//When fall Collision jump Borad Moves
                        //when Players jumped on Board it settles on the Requires positions
                        if (spriteArray[0].action != 0 && spriteArray[1].action != 0) {
                            if (spriteArray[0].action == 1 || spriteArray[1].action == 1) {
                                setPlayerOnBoard(offGraphics);
                            }
                        }
                        // When the board is off the bottom of the screen, an element image is
                        // drawn at mid-height, 25 pixels right of boardxPos.
                        if (boardyPos >= canvasHeight) {
                            clipImage(offGraphics, boardxPos + 25, canvasHeight / 2, elementsImage, 15, 14, 64, 54);
                        }
                        // Failure is checked only after landing and while the board is on screen.
                        // Lives go 3, 2, 1, 0, one per failure, and a failure at 0 ends the game,
                        // so a fresh game survives three failures.
                        if (fallCollisionFlag && boardyPos <= canvasHeight - 20) {
                            if (gameOver(offGraphics)) {
                                if (lifeCounter == 0) {
                                    playSound(2);
                                    page = STATE_GAMEOVER;
                                } else {
                                    // A failure is held on screen while gameOver keeps reporting
                                    // it: lifeLoosCounter climbs from 0 to 11 over eleven frames,
                                    // and on the twelfth the life is taken and positions are
                                    // reset.
                                    if (lifeLoosCounter > 10) {
                                        lifeCounter--;
                                        startJumping = false;
                                        keyLock = 1;
                                        lifeLoosCounter = 0;
                                        debugVal = resetGame(offGraphics);
                                    } else {
                                        lifeLoosCounter++;
                                    }
                                }
                            }
                        }
                        // On each frame of a pending jump, SetJumpValues runs for the current hero
                        // and a board overlay is drawn.
                        if (startJumping && !girlFailed && !boyFailed) {
                            if (isHeroGirl) {
                                debugVal = SetJumpValues((byte) 2, (byte) HERO_GIRL);
                                clipImage(offGraphics, boardxPos + girlXDiff, boardyPos - 4, Girl.girlImage, 60, 20, 61, 109);
                            } else {
                                debugVal = SetJumpValues((byte) 2, (byte) HERO_BOY);
                                clipImage(offGraphics, boardxPos + girlXDiff, boardyPos - 4, Boy.boyImage, 60, 20, 0, 109);
                            }
                        }
                        // pointsLevel changes by 100 a tile, so two tiles taken in one frame can
                        // step past a mark; a bonus sets it straight to 1000. Enemy hits take off
                        // 100, so the count can drop below zero and has to climb back.
                        if (pointsLevel >= 1000) {
                            page = STATE_LEVELCOMPLETE;
                            pointCounter = 1;
                            pointsLevel = 0;
                            if (gameLevel > 4) {
                                playSound(3);
                            } else {
                                playSound(1);
                            }
                        } else if (pointsLevel >= 800) {
                            // From 800 level points, the bonus items (heart, moon and lips) are
                            // drawn and become collectable. Collecting one sets pointsLevel to
                            // 1000.
                            HeartCollision = true;
                            MoonCollision = true;
                            LipCollision = true;
                        }
//**************************************************************************************
                        if (!spriteArray[0].hidden) {
                            // A failed sprite is drawn in a fallen pose, lowered by half its
                            // height, and the board overlays are drawn over the board.
                            if (girlFailed) {
                                clipImage(offGraphics, spriteArray[0].xPosition, spriteArray[0].yPosition + (spriteArray[0].height / 2), Girl.girlImage, 21, 40, 180, 55);
                                clipImage(offGraphics, boardxPos + 22, boardyPos + 6, Girl.girlImage, 13, 12, 62, 130);
                                clipImage(offGraphics, boardxPos + girlXDiff, boardyPos - 4, Girl.girlImage, 60, 20, 61, 109);
                            } else {
                                spriteArray[0].draw(offGraphics);
                            }
                        }
                        if (!spriteArray[1].hidden) {
                            if (boyFailed) {
                                clipImage(offGraphics, spriteArray[1].xPosition, spriteArray[1].yPosition + (spriteArray[1].height / 2), Boy.boyImage, 20, 37, 201, 9);
                                clipImage(offGraphics, boardxPos + 22, boardyPos + 6, Girl.girlImage, 13, 12, 62, 130);
                                clipImage(offGraphics, boardxPos + girlXDiff, boardyPos - 4, Boy.boyImage, 60, 20, 0, 109);
                            } else {
                                spriteArray[1].draw(offGraphics);
                            }
                        }
                    } catch (Exception e) {
                        debugPrint("Error PaintGame 1: " + e, false);
                    }
                    break;

                case STATE_STORYLINE:
                    // Storyline text and background come from levelScreens with code 2.
                    debugVal = levelScreens(offGraphics, gameLevel, (byte) 2);
                    if (debugVal == false) {
                        debugPrint("Exception in levelScreens", false);
                    }
                    break;

                case STATE_LEVELCOMPLETE:
                    // On the level-complete screen, play images are released. Levels 1 to 4 load
                    // the level-up screen and the message sheet; level 5 loads the win image.
                    debugVal = unloadGameImages();
                    if (gameLevel <= 4) {
                        if (levelBk == null) {
                            levelBk = Image.createImage("/Levelup_screen.png");
                        }
                        if (buttonImage == null) {
                            buttonImage = Image.createImage("/buttons.png");
                        }
                        if (messsageNewImage == null) {
                            messsageNewImage = Image.createImage("/message.png");
                        }
                    } else {
                        if (buttonImage == null) {
                            buttonImage = Image.createImage("/buttons.png");
                        }
                        if (gameWin == null) {
                            gameWin = Image.createImage("/game-Win.png");
                        }
                    }
                    debugVal = levelScreens(offGraphics, gameLevel, (byte) 1);
                    if (debugVal == false) {
                        debugPrint("Exception in levelScreens", false);
                    }
                    // The save button shows until the save is done, and only for levels 1 to 4.
                    if (isNotsaved && gameLevel < 5 && !isSave) {
                        clipImage(offGraphics, 2, canvasHeight - 12, buttonImage, 25, 12, 0, 0);
                    }
                    break;

                case STATE_GAMEOVER:
                    // The game-over screen likewise releases play images and loads only its own
                    // screen and the buttons.
                    debugVal = unloadGameImages();
                    if (gameOverImage == null) {
                        gameOverImage = Image.createImage("/gameOver.png");
                    }
                    if (buttonImage == null) {
                        buttonImage = Image.createImage("/buttons.png");
                    }
                    debugVal = levelScreens(offGraphics, gameLevel, (byte) 3);
                    if (debugVal == false) {
                        debugPrint("Exception in levelScreens", false);
                    }
                    break;

                default:
                    break;
            }//end switch(page)

            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error PaintGame 2: " + e, true);
        }
        g.drawImage(offImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        return debugVal;
    }

    //******************************************************************************************************
    //When a complete game is new to be played
    public int setNewGameValues() {
        // Starts a fresh game from the main menu: level 1, score 0, three lives. The map is read
        // later by resetLevel, when the storyline is dismissed. messageYpos becomes
        // canvasHeight/6*5 with integer division, which is 265 on a 320-pixel screen.
        gameLevel = 1;
        points = 0;
        pointsLevel = 0;
        lifeCounter = 3;
        messageYpos = canvasHeight / 6 * 5;
        startJumping = false;
        isHeroGirl = true;
        isSave = false;
        boardyPos = canvasHeight - 20;
        boardxPos = (canvasWidth / 2) - 30;
        return 1;
    }

    //******************************************************************************************************
    //Function when a New Level for a Game is Required
    public boolean newGame(int LevelNum, int screenX, int screenY) {
        // Order matters. setXYDimension reads the map and sets rows and columns, settingTilesValue
        // then stores them with 20-pixel tiles, and the view starts at screenX, screenY.
        boolean debugVal = false;
        try {
            setXYDimension(LevelNum);
            settingScreenPosition(screenX, screenY);
            settingTilesValue((byte) 20, (byte) 20, columns, rows);
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in NewGame : " + e.toString(), true);
        }
        return debugVal;
    }

    //******************************************************************************************************
    //Resetting all the Required the Values to Start a Level
    public boolean resetLevel() {
        // Puts every per-level field back to its starting value, then rebuilds the map with
        // newGame. points and lifeCounter are kept, so a loaded or continued score carries into
        // the level.
        boolean debugVal = false;
        try {
            isSave = false;
            spriteArray[0].action = 0;
            spriteArray[1].action = 0;
            pointCounter = 0;
            pointsLevel = 0;
            jumpDir = 0;
            jumpFlag = false;
            jumpCounter = 0;
            playerJumping = false;
            pointCounter = 1;
            Girl.jumpCounter = 0;
            Boy.jumpCounter = 0;
            isNotsaved = true;
            isMaxHeight = true;
            startJumping = false;
            isHeroGirl = true;
            girlHasJumped = true;
            boyHasJumped = true;
            boyFailed = false;
            girlFailed = false;
            // The map is dropped so the fresh read restores tiles collected on an earlier try.
            levelTileMap = null;
            gameOverX = 0;
            boardyPos = canvasHeight - 20;
            boardxPos = (canvasWidth / 2) - 30;
            // Sprites start at y 0 on their board offsets and fall 5 pixels per frame until
            // checkTileCollision lands them.
            setPlayerPosition(boardxPos + girlXDiff, 0, boardxPos + boyXDiff, 0); //initialize the player position

            spriteArray[0].hidden = false;
            spriteArray[1].hidden = false;
            leftCollisionFlag = false;
            rightCollisionFlag = false;
            fallCollisionFlag = false;
            HeartCollision = false;
            BeeCollisionBoy = false;
            BeeCollisionGirl = false;
            LipCollision = false;
            BatCollisionBoy = false;
            BatCollisionGirl = false;
            MoonCollision = false;
            SnakeCollisionBoy = false;
            SnakeCollisionGirl = false;
            BirdsCollisionBoy = false;
            BirdsCollisionGirl = false;
            CactusCollisionBoy = false;
            CactusCollisionGirl = false;
            retval = false;
            GirlCollied = false;
            BoyCollied = false;
            startJumping = false;
            lipAnimationCounter = 1;
            heartAnimationCounter = 1;
            beeAnimationCounter = 1;
            batAnimationCounter = 1;
            colAnimationCounter = 1;
            cloudY = 15;
            cloudX = 0;
            randJumpGirl = 1;
            randJumpBoy = 1;
            Girl.beeCollisionCounter = 1;
            Girl.batCollisionCounter = 1;
            Girl.birdsCollisionCounter = 1;
            Girl.cactusCollisionCounter = 1;
            Girl.snakeCollisionCounter = 1;
            Boy.beeCollisionCounter = 1;
            Boy.batCollisionCounter = 1;
            Boy.birdsCollisionCounter = 1;
            Boy.cactusCollisionCounter = 1;
            Boy.snakeCollisionCounter = 1;
            time = 0;
            pauseTime = 0;
            timeAfter = 0;
            timeBefore = 0;
            keyLock = 0;
            // The view starts at x 0 and y 180, which matches the background offset used in
            // paintGame.
            newGame(gameLevel, 0, 180);
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in ResetLevel : " + e.toString(), true);
        }
        return debugVal;
    }

    public void commandAction(Command c, Displayable d) {
        // Only Back from the name box is handled. setHSRecord writes the record and closes the
        // store, so the store is reopened for showHighScore, the menu images are reloaded, and the
        // canvas returns on the score screen. If writing fails, the name box stays on screen.
        if (c == back) {
            if (d == name1) {
                if (setHSRecord(name1.getString())) {
                    openRS();

                    loadMenuImages();
                    page = STATE_HIGHSCORE;
                    continueMenu = false;
                    selRectPos = 1;

                    riskyLove.display.setCurrent(this);
                    repaint();
                }
            }
        }
    }

    //******************************************************************************************************************
    //gamePlay: 1 Level Complete, 2 Storyline, 3 Game Over
    public boolean levelScreens(Graphics g, int levelNo, byte gamePlay) {
        // gamePlay selects the screen. Levels 1 to 4 share the level-complete banner, while level
        // 5 uses full-screen images. Only the default branch, taken for level 1, has storyline
        // text. A close button is drawn in the bottom-right corner on every screen.
        boolean debugVal = false;
        try {
            if (gamePlay == 2) {
                g.drawImage(menuBg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menuItemBg, canvasWidth / 2 - menuItemBg.getWidth() / 2, canvasHeight / 2 - menuItemBg.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            } else if (gamePlay == 1 && gameLevel != 5) {
                g.drawImage(levelBk, 0, 0, Graphics.TOP | Graphics.LEFT);
            }
            // Story lines are centred at y = tml + gml * n: 84, 103, 122 and so on, with the ninth
            // at 236.
            int gml = 19, tml = 84;
            switch (levelNo) {
                case 5:
                    switch (gamePlay) {
                        case 1:
                            if (gameWin == null) {
                                gameWin = Image.createImage("/game-Win.png");
                            }
                            g.drawImage(gameWin, 0, 0, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 3:
                            g.drawImage(gameOverImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                            break;
                    }
                    break;

                case 4:
                    switch (gamePlay) {
                        case 1:
                            clipImage(g, canvasWidth / 2 - 64, canvasHeight / 2 - 40, messsageNewImage, 128, 21, 0, 134);
                            clipImage(g, canvasWidth / 2 - 55, canvasHeight / 2 - 10, messsageNewImage, 110, 26, 0, 80);
                            break;
                        case 3:
                            g.drawImage(gameOverImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                            break;
                    }
                    break;
                case 3:
                    switch (gamePlay) {
                        case 1:
                            clipImage(g, canvasWidth / 2 - 64, canvasHeight / 2 - 40, messsageNewImage, 128, 21, 0, 134);
                            clipImage(g, canvasWidth / 2 - 55, canvasHeight / 2 - 10, messsageNewImage, 110, 26, 0, 80);
                            break;
                        case 3:
                            g.drawImage(gameOverImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                            break;
                    }
                    break;
                case 2:
                    switch (gamePlay) {
                        case 1:
                            clipImage(g, canvasWidth / 2 - 64, canvasHeight / 2 - 40, messsageNewImage, 128, 21, 0, 134);
                            clipImage(g, canvasWidth / 2 - 55, canvasHeight / 2 - 10, messsageNewImage, 110, 26, 0, 80);
                            break;
                        case 3:
                            g.drawImage(gameOverImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                            break;
                    }
                    break;
                default:
                    switch (gamePlay) {
                        case 1:
                            clipImage(g, canvasWidth / 2 - 64, canvasHeight / 2 - 40, messsageNewImage, 128, 21, 0, 134);
                            clipImage(g, canvasWidth / 2 - 55, canvasHeight / 2 - 10, messsageNewImage, 110, 26, 0, 80);
                            break;
                        case 2:
                            // From its starting value, messageYpos drops 5 per frame until it
                            // passes -145, stopping at -150.
                            if (messageYpos >= -145) {
                                messageYpos -= 5;
                            }
                            switch (storyPage) {
                                case 1:
                                    setCenterAllignment("Whether you are", tml, g);
                                    setCenterAllignment("looking for love,", tml + (gml * 1), g);
                                    setCenterAllignment("found love or lost", tml + (gml * 2), g);
                                    setCenterAllignment("your love, you", tml + (gml * 3), g);
                                    setCenterAllignment("know love is risky\u2026", tml + (gml * 4), g);
                                    setCenterAllignment("Do you trust your", tml + (gml * 5), g);
                                    setCenterAllignment("loved one? Do", tml + (gml * 6), g);
                                    setCenterAllignment("they trust you?", tml + (gml * 7), g);
                                    setCenterAllignment("This is a simple,", tml + (gml * 8), g);
                                    // Page 1 draws one navigator frame, pages 2 and 3 draw both
                                    // frames side by side, and page 4 draws only the other frame,
                                    // matching the clamp to pages 1 to 4.
                                    clipImage(g, canvasWidth / 2 - 5, canvasHeight - 15, navigator, 11, 6, 0, 7);
                                    break;
                                case 2:
                                    clipImage(g, canvasWidth / 2 - 5, canvasHeight - 15, navigator, 11, 6, 0, 0);
                                    setCenterAllignment("but fun game that", tml, g);
                                    setCenterAllignment("tests both your", tml + (gml * 1), g);
                                    setCenterAllignment("trust in each other", tml + (gml * 2), g);
                                    setCenterAllignment("and your ability to", tml + (gml * 3), g);
                                    setCenterAllignment("be there for each", tml + (gml * 4), g);
                                    setCenterAllignment("other when it", tml + (gml * 5), g);
                                    setCenterAllignment("counts. Use the", tml + (gml * 6), g);
                                    setCenterAllignment("jump board to", tml + (gml * 7), g);
                                    setCenterAllignment("catch your lover,", tml + (gml * 8), g);
                                    clipImage(g, canvasWidth / 2 + 5, canvasHeight - 15, navigator, 11, 6, 0, 7);
                                    break;
                                case 3:
                                    clipImage(g, canvasWidth / 2 - 5, canvasHeight - 15, navigator, 11, 6, 0, 0);
                                    setCenterAllignment("and then jump to", tml, g);
                                    setCenterAllignment("collect gifts and", tml + (gml * 1), g);
                                    setCenterAllignment("surprises for them\u2026", tml + (gml * 2), g);
                                    setCenterAllignment("It\u2019s all in your", tml + (gml * 3), g);
                                    setCenterAllignment("hands\u2026 Make sure", tml + (gml * 4), g);
                                    setCenterAllignment("that the trust", tml + (gml * 5), g);
                                    setCenterAllignment("placed in you is", tml + (gml * 6), g);
                                    setCenterAllignment("not broken\u2026 No", tml + (gml * 7), g);
                                    setCenterAllignment("one ever said", tml + (gml * 8), g);
                                    clipImage(g, canvasWidth / 2 + 5, canvasHeight - 15, navigator, 11, 6, 0, 7);
                                    break;
                                case 4:
                                    clipImage(g, canvasWidth / 2 - 5, canvasHeight - 15, navigator, 11, 6, 0, 0);
                                    setCenterAllignment("love was easy,", tml + (gml * 3), g);
                                    setCenterAllignment("but for sure", tml + (gml * 4), g);
                                    setCenterAllignment("Love is risky.", tml + (gml * 5), g);
                                    break;
                            }
                            break;
                        case 3:
                            g.drawImage(gameOverImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                            break;
                    }
                    break;
            }
            clipImage(g, canvasWidth - 18, canvasHeight - 15, buttonImage, 18, 14, 26, 0);
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Exception in levelScreens" + e.toString(), false);
        }
        return debugVal;

    }

    /**
     * This function will initialize the sprite position to default position.
     */
    private int setPlayerPosition(int girlXpos, int girlYpos, int boyXpos, int boyYpos) {
        // Keeps the current*Pos fields and the sprite positions in step, since collision code
        // reads both.
        currentGirlXPos = girlXpos;
        currentBoyXPos = boyXpos;
        currentGirlYPos = girlYpos;
        currentBoyYPos = boyYpos;
        spriteArray[0].setPosition(girlXpos, girlYpos);
        spriteArray[1].setPosition(boyXpos, boyYpos);
        return 1;
    }

    public void setXYDimension(int currentLevelVal) {
        try {
            System.gc();
            // Levels 1 to 5 read the block headed 'Level n' from the same resource; any other
            // number reads 'Level 6'.
            switch (currentLevelVal) {
                case 1:
                    readLevelData("Level 1", "/levelData.udi");
                    break;
                case 2:
                    readLevelData("Level 2", "/levelData.udi");
                    break;
                case 3:
                    readLevelData("Level 3", "/levelData.udi");
                    break;
                case 4:
                    readLevelData("Level 4", "/levelData.udi");
                    break;
                case 5:
                    readLevelData("Level 5", "/levelData.udi");
                    break;
                default:
                    readLevelData("Level 6", "/levelData.udi");
                    break;
            }
        } catch (Exception e) {
            debugPrint("Error in setXYDimension() : " + e.toString(), true);
        }
    }

    /**
     * Reads the resource one char at a time and ends a line at a carriage return (13). The line
     * feed that follows stays in the buffer and is removed by trim on the next line.
     */
    public int readLevelData(String LevelToSearch, String fileNameToLoad) {
        int start = 0,  count = 0,  i = 0,  j = 0;
        InputStream is = null;
        String line = null;
        String singleLine[] = null;
        try {
            is = getClass().getResourceAsStream(fileNameToLoad);
            if (is == null) {
                debugPrint("File Does Not Exist", true);
            }
            InputStreamReader isr = new InputStreamReader(is);
            int scannedChar;
            StringBuffer sb = new StringBuffer();
            int u = 0;

            while ((scannedChar = isr.read()) > -1) {
                sb.append((char) scannedChar);

                if (scannedChar == 13 && scannedChar != 10) {
                    line = sb.toString().trim();
                    sb = null;
                    sb = new StringBuffer();
                    // Capture starts at the line beginning with LevelToSearch and then covers
                    // every later line. A line starting with 'col' sets columns; a line starting
                    // with 'row' sets rows and count and allocates the row array. Because every
                    // line after the row line is stored as tile data, the col line must come
                    // first.
                    if (line.startsWith(LevelToSearch) || start != 0) {
                        start = 1;
                        if (line.startsWith("col")) {
                            columns = Integer.parseInt(line.substring(
                                    line.indexOf("=") + 1));
                        } else if (line.startsWith("row")) {
                            count = Integer.parseInt(line.substring(
                                    line.indexOf("=") + 1));
                            rows = count;
                            singleLine = new String[count];
                            continue;
                        }
                        // Trace: the header and col lines pass while count is 0 or below, so
                        // nothing is stored and count just goes negative. After row=3 the next
                        // three lines are stored, count falls 3, 2, 1, 0, and reading stops.
                        if (count > 0) {
                            singleLine[u] = line;
                            u++;
                        }
                        count--;
                        if (count == 0) {
                            break;
                        }
                    }
                }
            }
            if (isr != null) {
                isr.close();
                isr = null;
            }
        } catch (Exception e) {
            debugPrint("ReadLevelData : " + e, true);
        }
        line = null;
        // The map is rows by columns, and each stored line must hold at least columns characters.
        // A short or missing line raises an exception, caught below, that leaves every remaining
        // cell as char 0, which drawTiles ignores.
        levelTileMap = new char[rows][columns];
        try {
for(i=0; i<rows; i++)
{
for(j=0; j<columns; j++)
{
    levelTileMap[i][j]=singleLine[i].charAt(j);
}
}
        }
        catch (Exception ea) {
            debugPrint("ERR11 = " + ea.toString(), true);
        }
        return 1;
    }

    public int settingTilesValue(byte tileW, byte tileH, int cols, int rows) {
        // Stores the tile size and map size used by drawTiles, the viewport and the scroll limits.
        TILE_WIDTH = tileW;
        TILE_HEIGHT = tileH;
        columns = cols;
        this.rows = rows;
        return 1;
    }

    public final int settingScreenPosition(int x, int y) {
        viewX = x;
        viewY = y;
        return 1;
    }

    /**
     * This function will check for character collision with the jump board.
     */
    public int checkTileCollision(Graphics myGrap) {
        try {
            boolean boy = false,  girl = false;

            // Each sprite is tested with its own x and its current*YPos against its zone on the
            // board; a hit by either one lands both.
            boy = intersectsOfSprites(spriteArray[1].xPosition, currentBoyYPos,
                    spriteArray[1].width, spriteArray[1].height, boardxPos +
                    boyXDiff, boardyPos, boardWidth / 3, boardHeight);
            girl = intersectsOfSprites(spriteArray[0].xPosition, currentGirlYPos,
                    spriteArray[0].width, spriteArray[0].height, boardxPos +
                    girlXDiff, boardyPos, boardWidth / 2, boardHeight);
            if (boy || girl) {
                fallCollisionFlag = true;
                playerJumping = false;
                ladderBottom = true;
                // Both sprites are placed with their feet on the board, at y = boardyPos - height:
                // 254 for a 46-pixel sprite when boardyPos is 300.
                setPlayerPosition(boardxPos + girlXDiff,
                        boardyPos - spriteArray[0].height, boardxPos +
                        boyXDiff, boardyPos - spriteArray[1].height);
            }
        } catch (Exception e) {
            debugPrint("Error in CheckTileCollision : " + e.toString(), true);
        }
        return 1;
    }

    public int getViewPort(int rowsToHave, int colsToHave, int tilWidth,
            int tilHeight, boolean getCenterTile) {
        try {
            // Offset 1 or 2 widens the range by that many tiles on each side; the result is then
            // clamped to the map, with the end values exclusive.
            if (getCenterTile) {
                findScreenPos(1, tilWidth, tilHeight);
            } else {
                findScreenPos(2, tilWidth, tilHeight);
            }
            if (endTileX > colsToHave) {
                endTileX = colsToHave;
            }
            if (endTileY > rowsToHave) {
                endTileY = rowsToHave;
            }
            if (startTileX < 0) {
                startTileX = 0;
            }
            if (startTileY < 0) {
                startTileY = 0;
            }
        } catch (Exception e) {
            debugPrint("Error in getViewPort : " + e, true);
        }
        return 1;
    }
    //************************************************************************************************

    public void findScreenPos(int offset, int tileWidth, int tileHeight) {
        try {
            // Example with 20-pixel tiles, viewX 0, viewY 180, a 240 by 320 screen and offset 2:
            // the start is (-2, 7) and the end is (14, 27). getViewPort then clamps the start x to
            // 0 and the ends to the map size.
            startTileX = (viewX / tileWidth) - offset;
            startTileY = (viewY / tileHeight) - offset;
            endTileX = ((Math.abs(viewX) + canvasWidth) / tileWidth) + offset;
            endTileY = ((Math.abs(viewY) + canvasHeight) / tileHeight) + offset;
        } catch (Exception e) {
        }
    }

    //*******************************************************************************************
    public boolean drawTiles(Graphics g, int TILE_WIDTH, int TILE_HEIGHT) { //Function to draw Tiles of the current level
        boolean debugVal = false;
        try {
            // Loops over rows, then columns, within the viewport; xPos and yPos hold the tile's
            // position on screen.
            for (int y = startTileY; y < endTileY; y++) {
                for (int x = startTileX; x < endTileX; x++) {
                    xPos = (x * TILE_WIDTH) - viewX;
                    yPos = (y * TILE_HEIGHT) - viewY;
                    // Only capital letters other than P are drawn; '.', char 0 and any other mark
                    // are skipped.
                    switch (levelTileMap[y][x]) {
                        case 'D':
                        case 'E':
                        case 'A':
                        case 'B':
                        case 'C':
                        case 'G':
                        case 'F':
                        case 'H':
                        case 'I':
                        case 'J':
                        case 'K':
                        case 'L':
                        case 'M':
                        case 'N':
                        case 'O':
                        case 'Q':
                        case 'R':
                        case 'S':
                        case 'T':
                        case 'U':
                        case 'V':
                        case 'W':
                        case 'X':
                        case 'Y':
                        case 'Z':
                            switch (gameLevel) {
                                case 1:
                                    debugVal = drawTilesLevel1(xPos, yPos,
                                            levelTileMap[y][x], g);
                                    // Tile collisions run only after landing, so nothing is
                                    // collected while the pair falls at the start of a level.
                                    if (fallCollisionFlag) {
                                        debugVal = drawTilesCollisionLevel1(xPos,
                                                yPos, levelTileMap[y][x], y, x, g);
                                    }
                                    break;
                                case 2:
                                    debugVal = drawTilesLevel2(xPos, yPos,
                                            levelTileMap[y][x], g);
                                    if (fallCollisionFlag) {
                                        debugVal = drawTilesCollisionLevel2(xPos,
                                                yPos, levelTileMap[y][x], y, x, g);
                                    }
                                    break;
                                case 3:
                                    debugVal = drawTilesLevel3(xPos, yPos,
                                            levelTileMap[y][x], g);
                                    if (fallCollisionFlag) {
                                        debugVal = drawTilesCollisionLevel3(xPos,
                                                yPos, levelTileMap[y][x], y, x, g);
                                    }
                                    break;
                                case 4:
                                    debugVal = drawTilesLevel4(xPos, yPos,
                                            levelTileMap[y][x], g);
                                    if (fallCollisionFlag) {
                                        debugVal = drawTilesCollisionLevel4(xPos,
                                                yPos, levelTileMap[y][x], y, x, g);
                                    }
                                    break;
                                case 5:
                                    debugVal = drawTilesLevel5(xPos, yPos,
                                            levelTileMap[y][x], g);
                                    if (fallCollisionFlag) {
                                        debugVal = drawTilesCollisionLevel5(xPos,
                                                yPos, levelTileMap[y][x], y, x, g);
                                    }
                                    break;
                                default:
                                    debugVal = drawTilesLevel1(xPos, yPos,
                                            levelTileMap[y][x], g);
                                    if (fallCollisionFlag) {
                                        debugVal = drawTilesCollisionLevel1(xPos,
                                                yPos, levelTileMap[y][x], y, x, g);
                                    }
                                    break;
                            }
                            break;
                    }
                }

            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in DrawTiles : " + e.toString(), true);
        }
        return debugVal;
    }

    //*******************************************************************************************
    public boolean drawTilesLevel1(int x, int y, char tileType, Graphics g) { //Function to draw Tiles of the Level1
        boolean debugVal = false;
        try {
            // Bee tiles animate, heart tiles appear only once HeartCollision is raised, and other
            // letters go to drawElements. The bee counter flips on every bee drawn, so with
            // exactly two bees in view each one shows the same frame on every paint.
            switch (tileType) {
                case 'B':
                    beeAnimation(x, y, g);
                    break;
                case 'H':
                    if (HeartCollision) {
                        heartAnimation(x, y, g);
                    }
                    break;
                default:
                    debugVal = drawElements(x, y, tileType, g);
                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 1 : " + e, true);
        }
        return debugVal;
    }

    //*******************************************************************************************
    public boolean drawTilesLevel2(int x, int y, char tileType, Graphics g) { //Function to draw Tiles of the Level2
        boolean debugVal = false;
        try {
            // Level 2 draws block tiles B, G, R, Y and Z from one strip of the element sheet at
            // 16-pixel steps; its R replaces the shared R from drawElements. The moon shows only
            // once MoonCollision is set, and T is the bat.
            switch (tileType) {
                case 'B':
                    clipImage(g, x, y, elementsImage, 15, 15, 150, 16); //Block
                                break;
                case 'G':
                    clipImage(g, x, y, elementsImage, 15, 15, 134, 16);
                                break;
                case 'R':
                    clipImage(g, x, y, elementsImage, 15, 15, 118, 16);
                                break;
                case 'Y':
                    clipImage(g, x, y, elementsImage, 15, 15, 102, 16);
                                break;
                case 'Z':
                    clipImage(g, x, y, elementsImage, 15, 15, 86, 16);
                                break;

                case 'M': //Moon
                    if (MoonCollision) {
                        clipImage(g, x, y, elementsImage, 16, 18, 79, 33);
                    }
                    break;
                case 'T':
                    batAnimation(x, y, g);
                    break;
                default:
                    debugVal = drawElements(x, y, tileType, g);
                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 2 : " + e, true);
        }
        return debugVal;
    }

//*******************************************************************************************
    public boolean drawTilesLevel3(int x, int y, char tileType, Graphics g) { //Function to draw Tiles of the Level3
        boolean debugVal = false;
        try {
            // Bird tiles animate, and lips appear only once LipCollision is set.
            switch (tileType) {
                case 'S':
                    birdsAnimation(x, y, g);
                    break;
                case 'X':
                    if (LipCollision) {
                        lipAnimation(x, y, g);
                    }
                    break;

                default:
                    debugVal = drawElements(x, y, tileType, g);
                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 1 : " + e, true);
        }
        return debugVal;
    }
    //*******************************************************************************************

    public boolean drawTilesLevel4(int x, int y, char tileType, Graphics g) { //Function to draw Tiles of the Level4
        boolean debugVal = false;
        try {
            // Cactus tiles are static; hearts appear only once HeartCollision is set, as on level
            // 1.
            switch (tileType) {
                case 'C':
                    clipImage(g, x, y, elementsImage, 14, 18, 145, 33);
                    break;
                case 'H':
                    if (HeartCollision) {
                        heartAnimation(x, y, g);
                    }
                    break;
                default:
                    debugVal = drawElements(x, y, tileType, g);
                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 4 : " + e, true);
        }
        return debugVal;
    }
    //*******************************************************************************************

    public boolean drawTilesLevel5(int x, int y, char tileType, Graphics g) { //Function to draw Tiles of the Level5
        boolean debugVal = false;
        try {
            // Snake tiles animate, and lips appear only once LipCollision is set, as on level 3.
            switch (tileType) {
                case 'N':
                    snakeAnimation(x, y, g);
                    break;
                case 'X':
                    if (LipCollision) {
                        lipAnimation(x, y, g);
                    }
                    break;

                default:
                    debugVal = drawElements(x, y, tileType, g);
                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 5 : " + e, true);
        }
        return debugVal;
    }

    /**
     * This function will move the player to a new position
     */
    public boolean playerIsFalling() {
        boolean debugVal = false;
        try {
            // Both sprites fall 5 pixels per frame while not landed, with x fixed to their board
            // offsets so the pair follows the board as it moves.
            if (!fallCollisionFlag) {
                currentGirlYPos += 5;
                currentBoyYPos += 5;
                setPlayerPosition(boardxPos + girlXDiff, currentGirlYPos,
                        boardxPos + boyXDiff, currentBoyYPos);
                debugVal = true;
            }
        } catch (Exception e) {
        }
        return debugVal;
    }

    // sets the values of jump to use in continuous jump function later
    public boolean playerIsJumping() {
        boolean debugVal = false;
        boolean ScrollScreen = false;
        playerJumping = true;
        try {
            // On the first call of a jump, records the girl's position, the view y and the apex
            // target 20 pixels above her.
            if (!jumpFlag) {
                currentViewPosX = spriteArray[0].xPosition;
                currentViewPosY = spriteArray[0].yPosition;
                currentYPos = viewY;
                checkJumpPosY = currentViewPosY - 20;
                jumpCounter = 0;
                jumpFlag = true;
            }
            // The view scrolls instead of the girl once she is at or past canvasWidth/2 - 10 and
            // the view is short of columns*TILE_WIDTH - (canvasWidth + 40). With 40 columns of 20
            // pixels on a 240-wide screen, that limit is 800 - 280 = 520.
            if ((spriteArray[0].xPosition >= (canvasWidth / 2) - 10) &&
                    (viewX < columns * TILE_WIDTH - (canvasWidth + 40))) {
                ScrollScreen = true;
            } else {
                ScrollScreen = false;
            }
            jumping(jumpDir, 4, ScrollScreen);
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in Jump :" + e, true);
        }
        return debugVal;
    }

    /**
     * This function will move the player to a new position
     */
    public boolean jumping(int direction, int hJump, boolean ScrollScreen) {
        boolean debugVal = false;
        try {
            // Two phases. While rising (isMaxHeight false), each step moves up 10 pixels and
            // shifts horizontally by hJump*direction, applied to the sprite or, when scrolling, to
            // the view.
            jumpCounter++;
            if (!isMaxHeight) {
                if (!ScrollScreen) {
                    spriteArray[0].setVelocity(hJump * direction, -10);
                } else {
                    settingScreenPosition(viewX + (hJump * direction), viewY);
                    spriteArray[0].setVelocity(0, -10);
                }
            } else {
                // While descending, the first 6 steps keep full horizontal speed and move down 10.
                // Later steps halve the horizontal speed and scroll the view down 10 until it
                // reaches rows*TILE_HEIGHT - (canvasHeight + 30), after which the sprite itself
                // moves down. With 30 rows of 20 pixels on a 320 screen that limit is 250.
                if (!fallCollisionFlag) {
                    if (!ScrollScreen) {
                        if (jumpCounter > 6) {
                            spriteArray[0].setVelocity((hJump / 2) * direction, 0);
                            if (viewY >= rows * TILE_HEIGHT - (canvasHeight + 30)) {
                                spriteArray[0].setVelocity(0, 10);
                            } else {
                                settingScreenPosition(viewX, viewY + 10);
                            }
                            playerJumping = false;
                        } else {
                            spriteArray[0].setVelocity(hJump * direction, 10);
                        }
                    } else {
                        if (jumpCounter > 6) {
                            settingScreenPosition(viewX + ((hJump / 2) * direction),
                                    viewY);
                            if (viewY >= rows * TILE_HEIGHT - (canvasHeight + 30)) {
                                spriteArray[0].setVelocity(0, 10);
                            } else {
                                settingScreenPosition(viewX, viewY + 10);
                            }
                            playerJumping = false;
                        } else {
                            settingScreenPosition(viewX + (hJump * direction),
                                    viewY);
                            spriteArray[0].setVelocity(0, 10);
                        }
                    }
                } else {
                    // A descent that ends on the board clears the jump state, so the next jump can
                    // start.
                    jumpDir = 0;
                    jumpCounter = 0;
                    keyLock = 0;
                }
            }
            // The rise ends when the girl's y equals the apex exactly; fallCollisionFlag is
            // cleared so landing is tested again.
            if ((spriteArray[0].yPosition == checkJumpPosY) && !isMaxHeight) {
                isMaxHeight = true;
                fallCollisionFlag = false;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in Jumping :" + e, true);
        }
        return debugVal;
    }



    /**
     * Picks the next action for the chosen hero while they stand on the board. If the hero has hit
     * this level's enemy (bee, bat, birds, cactus or snake for levels 1 to 5) and that counter is
     * 1, action 5 is used. Otherwise, when both have-jumped flags are true, the pattern steps 1,
     * 2, 3, 4, 1 and becomes the action. Always returns true.
     */
    public boolean SetJumpValues(byte jmpDrc, byte girlorboy) {
        if (fallCollisionFlag) {
            if (keyLock < 2) {
                isMaxHeight = false;
                jumpFlag = false;
                switch (girlorboy) {
                    case HERO_GIRL:
                        // When the sprite's action differs from the current pattern, its frame is
                        // set back to 1.
                        if (spriteArray[0].action != randJumpGirl) {
                            spriteArray[0].frame = 1;
                        }
                        switch (gameLevel) {
                            case 1:
                                if (BeeCollisionGirl && Girl.beeCollisionCounter == 1) {
                                    spriteArray[0].action = 5;
                                } else {
                                    if (boyHasJumped && girlHasJumped) {
                                        switch (randJumpGirl) {
                                            case 1:
                                                randJumpGirl = 2;
                                                break;
                                            case 2:
                                                randJumpGirl = 3;
                                                break;
                                            case 3:
                                                randJumpGirl = 4;
                                                break;
                                            default:
                                                randJumpGirl = 1;
                                        }
                                        spriteArray[0].action = randJumpGirl;
                                    }
                                }
                                break;
                            case 2:
                                if (BatCollisionGirl && Girl.batCollisionCounter == 1) {
                                    spriteArray[0].action = 5;
                                } else {
                                    if (boyHasJumped && girlHasJumped) {
                                        switch (randJumpGirl) {
                                            case 1:
                                                randJumpGirl = 2;
                                                break;
                                            case 2:
                                                randJumpGirl = 3;
                                                break;
                                            case 3:
                                                randJumpGirl = 4;
                                                break;
                                            default:
                                                randJumpGirl = 1;
                                        }
                                        spriteArray[0].action = randJumpGirl;
                                    }
                                }
                                break;
                            case 3:
                                if (BirdsCollisionGirl && Girl.birdsCollisionCounter == 1) {
                                    spriteArray[0].action = 5;
                                } else {
                                    if (boyHasJumped && girlHasJumped) {
                                        switch (randJumpGirl) {
                                            case 1:
                                                randJumpGirl = 2;
                                                break;
                                            case 2:
                                                randJumpGirl = 3;
                                                break;
                                            case 3:
                                                randJumpGirl = 4;
                                                break;
                                            default:
                                                randJumpGirl = 1;
                                        }
                                        spriteArray[0].action = randJumpGirl;
                                    }
                                }
                                break;
                            case 4:
                                if (CactusCollisionGirl && Girl.cactusCollisionCounter == 1) {
                                    spriteArray[0].action = 5;
                                } else {
                                    if (boyHasJumped && girlHasJumped) {
                                        switch (randJumpGirl) {
                                            case 1:
                                                randJumpGirl = 2;
                                                break;
                                            case 2:
                                                randJumpGirl = 3;
                                                break;
                                            case 3:
                                                randJumpGirl = 4;
                                                break;
                                            default:
                                                randJumpGirl = 1;
                                        }
                                        spriteArray[0].action = randJumpGirl;
                                    }
                                }
                                break;
                            case 5:
                                if (SnakeCollisionGirl && Girl.snakeCollisionCounter == 1) {
                                    spriteArray[0].action = 5;
                                } else {
                                    if (boyHasJumped && girlHasJumped) {
                                        switch (randJumpGirl) {
                                            case 1:
                                                randJumpGirl = 2;
                                                break;
                                            case 2:
                                                randJumpGirl = 3;
                                                break;
                                            case 3:
                                                randJumpGirl = 4;
                                                break;
                                            default:
                                                randJumpGirl = 1;
                                        }
                                        spriteArray[0].action = randJumpGirl;
                                    }
                                }
                                break;
                            default:
                                // Levels outside 1 to 5 reuse the current pattern without the
                                // enemy check.
                                spriteArray[0].action = randJumpGirl;
                                break;
                        }
                        keyLock = 1;
                        break;
                    case HERO_BOY:
                        if (spriteArray[1].action != randJumpBoy) {
                            spriteArray[1].frame = 1;
                        }
                        switch (gameLevel) {
                            case 1:
                                if (BeeCollisionBoy && Boy.beeCollisionCounter == 1) {
                                    spriteArray[1].action = 5;
                                } else {
                                    if (boyHasJumped && girlHasJumped) {
                                        switch (randJumpBoy) {
                                            case 1:
                                                randJumpBoy = 2;
                                                break;
                                            case 2:
                                                randJumpBoy = 3;
                                                break;
                                            case 3:
                                                randJumpBoy = 4;
                                                break;
                                            default:
                                                randJumpBoy = 1;
                                        }
                                        spriteArray[1].action = randJumpBoy;
                                    }
                                }
                                break;
                            case 2:
                                if (BatCollisionBoy && Boy.batCollisionCounter == 1) {
                                    spriteArray[1].action = 5;

                                } else {
                                    if (boyHasJumped && girlHasJumped) {
                                        switch (randJumpBoy) {
                                            case 1:
                                                randJumpBoy = 2;
                                                break;
                                            case 2:
                                                randJumpBoy = 3;
                                                break;
                                            case 3:
                                                randJumpBoy = 4;
                                                break;
                                            default:
                                                randJumpBoy = 1;
                                        }
                                        spriteArray[1].action = randJumpBoy;
                                    }
                                }
                                break;
                            case 3:
                                if (BirdsCollisionBoy && Boy.birdsCollisionCounter == 1) {
                                    spriteArray[1].action = 5;
                                } else {
                                    if (boyHasJumped && girlHasJumped) {
                                        switch (randJumpBoy) {
                                            case 1:
                                                randJumpBoy = 2;
                                                break;
                                            case 2:
                                                randJumpBoy = 3;
                                                break;
                                            case 3:
                                                randJumpBoy = 4;
                                                break;
                                            default:
                                                randJumpBoy = 1;
                                        }
                                        spriteArray[1].action = randJumpBoy;
                                    }
                                }
                                break;
                            case 4:
                                if (CactusCollisionBoy && Boy.cactusCollisionCounter == 1) {
                                    spriteArray[1].action = 5;
                                } else {
                                    if (boyHasJumped && girlHasJumped) {
                                        switch (randJumpBoy) {
                                            case 1:
                                                randJumpBoy = 2;
                                                break;
                                            case 2:
                                                randJumpBoy = 3;
                                                break;
                                            case 3:
                                                randJumpBoy = 4;
                                                break;
                                            default:
                                                randJumpBoy = 1;
                                        }
                                        spriteArray[1].action = randJumpBoy;
                                    }
                                }
                                break;
                            case 5:
                                if (SnakeCollisionBoy && Boy.snakeCollisionCounter == 1) {
                                    spriteArray[1].action = 5;
                                } else {
                                    if (boyHasJumped && girlHasJumped) {
                                        switch (randJumpBoy) {
                                            case 1:
                                                randJumpBoy = 2;
                                                break;
                                            case 2:
                                                randJumpBoy = 3;
                                                break;
                                            case 3:
                                                randJumpBoy = 4;
                                                break;
                                            default:
                                                randJumpBoy = 1;
                                        }
                                        spriteArray[1].action = randJumpBoy;
                                    }
                                }
                                break;
                            default:
                                spriteArray[1].action = randJumpBoy;
                                break;
                        }
                        keyLock = 1;
                        break;

                    default:
                }
            }
        }
        return true;
    }

    //******************************************************************************************************************
    //Function Executed when Any option from a Menu is Selected
    public boolean menuOptions() {
        // Maps selRectPos to an action: 0 continue, 1 new game through the storyline, 2 load, 3
        // scores, 4 settings, 5 help, 6 about; any other index exits.
        boolean debugVal = false;
        try {
            switch (selRectPos) {
                case 0: //Continue Option in Menu

                    // Continue uses load state 1, so the pause time is restored after three
                    // loading steps.
                    currentLoadState = 1;
                    page = STATE_LOADING;
                    maxLevelImages = 3;
                    loadImageNo = 0;

                    repaint();
                    break;
                case 1: //Start Option in Menu
                    setNewGameValues();
                    page = STATE_STORYLINE;

                    repaint();
                    break;
                case 2: //Load Game option in Menu
                    try {
                        debugVal = loadGame();
                    } catch (Exception e) {
                        debugPrint("E-59-", false);
                    }
                    repaint();
                    break;
                case 3: //High Score Option in Menu
                    // The store is opened first because showHighScore reads records through
                    // recordStore on every paint.
                    openRS();
                    page = STATE_HIGHSCORE;
                    repaint();
                    break;
            case 4:        //Setting Option in Menu
                page = STATE_SETTINGS;
                repaint();
                break;
            case 5:
                page = STATE_HELP;
                repaint();
                //Help Menu
                break;
            case 6:
                page = STATE_ABOUT;
                repaint();
                //About Menu
                break;
            default:     //Exit Option in Menu
                riskyLove.exitMIDlet();
                        }
                        debugVal = true;
        } catch (Exception e) {
            debugPrint("E-60-" + e.toString(), true);
        }
        return debugVal;
    }

    //******************************************************************************************************************
    public static boolean clipImage(Graphics g, int x, int y, Image img,
            int width, int height, int x2, int y2) {
        boolean debugVal = true;
        // Restricts drawing to the target rectangle, then draws the whole sheet shifted so that
        // source point (x2, y2) lands on (x, y). For example, x 10, y 20 with source 16, 54 draws
        // the sheet at (-6, -34), and only the width-by-height window shows. Anchor 0 acts as
        // TOP|LEFT, and the clip is reset to the full canvas afterwards.
        g.setClip(x, y, width, height); //grapics setClip is used to clip ...in this lines 
//we are clippingn a part of the image from grapics to g
        g.drawImage(img, x - x2, y - y2, 0); //drawing the image 
        g.setClip(0, 0, canvasWidth, canvasHeight);
        return debugVal;
    }

    //**************************************************************************************
    public static boolean drawChars(Graphics g, char[] array, int x, int y) {
        boolean debugVal = false;
        try {
            // Glyphs start at the space character: index = char - 32, column index % 8 and row
            // index / 8, in 8-pixel cells. 'A' is 65, index 33, column 1 and row 4, source (8,
            // 32). x advances 8 per character even when a glyph fails to draw.
            for (int i = 0; i++ < array.length;) {
                int intVal = array[i - 1] - 32; //by this we are getting the (,) 
                int xCord = ((intVal % TOTAL_FONT_COLUMN) * FONT_WIDTH);
                int yCord = ((intVal / TOTAL_FONT_COLUMN) * FONT_HEIGHT);
                try {
                  g.setClip(x, y, FONT_WIDTH, FONT_HEIGHT); //grapics setClip is used to clip ...in this lines we are clippingn a part of the image from grapics to g
                    g.drawImage(fontImage, x - xCord, y - yCord, Graphics.TOP | Graphics.LEFT);
                    g.setClip(0, 0, canvasWidth, canvasHeight);
                    debugVal = true;
                } catch (Exception e) {
                }
                x += FONT_WIDTH;
            }
            debugVal = true;
        } catch (Exception e) {
        }
        return debugVal;
    }

    public void drawSelectCharater(Graphics g, char singleChar, int x, int y) {
        // Letters only, indexed from 'A'. A to N (0 to 13) sit on row 0 at y 0; O onward sit on
        // row 1 at y 9, from x (index - 14) * 8. 'P' gives index 15 and source (8, 9). Cells are 8
        // by 9.
        int intVal = singleChar - 65; //by this we are getting the (,)
        int xCord = ((FONT_WIDTH * (intVal)));
        int yCord;
        if (intVal <= 13) {
            yCord = 0;
        } else {
            xCord = ((intVal - 14) * (FONT_WIDTH));
            yCord = 9;
        }
        try {
    g.setClip(x, y, 8, 9); //grapics setClip is used to clip ...in this lines w
//e are clippingn a part of the image from grapics to g
            g.drawImage(menuSelectImg, x - xCord, y - yCord, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, canvasWidth, canvasHeight);
        } catch (Exception e) {
            debugPrint("Font Drawing Exception = " + e.toString(), true);
        }
    }

    public void drawSelectCharater(Graphics g, char[] array, int x, int y) {
        int i = 0;
        for (; i++ < array.length;) {
            // Spaces draw nothing but still advance x by 8 pixels.
            if (array[i - 1] != 32) {
                drawSelectCharater(g, array[i - 1], x, y);
            }
            x += FONT_WIDTH;
        }
    }

    //****************************************************************************************************************************
    public void drawCharater(Graphics g, char singleChar, int x, int y) {
        // Same sheet layout as drawSelectCharater, but drawn from menuFontImg.
        int intVal = singleChar - 65; //by this we are getting the (,)
        int xCord = ((FONT_WIDTH * (intVal)));
        int yCord= (0);
        if (intVal <= 13) {
            yCord = 0;
        } else {
            xCord = ((intVal - 14) * (FONT_WIDTH));
            yCord = 9;
        }
        try {
            g.setClip(x, y, 8, 9); //grapics setClip is used to clip ...in this lines w
//e are clippingn a part of the image from grapics to g
            g.drawImage(menuFontImg, x - xCord, y - yCord, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, canvasWidth, canvasHeight);
        } catch (Exception e) {
            debugPrint("Font Drawing Exception = " + e.toString(), true);
        }
    }

    public void drawCharater(Graphics g, char[] array, int x, int y) {
        int i = 0;
        for (; i++ < array.length;) {
            if (array[i - 1] != 32) {
                drawCharater(g, array[i - 1], x, y);
            }
            x += FONT_WIDTH;
        }
    }

    //function to return the String Array which contains Formated Help or About the Game
    protected static String[] createTextArr(String string, int startindex,
            int startx) {
        // Wraps text into lines for the fixed font, counting 7 pixels per character. Characters
        // build up a word; at each space the word joins the current line if it still fits within
        // canvasWidth, otherwise it starts a new line. A '*' is dropped and forces a new line.
        // Text after the last space or '*' is not emitted. startindex skips leading characters,
        // and startx is the width already used on the first line.
        int textArrIndex = 0;
        StringBuffer arr = new StringBuffer();
        int messageLength = string.length();
        // The line count is sized from the text as length * 7 / canvasWidth + 8. For 100
        // characters on a 240-wide screen that is 2 + 8 = 10 slots, and unused slots stay null.
        String[] textArr = new String[(messageLength * 7) /
                canvasWidth + 8];
        int ColCount = startx;
        try {
            for (int i = startindex; i < string.length(); i++) {
                if (string.charAt(i) != 42) {
                    arr.append(string.charAt(i) + "");
                }

                // Example on a wide screen: 'ab cd *ef ' gives 'ab cd ', then 'ef ', because the
                // '*' opens a new line with nothing in it and the next word joins that line.
                if ((string.charAt(i) == 32) || (string.charAt(i) == 42)) {
                    if (((ColCount + (arr.toString().length() * 7)) <
                            canvasWidth) && string.charAt(i) != 42) {
                        ColCount = ColCount + (arr.toString().length() *
                                7);
                        if (textArr[textArrIndex] == null || arr == null) {
                            textArr[textArrIndex] = arr.toString();
                        } else {
                            textArr[textArrIndex] = textArr[textArrIndex] +
                                    arr.toString();
                        }
                    } else {
                        ColCount = (arr.toString().length() * 7);
                        textArrIndex++;
                        if (textArr[textArrIndex] != null && arr != null) {
                            textArr[textArrIndex] = textArr[textArrIndex] +
                                    arr.toString();
                        } else {
                            textArr[textArrIndex] = arr.toString();
                        }
                    }
                    arr.delete(0, arr.length());
                }
            }
        } catch (Exception a) {
        }
        // If the lines overflow the array, the exception ends wrapping and the lines built so far
        // are returned.
        return textArr;
    }

    //**************************************************************************************************************************************
    public int getRandomNum(int minVal, int maxVal) {
        // The unsigned shift makes the value non-negative, and the remainder gives minVal to
        // maxVal inclusive; for 1 to 3 the result is 1 + r % 3.
        return (minVal + Math.abs(random.nextInt() >>> 1) % (maxVal - minVal + 1));
    }
//**************************************************************************************************************************************

    //function to return the time in sec
    public int getCurrentTime() {
        // Whole seconds since startTime minus the paused seconds, truncated to int.
        return (int) (((System.currentTimeMillis() - startTime) / 1000) - pauseTime);
    }

    //******************************************************************************************************************
    public boolean initSound() {
        boolean debugVal = false;
        // soundOn is set first and cleared only on failure. All six players are created in one try
        // block, so one missing resource turns both soundOn and sound off.
        soundOn = true;
        try {
            String type = "audio/midi";
            // Players are only created here; start realizes them the first time they are played.
            mp1 = Manager.createPlayer(getClass().getResourceAsStream(
                    "/sound/Intro_RL.mid"), type);
            mp2 = Manager.createPlayer(getClass().getResourceAsStream(
                    "/sound/Level Up_RL.mid"), type);
            mp3 = Manager.createPlayer(getClass().getResourceAsStream(
                    "/sound/GameOver.mid"), type);
            mp4 = Manager.createPlayer(getClass().getResourceAsStream(
                    "/sound/GameWin_RL.mid"), type);
            mp5 = Manager.createPlayer(getClass().getResourceAsStream(
                    "/sound/Element Collision_RL.amr"), "audio/amr");
            mp6 = Manager.createPlayer(getClass().getResourceAsStream(
                    "/sound/Opstacle Collision_RL.amr"), "audio/amr");

            debugVal = true;
        } catch (Exception e) {
            debugPrint("Exception in initSound" + e.toString(), false);
            soundOn = false;
            sound = false;

        }
        return debugVal;
    }

    //****************************************************************************************************************
    //Function to play Sound
    public boolean playSound(int passed) {
        boolean debugVal = false;

        // Index 0 to 5 picks mp1 to mp6. A clip that is already STARTED is left alone, so repeated
        // calls while it plays do nothing. On any failure, every player is stopped through
        // discardPlayer.
        if (sound) {
            try {
                switch (passed) {
                    case 0:
                        if (mp1.getState() != mp1.STARTED) {
                            mp1.start();
                        }
                        break;
                    case 1:
                        if (mp2.getState() != mp2.STARTED) {
                            mp2.start();
                        }
                        break;
                    case 2:
                        if (mp3.getState() != mp3.STARTED) {
                            mp3.start();
                        }
                        break;
                    case 3:
                        if (mp4.getState() != mp4.STARTED) {
                            mp4.start();
                        }
                        break;
                    case 4:
                        if (mp5.getState() != mp5.STARTED) {
                            mp5.start();
                        }
                        break;
                    case 5:
                        if (mp6.getState() != mp6.STARTED) {
                            mp6.start();
                        }
                        break;
                    default:
                        break;
                }
                debugVal = true;
            } catch (Exception e) {
                debugPrint("Error in playSound : " + e.toString(), false);
                debugVal = discardPlayer();
                if (debugVal == false) {
                    debugPrint("Error in discard player", false);
                }
            }
        }
        return debugVal;
    }

    //***************************************************************************************************************
    //Function to stop Sound
    public boolean stopSound(int passed) {
        boolean debugVal = false;

        // Like playSound, this acts only while sound is true; index 0 to 5 picks mp1 to mp6.
        if (sound) {
            try {
                switch (passed) {
                    case 0:
                        if (mp1.getState() == mp1.STARTED && mp1 != null) {
                            mp1.stop();
                        }

                        break;
                    case 1:
                        if (mp2.getState() == mp2.STARTED && mp2 != null) {
                            mp2.stop();
                        }
                        break;
                    case 2:
                        if (mp3.getState() == mp3.STARTED && mp3 != null) {
                            mp3.stop();
                        }
                        break;
                    case 3:
                        if (mp4.getState() == mp4.STARTED && mp4 != null) {
                            mp4.stop();
                        }
                        break;
                    case 4:
                        if (mp5.getState() == mp5.STARTED && mp5 != null) {
                            mp5.stop();
                        }
                        break;
                    case 5:
                        if (mp6.getState() == mp6.STARTED && mp6 != null) {
                            mp6.stop();
                        }
                        break;
                    default:
                        break;
                }
                debugVal = true;
            } catch (Exception e) {
                debugPrint("Error in stop sound : " + e.toString(), false);
            }
        }
        return debugVal;
    }

    //**********************************************************************************************
    //Function for Discarding the Player and Sound
    public boolean discardPlayer() {
        boolean debugVal = false;
        try {
            // Stops all six players; if any stop throws, all six references are dropped.
            mp1.stop();
            mp2.stop();
            mp3.stop();
            mp4.stop();
            mp5.stop();
            mp6.stop();

            debugVal = true;
        } catch (Exception e) {
            mp1 = null;
            mp2 = null;
            mp3 = null;
            mp4 = null;
            mp5 = null;
            mp6 = null;

            debugPrint("Exception in discardPlayer" + e.toString(), true);
        }
        return debugVal;
    }

    //**************************************************************************************
//Function to read the Image Files
    private static byte[] readFile(String fileURL, int KBSize) {
        // Reads at most KBSize bytes with a single read into a buffer of that size, and returns
        // null on failure.
        InputStream is = null;

        byte imgBuffer[] = new byte[KBSize];
        try {
            is = fileURL.getClass().getResourceAsStream(fileURL);
            is.read(imgBuffer);
            is.close();

        } catch (Exception e) {
            imgBuffer = null;
        }

        return imgBuffer;
    }

    //******************************************************************************************************
    //Function to open the HighScore Record Store
    public boolean openRS() {
        boolean debugVal = false;
        int i = 0;
        String[] seedScores = {"Player*0:0", "Player*0:0", "Player*0:0"};
        String seedSave = "1*1000:3";
        try {
            // Opens the store, creating it if needed. A new store is seeded with three score
            // records and then the save record, so they get ids 1 to 3 and 4. The save seed has
            // level 1, which loadGame treats as no saved game. The lengths use the string length,
            // which equals the byte count for these ASCII seeds.
            recordStore = RecordStore.openRecordStore(Resource.RS_NAME, true);

            if (recordStore.getNumRecords() == 0) {
                for (i = 1; i <= 3; i++) {
                    recordStore.addRecord(seedScores[0].getBytes(), 0, seedScores[0].length());
                }
                recordStore.addRecord(seedSave.getBytes(), 0, seedSave.length());
            }
            debugVal = true;
        } catch (Exception e) {
            debugVal = false;
        }
        return debugVal;
    }

    //*******************************************************************************************
    //Function to return the Reocrd Found in Record Store
    public static String getHSRecord(int index) {
        // Returns the record at index as text; if the read fails, the 20 zero bytes allocated here
        // are returned as a string instead.
        byte[] record = new byte[20];
        try {
            record = recordStore.getRecord(index);
        } catch (Exception e) {
        }
        return new String(record);
    }

    //************************************************************************************************
    //Function to Reset the HighScores List
    public boolean resetHS() {
        boolean debugVal = false;
        int i = 0;
        String[] seedScores = {"Player*0:0", "Player*0:0", "Player*0:0"};
        try {
            // Overwrites records 1 to 3 with the seed entry and leaves the save in record 4 as it
            // is.
            recordStore = RecordStore.openRecordStore(Resource.RS_NAME, true);

            for (i = 1; i <= 3; i++) {
                recordStore.setRecord(i, seedScores[0].getBytes(), 0, seedScores[0].length());
            }
            debugVal = true;
        } catch (Exception e) {
            debugVal = false;
        }
        return debugVal;

    }

    //********************************************************************************************
    //Function to see if the New Score is HighScore or Not
    public boolean checkHighScore() {
        boolean debugVal = false;
        int star = 0;
        int j2 = 0;

        int colon = 0;
        String str = null;
        String level = null;
        try {
            // Parses each of the three records as name*level:score and returns true if points
            // beats any one of them. For example, with 'Ann*3:2500' stored, 3000 points qualifies.
            // A record that fails to parse makes the whole result false.
            for (int f = 1; f <= 3; f++) {
                str = getHSRecord(f);
                star = str.indexOf('*');
                colon = str.indexOf(':');
                level = str.substring(star + 1, colon);
                String scr = str.substring(colon + 1);
                j2 = Integer.parseInt(level);
                long score = Integer.parseInt(scr);
                if (points > score) {
                    debugVal = true;
                }
            }

        } catch (Exception a) {
            debugVal = false;

        }
        return debugVal;
    }

    //***************************************************************************************************************
    //Function to Set the New Records in HighScore List
    public boolean setHSRecord(String playerName) {
        boolean debugVal = false;
        int star = 0;
        int colon = 0;
        int levels[] = new int[10];
        long scores[] = new long[10];
        String entries[] = new String[10];
        playerName = playerName.replace('*', ' ').replace(':', ' ');
        // A name that is blank after trimming is replaced by Player.
        if (playerName.trim().length() == 0) {
            playerName = "Player";
        }
        // Parsing later takes the first '*' and the first ':' of a record, so the name's own are
        // turned into spaces above.
        String storeStr = playerName + "*" + gameLevel + ":" + points;
        byte[] record = storeStr.getBytes();
        try {
            int i = 0;
            // The three stored entries fill slots 0 to 2 and the new entry takes slot 3; the
            // arrays are larger than the four slots used.
            for (i = 0; i < 3; i++) {
                String str = getHSRecord(i + 1);
                colon = str.indexOf(':');
                star = str.indexOf('*');
                String scr = str.substring(colon + 1);
                String level2 = str.substring(star + 1, colon);
                scores[i] = Integer.parseInt(scr);
                levels[i] = Integer.parseInt(level2);
                entries[i] = str;
            }
            scores[i] = points;
            levels[i] = gameLevel;
            entries[i] = storeStr;
            // The first pass orders the four entries by level, highest first; swapping on <= also
            // swaps entries with equal levels.
            for (int j = 0; j < 4; j++) {
                for (int k = j + 1; k < 4; k++) {
                    if (levels[j] <= levels[k]) {
                        int a = levels[j];
                        levels[j] = levels[k];
                        levels[k] = a;
                        long b = scores[j];
                        scores[j] = scores[k];
                        scores[k] = b;
                        String c = entries[j];
                        entries[j] = entries[k];
                        entries[k] = c;
                    }

                }
            }
            // The second pass swaps only within the same level, ordering those entries by score,
            // highest first. Example: stored (5, 900), (3, 2000), (3, 1500) plus a new (3, 1800)
            // end as (5, 900), (3, 2000), (3, 1800), (3, 1500).
            for (int j = 0; j < 4; j++) {
                for (int k = j + 1; k < 4; k++) {
                    if (scores[j] <= scores[k]) {
                        if (levels[j] == levels[k]) {
                            int a = levels[j];
                            levels[j] = levels[k];
                            levels[k] = a;
                            long b = scores[j];
                            scores[j] = scores[k];
                            scores[k] = b;
                            String c = entries[j];
                            entries[j] = entries[k];
                            entries[k] = c;
                        }
                    }

                }
            }
            // The top three overwrite records 1 to 3 and the fourth is dropped. The store is then
            // closed, which is why commandAction reopens it.
            for (int p = 0; p < 3; p++) {
                record = entries[p].getBytes();
                recordStore.setRecord(p + 1, record, 0, record.length);

            }

            recordStore.closeRecordStore();
            debugVal = true;
        } catch (Exception e) {
        }
        return debugVal;
    }

    //**************************************************************************************************************
    //Function to get the PlayerName for HighScore List
    public boolean getPlayerName() {
        boolean debugVal = false;
        try {
            // Opens a six-character box prefilled with Player. Back is an OK command handled by
            // commandAction, which saves the name.
            back = new Command("Back", Command.OK, 1);
            name1 = new TextBox("Enter Name", "Player", 6, TextField.ANY);
            name1.addCommand(back);
            name1.setCommandListener(this);
            riskyLove.display.setCurrent(name1);
            debugVal = true;
        } catch (Exception e) {
        }

        return debugVal;
    }

    //**************************************************************************************
    //Function to Display Scores in HighScore Menu
    public boolean showHighScore(Graphics g) {
        boolean debugVal = false;
        // The heading and rows start at canvasHeight/6 + 15. The name column is at canvasWidth/6 +
        // 33, scores sit 65 pixels to its right, and rows are canvasHeight/8 apart.
        int y2 = canvasHeight / 6 + 15;
        int x2 = (canvasWidth / 6 + 33);
        clipImage(g, 70, canvasHeight / 6 + 15, menuFontSelected, 102, 12, 0, 80);
        g.setColor(255, 255, 0);
        drawChars(g, "Name".toCharArray(), x2, y2 + canvasHeight / 8);
        drawChars(g, "Score".toCharArray(), x2 + 65, y2 + canvasHeight / 8);
        int f = 1;
        byte[] record = new byte[30];

        try {
            for (; f <= 3; f++) {
                try {

                    record = recordStore.getRecord(f);
                }

                catch (Exception e) {
                    debugPrint(
                            "Exception AppScreen.showHighScore()-recordStore.getRecord(startIndex)" +
                            e.toString(), false);
                }
                String str = new String(record);
                // The name is the text before '*' and the score is the text after ':'; the level
                // between them is not shown.
                String playerName = str.substring(0, str.indexOf('*'));
                scoreString = str.substring(str.indexOf(':') + 1);
                // scoreInt takes the first record's score, which decides whether paint shows the
                // reset button.
                if (f == 1) {
                    scoreInt = Integer.parseInt(scoreString);
                }
                g.setColor(0, 255, 255);
                drawChars(g, (playerName + "").toCharArray(), x2, y2 +
                        canvasHeight / 4); //by this we are getting the characters
                drawChars(g, (scoreString + "").toCharArray(), x2 + 65, y2 +
                        canvasHeight / 4);
                y2 += (canvasHeight / 8);
            }

            debugVal = true;
        } catch (Exception e) {
            debugPrint("Exception   AppScreen.showHighScore()" + e.toString(), false);
        }
        return debugVal;
    }

    //**************************************************************************************************************************
    //Function to Move the Clouds in the Level 1 Sky
    public void cloudAnimation(Graphics g) {
        // Clouds drift left 3 pixels per frame; once cloudX + 159 is negative they jump to x 175.
        // At -160 the sum is -1, so x becomes 175.
        cloudX = (cloudX + 159) < 0 ? 175 : cloudX - 3;
        g.drawImage(Clouds, cloudX, cloudY, 0);
    }

    //********************************************************************************************************************
    public void lipAnimation(int x, int y, Graphics g) {
        // Shows three frames in turn, one more each time a lip tile is drawn; an out-of-range
        // counter shows the last frame and starts over.
        switch (lipAnimationCounter) {
            case 1:
                clipImage(g, x, y, elementsImage, 16, 9, 44, 0);
                lipAnimationCounter++;
                break;
            case 2:
                clipImage(g, x, y, elementsImage, 16, 11, 61, 0);
                lipAnimationCounter++;
                break;
            case 3:
                clipImage(g, x, y, elementsImage, 18, 12, 78, 0);
                lipAnimationCounter = 1;
                break;
            default:
                clipImage(g, x, y, elementsImage, 18, 12, 78, 0);
                lipAnimationCounter = 1;
                break;
        }
    }

    //Fuction contail the Heart Image Animation
    public void heartAnimation(int x, int y, Graphics g) {
        // A five-step pulse using three sizes. The larger frames are shifted up and left to stay
        // centred: the 13-wide frame by (13 - 11) / 2 = 1 and the 17-wide frame by (17 - 11) / 2 =
        // 3.
        switch (heartAnimationCounter) {
            case 1:
                clipImage(g, x, y, elementsImage, 11, 10, 0, 0);
                heartAnimationCounter++;
                break;
            case 2:
                clipImage(g, x - 1, y - 1, elementsImage, 13, 12, 12, 0);
                heartAnimationCounter++;
                break;
            case 3:
                clipImage(g, x - 3, y - 3, elementsImage, 17, 16, 26, 0);
                heartAnimationCounter++;
                break;
            case 4:
                clipImage(g, x - 1, y - 1, elementsImage, 13, 12, 12, 0);
                heartAnimationCounter++;
                break;
            default:
                clipImage(g, x, y, elementsImage, 11, 10, 0, 0);
                heartAnimationCounter = 1;
                break;
        }
    }

    //*************************************************************************************************************************
    //Level five Collision check
    public boolean drawTilesCollisionLevel5(int x, int y, char tileType, int row,
            int col, Graphics g) {
        boolean debugVal = false;
        try {
            // Each sprite is tested separately, so a tile that both touch in one frame counts
            // twice. A snake hit clears the tile, takes 100 from both totals and sets the enemy
            // flag that SetJumpValues reads.
            switch (tileType) {
                case 'N':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 16, 18)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimationWithEnemy(x, y, offGraphics);
                        SnakeCollisionGirl = true;
                        points = points - 100;
                        pointsLevel = pointsLevel - 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 16, 18)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimationWithEnemy(x, y, offGraphics);
                        SnakeCollisionBoy = true;
                        points = points - 100;
                        pointsLevel = pointsLevel - 100;
                    }
                    break;

                // Lips count only once LipCollision is set. Taking them adds 1000 and sets
                // pointsLevel to 1000, which ends the level later in the same paintGame frame.
                case 'X':
                    if (LipCollision) {
                        if (intersectsOfSprites(spriteArray[0].xPosition,
                                currentGirlYPos, spriteArray[0].width,
                                spriteArray[0].height, x, y, 16, 12)) {
                            levelTileMap[row][col] = '.';
                            CollosionAnimation(x, y, g);
                            points = points + 1000;
                            pointsLevel = 1000;
                        }
                        if (intersectsOfSprites(spriteArray[1].xPosition,
                                currentBoyYPos, spriteArray[1].width,
                                spriteArray[1].height, x, y, 16, 12)) {
                            levelTileMap[row][col] = '.';
                            CollosionAnimation(x, y, g);
                            points = points + 1000;
                            pointsLevel = 1000;
                        }
                    }
                    break;

                default:
                    debugVal = elementsCollision(x, y, tileType, row, col, g);
                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 2 : " + e, true);
        }
        return debugVal;
    }

    //*******************************************************************************************************************************
    //Level four Collision check
    public boolean drawTilesCollisionLevel4(int x, int y, char tileType, int row,
            int col, Graphics g) {
        boolean debugVal = false;
        try {
            // A cactus hit works like a snake hit on level 5: the tile is cleared, 100 comes off
            // both totals, and the enemy flag is set.
            switch (tileType) {
                case 'C':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 14, 18)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimationWithEnemy(x, y, offGraphics);
                        CactusCollisionGirl = true;
                        points = points - 100;
                        pointsLevel = pointsLevel - 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 14, 18)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimationWithEnemy(x, y, offGraphics);
                        CactusCollisionBoy = true;
                        points = points - 100;
                        pointsLevel = pointsLevel - 100;
                    }
                                break;

                // Hearts add 1000 and set pointsLevel to 1000; unlike level 1, HeartCollision
                // stays set.
                case 'H':
                    if ((HeartCollision)) {
                        if (intersectsOfSprites(spriteArray[0].xPosition,
                                currentGirlYPos, spriteArray[0].width,
                                spriteArray[0].height, x, y, 16, 17)) {
                            levelTileMap[row][col] = '.';
                            CollosionAnimation(x, y, g);
                            points = points + 1000;
                            pointsLevel = 1000;
                        }
                        if (intersectsOfSprites(spriteArray[1].xPosition,
                                currentBoyYPos, spriteArray[1].width,
                                spriteArray[1].height, x, y, 16, 17)) {
                            levelTileMap[row][col] = '.';
                            CollosionAnimation(x, y, g);
                            points = points + 1000;
                            pointsLevel = 1000;
                        }
                    }
                    break;

                default:
                    debugVal = elementsCollision(x, y, tileType, row, col, g);
                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 2 : " + e, true);
        }
        return debugVal;
    }

    //********************************************************************************************************************************
    //Level three Collision check
    public boolean drawTilesCollisionLevel3(int x, int y, char tileType, int row,
            int col, Graphics g) {
        boolean debugVal = false;
        try {
            // The bird hit box differs per sprite: 16 by 13 for the girl and 15 by 23 for the boy.
            switch (tileType) {
                case 'S':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 16, 13)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimationWithEnemy(x, y, offGraphics);
                        BirdsCollisionGirl = true;
                        points = points - 100;
                        pointsLevel = pointsLevel - 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 15, 23)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimationWithEnemy(x, y, offGraphics);
                        BirdsCollisionBoy = true;
                        points = points - 100;
                        pointsLevel = pointsLevel - 100;
                    }
                                break;

                case 'X':
                    if (LipCollision) {
                        if (intersectsOfSprites(spriteArray[0].xPosition,
                                currentGirlYPos, spriteArray[0].width,
                                spriteArray[0].height, x, y, 16, 12)) {
                            levelTileMap[row][col] = '.';
                            CollosionAnimation(x, y, g);
                            points = points + 1000;
                            pointsLevel = 1000;
                        }
                        if (intersectsOfSprites(spriteArray[1].xPosition,
                                currentBoyYPos, spriteArray[1].width,
                                spriteArray[1].height, x, y, 16, 12)) {
                            levelTileMap[row][col] = '.';
                            CollosionAnimation(x, y, g);
                            points = points + 1000;
                            pointsLevel = 1000;
                        }
                    }
                    break;

                default:
                    debugVal = elementsCollision(x, y, tileType, row, col, g);
                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 2 : " + e, true);
        }
        return debugVal;
    }

    //********************************************************************************************************************************
    //Level two Collision check
    public boolean drawTilesCollisionLevel2(int x, int y, char tileType, int row,
            int col, Graphics g) {
        boolean debugVal = false;
        try {
            // Blocks add 100 to both totals and show the collection effect; each sprite is tested
            // on its own.
            switch (tileType) {
                case 'B':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 15, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 15, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                                break;
                case 'G':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 15, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 15, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                                break;
                case 'R':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 15, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 15, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                                break;
                case 'Y':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 15, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 15, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                                break;
                case 'Z':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 15, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 15, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                                break;
                // The moon counts only once MoonCollision is set; it adds 500 and sets pointsLevel
                // to 1000, without an effect.
                case 'M':
                    if (MoonCollision) {
                        if (intersectsOfSprites(spriteArray[0].xPosition,
                                currentGirlYPos, spriteArray[0].width,
                                spriteArray[0].height, x, y, 16, 18)) {
                            levelTileMap[row][col] = '.';
                            points += 500;
                            pointsLevel = 1000;
                        }
                        if (intersectsOfSprites(spriteArray[1].xPosition,
                                currentBoyYPos, spriteArray[1].width,
                                spriteArray[1].height, x, y, 16, 18)) {
                            levelTileMap[row][col] = '.';
                            points += 500;
                            pointsLevel = 1000;
                        }
                    }

                    break;

                case 'T':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 26, 19)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimationWithEnemy(x, y, offGraphics);
                        BatCollisionGirl = true;
                        points = points - 100;
                        pointsLevel = pointsLevel - 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 26, 19)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimationWithEnemy(x, y, offGraphics);
                        BatCollisionBoy = true;
                        points = points - 100;
                        pointsLevel = pointsLevel - 100;
                    }
                                break;
                default:
                    debugVal = elementsCollision(x, y, tileType, row, col, g);
                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 2 : " + e, true);
        }
        return debugVal;
    }

    //********************************************************************************************
//Collision function for level 1
    public boolean drawTilesCollisionLevel1(int x, int y, char tileType, int row,
            int col, Graphics g) {
        boolean debugVal = false;
        try {
            // A bee hit clears the tile, takes 100 from both totals and sets the enemy flag for
            // SetJumpValues.
            switch (tileType) {
                case 'B':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 15, 23)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimationWithEnemy(x, y, offGraphics);
                        BeeCollisionGirl = true;
                        points = points - 100;
                        pointsLevel = pointsLevel - 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 15, 23)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimationWithEnemy(x, y, offGraphics);
                        BeeCollisionBoy = true;
                        points = points - 100;
                        pointsLevel = pointsLevel - 100;
                    }
                                break;

                // The heart adds 500, sets pointsLevel to 1000 so the level ends this frame, and
                // clears HeartCollision.
                case 'H':
                    if ((HeartCollision)) {
                        if (intersectsOfSprites(spriteArray[0].xPosition,
                                currentGirlYPos, spriteArray[0].width,
                                spriteArray[0].height, x, y, 16, 17)) {
                            levelTileMap[row][col] = '.';
                            CollosionAnimation(x, y, g);
                            points = points + 500;
                            pointsLevel = 1000;
                            HeartCollision = false;
                        }
                        if (intersectsOfSprites(spriteArray[1].xPosition,
                                currentBoyYPos, spriteArray[1].width,
                                spriteArray[1].height, x, y, 16, 17)) {
                            levelTileMap[row][col] = '.';
                            CollosionAnimation(x, y, g);
                            points =
                                    points +
                                    500;
                            pointsLevel = 1000;
                            HeartCollision = false;
                        }
                    }
                                break;

                default:
                    debugVal = elementsCollision(x, y, tileType, row, col, g);
                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 1 : " + e, true);
        }
        return debugVal;
    }

    //**************************************************************************************
    protected boolean intersectsOfSprites(int x, int y, int width, int height,
            int x2, int y2, int width2, int height2) {
        boolean collide = false;
        // Axis-aligned overlap on half-open ranges: the boxes collide when both their x ranges and
        // their y ranges overlap. Touching edges do not count, so x 0 with width 10 against x 10
        // gives no overlap.
        if (((x >= x2 && x < x2 + width2) || (x2 >= x && x2 < x + width)) &&
                ((y >= y2 && y < y2 + height2) || (y2 >= y && y2 < y + height))) {
            collide = true;
        }
        return collide;
    }

    //Function to containing the Images which Moves in Level 1
    public void beeAnimation(int x, int y, Graphics g) {
        // Two frames that swap every time a bee is drawn.
        switch (beeAnimationCounter) {
            case 1:
                clipImage(g, x, y, elementsImage, 15, 23, 0, 54);
                beeAnimationCounter = 2;
                break;
            default:
                clipImage(g, x, y, elementsImage, 15, 23, 16, 54);
                beeAnimationCounter = 1;
                break;
        }
    }

    public void batAnimation(int x, int y, Graphics g) {
        // Four frames in turn. Frame 2 is narrower and taller, so it is drawn 5 pixels right and 7
        // pixels up.
        switch (batAnimationCounter) {
            case 1:
                clipImage(g, x, y, elementsImage, 26, 12, 0, 41);
                batAnimationCounter++;
                break;

            case 2:
                clipImage(g, x + 5, y - 7, elementsImage, 16, 19, 26, 34);
                batAnimationCounter++;
                break;

            case 3:
                clipImage(g, x, y, elementsImage, 26, 12, 42, 41);
                batAnimationCounter++;
                break;

            case 4:
                clipImage(g, x, y, elementsImage, 10, 20, 68, 33);
                batAnimationCounter = 1;
                break;

            default:
                clipImage(g, x, y, elementsImage, 26, 12, 0, 41);
                batAnimationCounter = 1;
                break;
        }
    }

    //**************************************
    public void snakeAnimation(int x, int y, Graphics g) {
        // Two frames that swap every time a snake is drawn; the second frame is one pixel wider.
        switch (snakeAnimationCounter) {
            case 1:
                clipImage(g, x, y, elementsImage, 15, 18, 32, 54);
                snakeAnimationCounter = 2;
                break;

            default:
                clipImage(g, x, y, elementsImage, 16, 18, 47, 54);
                snakeAnimationCounter = 1;
                break;
        }
    }

    public void birdsAnimation(int x, int y, Graphics g) {
        // Two frames that swap every time a bird tile is drawn.
        switch (birdsAnimationCounter) {
            case 1:
                clipImage(g, x, y, elementsImage, 16, 13, 111, 33);
                birdsAnimationCounter = 2;
                break;

            default:
                clipImage(g, x, y, elementsImage, 16, 13, 128, 33);
                birdsAnimationCounter = 1;
                break;
        }
    }

    //************************************************************************************************************************************
//FunctionS are used to manage with there Animation
    public void CollosionAnimation(int x, int y, Graphics g) {
        // Plays the element sound and draws one frame of a five-frame effect per call, sharing
        // colAnimationCounter with CollosionAnimationWithEnemy.
        stopSound(4);
        playSound(4);
        // A single collection draws only the frame the shared counter is on at that moment.
        switch (colAnimationCounter) {
            case 1:
                clipImage(g, x + 5, y - 3, effectImage, 23, 17, 37, 0);
                colAnimationCounter++;
                break;

            case 2:
                clipImage(g, x + 6, y - 3, effectImage, 16, 16, 60, 0);
                colAnimationCounter++;
                break;

            case 3:
                clipImage(g, x + 7, y - 3, effectImage, 21, 16, 77, 0);
                colAnimationCounter++;
                break;

            case 4:
                clipImage(g, x + 8, y - 3, effectImage, 24, 16, 98, 0);
                colAnimationCounter++;
                break;

            case 5:
                clipImage(g, x + 9, y - 3, effectImage, 22, 16, 122, 0);
                colAnimationCounter = 1;
                break;
            default:
                break;
        }
    }

    public void CollosionAnimationWithEnemy(int x, int y, Graphics g) {
        // Plays the obstacle sound, then a three-step effect. If the other effect left the counter
        // at 3, 4 or 5, this call draws the first frame and resets the counter to 1.
        playSound(5);

        switch (colAnimationCounter) {
            case 1:
                clipImage(g, x + 5, y - 3, effectImage, 13, 12, 0, 0);
                colAnimationCounter++;
                break;

            case 2:
                clipImage(g, x + 5, y - 3, effectImage, 24, 23, 13, 0);
                colAnimationCounter++;
                break;

            default:
                clipImage(g, x + 5, y - 3, effectImage, 13, 12, 0, 0);
                colAnimationCounter = 1;
                break;
        }
    }

    //*********************************************************************************
    //Function to see is the Game is Over or not
    public boolean gameOver(Graphics g) {
        boolean debugVal = false;
        try {
    // Tests the boy first, against a zone 20 pixels above his landing zone. If he is outside it,
    // has reached the board's top line and is in action 1, he has failed. The method returns at
    // the first failure, so at most one of boyFailed and girlFailed is set per call.
    BoyCollied = intersectsOfSprites(spriteArray[1].xPosition,
                    spriteArray[1].yPosition, spriteArray[1].width,
                    spriteArray[1].height, boardxPos + boyXDiff, boardyPos - 20,
                    boardWidth / 3, boardHeight);

            if (!BoyCollied) {
                if (spriteArray[1].yPosition >=
                        (boardyPos - spriteArray[1].height) &&
                        spriteArray[1].action == 1) {
                    debugVal = true;
                    boyFailed = true;
                    return debugVal;
                }
            }
            // Same test for the girl, with her wider zone.
            GirlCollied = intersectsOfSprites(spriteArray[0].xPosition,
                    spriteArray[0].yPosition, spriteArray[0].width,
                    spriteArray[0].height, boardxPos + girlXDiff, boardyPos - 20,
                    boardWidth / 2, boardHeight);
            if (!GirlCollied) {
                if (spriteArray[0].yPosition >=
                        (boardyPos - spriteArray[0].height) &&
                        spriteArray[0].action == 1) {
                    debugVal = true;
                    girlFailed = true;
                    return debugVal;
                }
            }
        } catch (Exception e) {
        }
        return debugVal;
    }

    //*********************************************************************************
    //Function to settle a Player on the Board
    public boolean setPlayerOnBoard(Graphics g) {
        // A player in action 1 inside the zone that gameOver tests stands on the board. One
        // outside it stays put, so gameOver still sees the landing beside the board.
        boolean debugVal = false;
        try {
            if (spriteArray[0].action == 1 && intersectsOfSprites(spriteArray[0].xPosition,
                    spriteArray[0].yPosition, spriteArray[0].width,
                    spriteArray[0].height, boardxPos + girlXDiff, boardyPos - 20,
                    boardWidth / 2, boardHeight)) {
                currentGirlYPos = boardyPos - spriteArray[0].height;
                spriteArray[0].setPosition(boardxPos + girlXDiff, currentGirlYPos);
            }
            if (spriteArray[1].action == 1 && intersectsOfSprites(spriteArray[1].xPosition,
                    spriteArray[1].yPosition, spriteArray[1].width,
                    spriteArray[1].height, boardxPos + boyXDiff, boardyPos - 20,
                    boardWidth / 3, boardHeight)) {
                currentBoyYPos = boardyPos - spriteArray[1].height;
                spriteArray[1].setPosition(boardxPos + boyXDiff, currentBoyYPos);
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in setPlayerOnBoard : " + e.toString(), true);
        }
        return debugVal;
    }

    //*******************************************************************************
    //Function for Disply Score
    public void displayScoreScreen(Graphics g, int points) {
        try {
            // Score digits come from row y 22 of scoreImage, 9 pixels wide each and indexed by
            // digit value, and digit i is drawn at x 38 + 9i. For 350 the digits sit at x 47, 56
            // and 65. Lives use the same strip at the top right, so only one digit shows.
            String tmp = "" + points;
            int h = 12, wtmp = 9, vpos = 22;
            int posx = 38;
            clipImage(g, 2, 0, scoreImage, 38, 15, 0, 0);
//drawing the socre backg
            clipImage(g, canvasWidth - 50, 0, scoreImage, 29, 21, 41, 0);
            clipImage(g, canvasWidth - 13, 2, scoreImage, wtmp, h, lifeCounter * wtmp, vpos);
            for (int i = 1; i <= tmp.length(); i++) {
                // Subtracting 48 turns '0' to '9' into 0 to 9.
                int k = tmp.charAt(i - 1) - 48;
                clipImage(g, posx + wtmp * i, 0, scoreImage, wtmp, h, k * wtmp, vpos);
            }
        } catch (Exception e) {
            debugPrint("Error in disply score and life" + e, true);
        }
    }

    public boolean resetGame(Graphics g) {
        boolean debugVal = false;
        try {
            // After a lost life, the board and sprites return to their start and the jump state is
            // cleared. The map, points, pointsLevel, level and lives stay as they are, so
            // collected tiles remain gone.
            boardyPos = canvasHeight - 20;
            boardxPos = (canvasWidth / 2) - 30;
            setPlayerPosition(boardxPos + girlXDiff, 0, boardxPos + boyXDiff, 0); //initialize the player position
            spriteArray[0].action = 0;
            spriteArray[1].action = 0;
            jumpDir = 0;
            jumpFlag = false;
            jumpCounter = 0;
            playerJumping = false;
            isNotsaved = true;
            isMaxHeight = true;
            startJumping = false;
            isHeroGirl = true;
            girlHasJumped = true;
            boyHasJumped = true;
            isSave = false;
            fallCollisionFlag = false;
            boyFailed = false;
            girlFailed = false;
            randJumpBoy = 1;
            randJumpGirl = 1;
            Girl.jumpCounter = 0;
            Boy.jumpCounter = 0;
            spriteArray[0].hidden = false;
            spriteArray[1].hidden = false;
            time = 0;
            pauseTime = 0;
            timeAfter = 0;
            timeBefore = 0;
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in ResetLevel : " + e.toString(), true);
        }
        return debugVal;
    }

    //***************************************************************************************
    //Function to Move board in Right and Left Directions
    public void boardMovement() {
        try {
            // Moves the board 10 pixels per frame while neither sprite has failed. Each bound is
            // tested before the move, so the board can go up to 10 pixels past it: on a 240
            // screen, starting from 90, it stops at 220 on the right and -30 on the left.
            if (movDir == 1) { //to check for Right movement of the board
                if ((!girlFailed && !boyFailed) &&
                        boardxPos <= canvasWidth - 30) {
                    boardxPos += 10;
                    // The sprites follow the board only while both are standing (action 0); during
                    // a jump they keep their own x.
                    if (spriteArray[0].action == 0 && spriteArray[1].action == 0) {
                        spriteArray[0].xPosition = boardxPos + girlXDiff;
                        spriteArray[1].xPosition = boardxPos + boyXDiff;
                    }
                }
            }
            if (movDir == -1) {
                if ((!girlFailed && !boyFailed) &&
                        boardxPos >= -22) {
                    boardxPos -= 10;
                    if (spriteArray[0].action == 0 && spriteArray[1].action == 0) {
                        spriteArray[0].xPosition = boardxPos + girlXDiff;
                        spriteArray[1].xPosition = boardxPos + boyXDiff;
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    //***************************************************************************************
    //function to draw the common element tiles
    public boolean drawElements(int x, int y, char tileType, Graphics g) {
        boolean debugVal = false;
        try {
            // Tiles shared by all levels; letters not listed here draw nothing.
            switch (tileType) {
                case 'D':
                    clipImage(g, x, y, elementsImage, 13, 12, 12, 0);
                    break;

                case 'F':
                    clipImage(g, x, y, elementsImage, 17, 15, 51, 16);
                    break;

                case 'I':
                    clipImage(g, x, y, elementsImage, 12, 14, 111, 0);
                    break;

                case 'L':
                    clipImage(g, x, y, elementsImage, 16, 11, 61, 0);
                    break;

                case 'M':
                    clipImage(g, x, y, elementsImage, 11, 10, 124, 0);
                    break;

                case 'R':
                    clipImage(g, x, y, elementsImage, 13, 15, 97, 0);
                    break;

                case 'U':
                    clipImage(g, x, y, elementsImage, 11, 11, 136, 0);
                    break;

            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 5 : " + e, true);
        }
        return debugVal;
    }

    //***************************************************************************************
    public boolean elementsCollision(int x, int y, char tileType, int row,
            int col, Graphics g) {
        boolean debugVal = false;
        try {
            // Each shared tile adds 100 to both totals and shows the collection effect, except
            // 'F', which gives the points without the effect.
            switch (tileType) {
                case 'D':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 13, 12)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 13, 12)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                                break;

                case 'F':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 17, 15)) {
                        levelTileMap[row][col] = '.';
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 17, 15)) {
                        levelTileMap[row][col] = '.';
                        points += 100;
                        pointsLevel += 100;
                    }
                                break;

                case 'I':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 12, 14)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 12, 14)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                                break;

                case 'L':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 16, 11)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 16, 11)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                                break;

                case 'M':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 11, 10)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 11, 10)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                                break;

                case 'R':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 13, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x + 10, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 13, 15)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                                break;

                case 'U':
                    if (intersectsOfSprites(spriteArray[0].xPosition,
                            currentGirlYPos, spriteArray[0].width,
                            spriteArray[0].height, x, y, 11, 10)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }
                    if (intersectsOfSprites(spriteArray[1].xPosition,
                            currentBoyYPos, spriteArray[1].width,
                            spriteArray[1].height, x, y, 11, 10)) {
                        levelTileMap[row][col] = '.';
                        CollosionAnimation(x, y, g);
                        points += 100;
                        pointsLevel += 100;
                    }

                    break;
            }
            debugVal = true;
        } catch (Exception e) {
            debugPrint("Error in drawTilesLevel 5 : " + e, true);
        }
        return debugVal;
    }

    //*************************************************************************************************************************************
    public void displayStartMessage(Graphics g) {
        // Shown only after landing and before the girl starts an action. Counter values 1 to 3
        // draw, 4 to 6 only count, and 7 resets without drawing, so the message is visible 3
        // frames out of every 7.
        if (fallCollisionFlag) {
            if (spriteArray[0].action == 0) {
                switch (blinkCounter) {
                    case 1:
                        clipImage(g, canvasWidth / 2 - 55, canvasHeight / 2, messsageNewImage, 110, 18, 0, 183);
                        blinkCounter++;
                        break;
                    case 2:
                        clipImage(g, canvasWidth / 2 - 55, canvasHeight / 2, messsageNewImage, 110, 18, 0, 183);
                        blinkCounter++;
                        break;
                    case 3:
                        clipImage(g, canvasWidth / 2 - 55, canvasHeight / 2, messsageNewImage, 110, 18, 0, 183);
                        blinkCounter++;
                        break;
                    case 4:
                        blinkCounter++;
                        break;
                    case 5:
                        blinkCounter++;
                        break;
                    case 6:
                        blinkCounter++;
                        break;
                    default:
                        blinkCounter = 1;
                        break;
                }
            }
        }
    }

    //**************************************************************************************************************************************
    //function to save the game
    public boolean saveGame(int gameLevel, int points, int lifeCounter) {
        boolean debugVal = false;
        try {
            // Opens the store, which seeds it if new, then overwrites record 4 as
            // level*points:lives; level 3 with 1200 points and 2 lives becomes '3*1200:2'.
            openRS();

            String storeStr = gameLevel + "*" + points + ":" + lifeCounter;

            byte[] record = storeStr.getBytes();
            try {
                recordStore.setRecord(4, record, 0, record.length);
                recordStore.closeRecordStore();

                debugVal = true;
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        return debugVal;
    }

    // function to load the game
    public boolean loadGame() {
        boolean debugVal = false;
        try {
            // Reads record 4, closes the store, and parses level, points and lives around the '*'
            // and ':'.
            openRS();
            String str = getHSRecord(4);
            try {
                recordStore.closeRecordStore();
            } catch (Exception l) {
            };
            int star = str.indexOf('*');
            int colon = str.indexOf(':');
            int level = Integer.parseInt(str.substring(0, star));
            int score = Integer.parseInt(str.substring(star + 1, colon));
            int life = Integer.parseInt(str.substring(colon + 1, str.length()));
            // Level 1 is the seed value and means nothing was saved; saves only ever store levels
            // 2 to 5.
            if (level == 1) {//Level not Save
                page = STATE_NOTLOAD;
                debugVal = true;
            } else {
                gameLevel = (byte) level;
                points = score;
                lifeCounter = life;
                currentLoadState = 0;
                page = STATE_LOADING;
                // maxLevelImages 6 makes the loading screen run six steps; steps 3 to 5 load
                // nothing but still count.
                maxLevelImages = 6;
                // resetLevel reads the map for the loaded level before the images load, and it
                // keeps the restored points and lives.
                debugVal = resetLevel();
                loadImageNo = 0;
            }

            debugVal = true;
        } catch (Exception e) {
        }
        return debugVal;
    }

}
