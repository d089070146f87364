/*
 * Runs the planet maintenance screen, where the player picks one of the ship's subsystems and
 * either repairs it or buys it at a chosen quality tier for credits. init builds the static
 * backdrop and title. It then builds the subsystem list on the right and the detail panel on the
 * left, in that order, because the list reads the names and the health maximum that are set up
 * before it. doTouch only records what was tapped and sets the updateTime flag; update then calls
 * updateDetailView on the next tick, which redraws the panel and works out the price of the
 * offered action. That price waits in currentCostForAction until the buy button is pressed, when
 * it is taken from the parent state's credits.
 */
package com.calbefen.spacerpg2;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.models.Planet;
import com.calbefen.spacerpg2.models.Subsystem;
import com.calbefen.spacerpg2.objects.Ship;

public class MaintenanceGameState extends TabBarBaseGameState {

    /**
     * Help text shown in the middle of the panel until the first subsystem is chosen;
     * updateDetailView hides it.
     */
    private FontRenderNode _HelpMessage;

    /**
     * The constructor creates no scene nodes; they are all made in init, so init must run before
     * any touch or update reaches this state.
     */
    public MaintenanceGameState(GameRenderer renderer, GalacticGameState parentState, Planet parentPlanet, OnPlanetGameState onPlanetGameState)
    {
        super(renderer, parentState, parentPlanet, onPlanetGameState);
        // Marks tab 1 of the inherited tab bar as the active tab for this screen.
        TabItemSelected = 1;
    }

    /**
     * Parent of every list row, the selection highlight and the arrow, so they all move together;
     * doTouch reads its y offset to map a touch to a row.
     */
    RenderNode _ItemsButtonParent = new RenderNode();
    /**
     * Sum of the row heights, 70 per subsystem, used to centre the list vertically.
     */
    int _TotalButtonHeight = 0;
    /**
     * Set by doTouch and cleared by update, so the detail panel is rebuilt on the next tick rather
     * than inside the touch event.
     */
    boolean updateTime = false;
    RenderNode[] _WeaponSlotIcons = new RenderNode[0];
    RenderScene _AreYouSureScene = new RenderScene();
    boolean _AreYouSureMode = false;
    private int _SelectItemPlayerOwnedCount = 0;

    @Override
    public void init() {
        super.init();

        // The list rows look names up here by subsystem type, so this array must be filled before
        // constructCommodityScrollerContainer runs at the end of init.
        subsystemNames = new String[] { PromptManager.getPrompt("subsystemShields"), PromptManager.getPrompt("subsystemHull"),PromptManager.getPrompt("subsystemEngine"),PromptManager.getPrompt("subsystemThrusters"),PromptManager.getPrompt("subsystemWeapons"),PromptManager.getPrompt("subsystemTorpedoes")};

        // One row per subsystem and three labels per row, ordered so that index 0, 1 and 2 match
        // the quality values stored on a Subsystem.
        labelsText = new String[6][];
        labelsText[0] = new String[] { PromptManager.getPrompt("subsystemQualityShields_Mediocre"), PromptManager.getPrompt("subsystemQualityShields_Standard"),PromptManager.getPrompt("subsystemQualityShields_Superior") };
        labelsText[1] = new String[] { PromptManager.getPrompt("subsystemQualityHull_Mediocre"), PromptManager.getPrompt("subsystemQualityHull_Standard"),PromptManager.getPrompt("subsystemQualityHull_Superior") };
        labelsText[2] = new String[] { PromptManager.getPrompt("subsystemQualityEngines_Mediocre"), PromptManager.getPrompt("subsystemQualityEngines_Standard"),PromptManager.getPrompt("subsystemQualityEngines_Superior") };
        labelsText[3] = new String[] { PromptManager.getPrompt("subsystemQualityThrusters_Mediocre"), PromptManager.getPrompt("subsystemQualityThrusters_Standard"),PromptManager.getPrompt("subsystemQualityThrusters_Superior") };
        labelsText[4] = new String[] { PromptManager.getPrompt("subsystemQualityWeapons_Mediocre"), PromptManager.getPrompt("subsystemQualityWeapons_Standard"),PromptManager.getPrompt("subsystemQualityWeapons_Superior") };
        labelsText[5] = new String[] { PromptManager.getPrompt("subsystemQualityTorpedoes_Mediocre"), PromptManager.getPrompt("subsystemQualityTorpedoes_Standard"),PromptManager.getPrompt("subsystemQualityTorpedoes_Superior") };

        //Generate background
        RenderNode node = new RenderNode();
        // The scale is half the screen width and the position is the screen centre, the same
        // half-size convention the wall nodes below use for their heights.
        node.setScale( _ParentState._Renderer.mWidth /2f);
        node.setPosition(new PointF(_ParentState._Renderer.mWidth/2f,_ParentState._Renderer.mHeight /2f));
        node.Depth = -990;
        node.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
        node.IsUIComponent = true;
        node.setTextureID(0, TextureStore.uiGridBackgroundBlack);
        node.Visible = true;
        node.Alpha = 1;
        // Texture coordinates above 1 repeat the grid once per 128 pixels of screen width; on a
        // 1280-wide screen they run from 0 to 10, giving ten tiles.
        float w=_ParentState._Renderer.mWidth;
        float[] textureCoords = new float[8];
        textureCoords[0]=0;
        textureCoords[1]=0;
        textureCoords[2]=0;
        textureCoords[3]=w/128;
        textureCoords[4]=w/128;
        textureCoords[5]=w/128;
        textureCoords[6]=w/128;
        textureCoords[7]=0;
        node.resetTextureCoordinates(textureCoords);

        Scene.addNode(node,5);


        //Right side wall
        node = new RenderNode();
        // Black strip centred 64 pixels in from the right edge, behind the subsystem list.
        node.Depth=2500;
        node.IsUIComponent=true;
        node.setTextureID(0, TextureStore.black);
        node.setScaleX(64);
        node.setScaleY(_Renderer.mHeight/2f);
        node.getPosition().x = _Renderer.mWidth-64;
        node.getPosition().y = _Renderer.mHeight/2f;
        Scene.addNode(node,5);

        node = new RenderNode();
        node.Depth=2500;
        node.IsUIComponent=true;
        // The negative x scale mirrors the wall texture; the v coordinate runs to h/128 so the
        // texture repeats down the screen, while u stays 0 to 1 so it is drawn once across.
        node.setScaleX(-64);
        node.setScaleY(_Renderer.mHeight/2f);
        node.setTextureID(0, TextureStore.uiSectionWall);
        node.getPosition().x = _Renderer.mWidth-64-106;
        node.getPosition().y = _Renderer.mHeight/2f;
        float h=_Renderer.mHeight;
        textureCoords = new float[8];
        textureCoords[0]=0;
        textureCoords[1]=0;
        textureCoords[2]=0;
        textureCoords[3]=h/128;
        textureCoords[4]=1;
        textureCoords[5]=h/128;
        textureCoords[6]=1;
        textureCoords[7]=0;
        node.resetTextureCoordinates(textureCoords);
        Scene.addNode(node,5);

        FontRenderNode titleText = new  FontRenderNode();
        titleText.setScale(10);
        // Letter spacing is 1.2 times the scale, which is 12 for a scale of 10.
        titleText._Kerning = titleText.getScale()*1.2f;
        titleText._Text = PromptManager.getPrompt("planetMenuMaintenanceTitle");
        titleText.setPosition(new PointF(128, _Renderer.mHeight - 16));
        titleText.Depth = 2500;
        titleText.setTextureID(0, TextureStore.font_lettergothicstd);
        titleText.IsUIComponent=true;
        Scene.addNode(titleText,1);

        _HelpMessage = new FontRenderNode();
        _HelpMessage.setScale(8);
        _HelpMessage._Kerning = titleText.getScale()*1.2f;
        _HelpMessage._Text = PromptManager.getPrompt("maintenanceHelp");
        _HelpMessage._CenterWidth = true;
        _HelpMessage._Width = 300;
        // Centred 64 pixels left of the screen middle, inside the area that the list on the right
        // does not cover.
        _HelpMessage.setPosition(new PointF((_Renderer.mWidth / 2f) - 64, _Renderer.mHeight / 2f));
        _HelpMessage.Depth = 2500;
        _HelpMessage.setTextureID(0, TextureStore.font_lettergothicstd_grey);
        _HelpMessage.IsUIComponent = true;
        Scene.addNode(_HelpMessage, 1);

        //Construct the subsystem list
        constructCommodityScrollerContainer();

        //Construct subsystem detail view.
        constructDetailView();
    }

    @Override
    public void shutdown() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void update(long timeSinceLastUpdate) {
        super.update(timeSinceLastUpdate);

        // Tap handlers only set the flag, so any number of taps within one tick cause a single
        // refresh.
        if (updateTime)
        {
            updateTime=false;
            updateDetailView();
        }
    }

    /**
     * The touch-down point in renderer units; y is still measured from the top, as MotionEvent
     * gives it.
     */
    private float _StartX;
    private float _StartY;
    private boolean _Dragging;
    /**
     * Snapshot of the list parent's y at touch-down, added to the touch y when the row is worked
     * out.
     */
    private float _ButtonStartY;
    private RenderNode _BuyButton;
    private boolean BUSY = false;

    /**
     * Null until a list row is tapped; taps in the detail area do nothing while it is null.
     */
    private Subsystem _SelectedSystem = null;

    /**
     * True when the panel last offered a repair rather than a purchase; the buy-button handler
     * branches on it.
     */
    boolean repair = false;

    @Override
    public boolean doTouch(MotionEvent event, float wScale, float hScale)
    {
        // Stays true unless a tap in the list area misses every row.
        boolean eventHandled = true;

        //Only handle the event if the base class did not
        if (!super.doTouch(event,wScale,hScale))
        {
            // Masking drops the pointer index bits, so multi-touch events still match the plain
            // action cases.
            int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    // Multiplied by wScale and hScale so the touch uses the same units as the node
                    // positions.
                    _StartX = event.getX()*wScale;
                    _StartY = event.getY()*hScale;
                    _ButtonStartY = _ItemsButtonParent.getPosition().y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int widthChange = _Renderer.mWidth;
                    break;
                case MotionEvent.ACTION_UP:
                    // A release with no drag counts as a tap.
                    if (_Dragging == false)
                    {
                        // The list area is the rightmost 230 pixels, which holds the list parent
                        // placed at mWidth-220.
                        if (_StartX > _Renderer.mWidth - 230)
                        {
                            // Example: with a 720-high screen and six rows the parent sits at
                            // -150, so a touch 200 pixels from the top gives newY 50 and row 0,
                            // and a touch at 220 gives newY 70 and row 1.
                            float newY = _StartY+_ButtonStartY;
                            int buttonIndex = (int)(newY/70);
                            // The newY < 0 test is needed because the int cast rounds toward zero,
                            // so a touch above the list giving -50 would otherwise become row 0.
                            if (newY < 0 || buttonIndex>= _ParentState._PlayerShip.Subsystems.length )
                            {
                                eventHandled = false;
                                break;
                            }
                            _SelectedIndex= buttonIndex;
                            _SelectionColour.Visible = true;
                            // Same local y as the row itself, mHeight-35-70*index, because the
                            // highlight is a child of the list parent.
                            _SelectionColour.getPosition().y = _Renderer.mHeight - ((buttonIndex)*70+35);
                            _SelectionArrow.Visible = true;
                            _SelectionArrow.getPosition().y = _Renderer.mHeight - ((buttonIndex)*70+35);
                            _SelectedSystem = _ParentState._PlayerShip.Subsystems[_SelectedIndex];

                            // Starting from the current quality makes the panel open on the repair
                            // offer for this subsystem.
                            selectedQualityIndex= _SelectedSystem.Quality;

                            updateTime = true;

                        } else {

                            //Quality detail area
                            boolean doMenu = BUSY;
                            // Flips the touch y to bottom-up, the way node positions are measured.
                            float ypos = _Renderer.mHeight - _StartY;

                            if (_SelectedSystem != null)
                            {

                                //Changing chosen quality
                                for (int c=0;c<3;c++)
                                {
                                    // A button's on-screen y is its local y plus the parent's y;
                                    // the hit box is 340 wide and 60 tall, and 60 is the spacing
                                    // between buttons, so the bands touch but never overlap.
                                    float yPos = qualityButtonBackgrounds[c].getPosition().y + qualityButtonParent.getPosition().y;
                                    if ((_StartX > qualityButtonBackgrounds[c].getPosition().x -170)
                                            &&(_StartX < qualityButtonBackgrounds[c].getPosition().x +170)
                                            && (ypos >yPos-30)
                                            && (ypos<yPos+30)
                                            ) {
                                        // Setting doMenu keeps the buy check below from running,
                                        // so one tap cannot both change the tier and spend
                                        // credits.
                                        selectedQualityIndex = c;
                                        updateTime = true;
                                        doMenu=true;
                                    }
                                }

                                //Buy or repair button
                                if (_BuyButton.Visible)
                                {
                                    //We care if they hit the buy button
                                    if (doMenu==false
                                            &&(_StartX > _BuyButton.getPosition().x -80)
                                            &&(_StartX < _BuyButton.getPosition().x +80)
                                            &&(ypos >_BuyButton.getPosition().y-80)
                                            &&(ypos<_BuyButton.getPosition().y+80)
                                            ) {
                                        //Check if this is a repair action first
                                        if (repair)
                                        {
                                            // The buy button is only visible when updateDetailView
                                            // found the price within the player's credits, so this
                                            // debit uses the price worked out at the last refresh.
                                            _SelectedSystem.Health=maxSubsystemHealth;
                                            _ParentState.CurrentState.Credits-=currentCostForAction;
                                            // Cleared so the same price is not charged twice; the
                                            // refresh queued below works it out again.
                                            currentCostForAction=0;
                                        } else {
                                            // A purchase also restores full health, whether the
                                            // new tier is higher or lower.
                                            _SelectedSystem.Quality=selectedQualityIndex;
                                            _SelectedSystem.Health=maxSubsystemHealth;
                                            _ParentState.CurrentState.Credits-=currentCostForAction;
                                            currentCostForAction=0;
                                            // For the engine the inheritor-engines flag is on only
                                            // when top quality 2 is bought, and is cleared for any
                                            // other purchase.
                                            if (_SelectedSystem.Type==Ship.SUBSYSTEM_ENGINE)
                                            {
                                                _ParentState._PlayerShip.setInheritorEngines(selectedQualityIndex==2);
                                            }

                                        }

                                        // After either action the chosen tier equals the current
                                        // one and health is at maximum, so the refresh shows the
                                        // perfect-condition text and hides the button.
                                        updateTime = true;
                                        // The list rows show health, which has just changed.
                                        resetIconBackgrounds();

                                    }
                                }


                            }

                        }
                    }

                    _Dragging = false;
                    break;
            }
        }

        return eventHandled;
    }

    /**
     * Parent of the three quality buttons, their labels and stars, moved as one block below the
     * description.
     */
    private RenderNode qualityButtonParent;
    private RenderNode[] qualityButtonBackgrounds;
    private FontRenderNode[] qualityLabels;
    RenderNode _DetailViewIcon;
    RenderNode _DetailViewIconBackground;
    FontRenderNode _DetailViewTitle;
    FontRenderNode _DetailViewDescription;
    FontRenderNode _DetailViewCost;
    RenderNode _DetailViewCostLine;
    FontRenderNode _DetailViewCreditsAvailable;

    //SUBSYSTEM DETAILS
    private int maxSubsystemHealth;
    public String[] subsystemNames;
    private String[][] labelsText;
    /**
     * Quality tier, 0 to 2, highlighted in the panel and used to choose between repair and
     * purchase.
     */
    private int selectedQualityIndex;
    /**
     * Credits that the next buy-button press will take; set only by updateDetailView.
     */
    private int currentCostForAction;

    RenderNode _SelectionColour;
    RenderNode _SelectionArrow;
    /**
     * Row index of the chosen subsystem, also used to index the names, icons and quality labels.
     */
    int _SelectedIndex;
    public ItemPropertyStore.ItemProperties[] commodityTemplates;
    public ItemPropertyStore.InventoryItem[] _PlayerCommodities;
    FontRenderNode[] quantityNodes;

    /**
     * Icon and health-background nodes, one pair per list row, in the order of the ship's
     * subsystem array.
     */
    private RenderNode[] _Icons;
    private RenderNode[] _IconBackgrounds;

    /**
     * Redraws the detail panel for the chosen row and tier. It reads _SelectedSystem without a
     * null check, which holds because updateTime is only set after a row has been chosen or inside
     * the null guard in doTouch.
     */
    public void updateDetailView()
    {
        _HelpMessage.Visible=false;

        // The background texture shows current health against maxSubsystemHealth.
        _DetailViewIconBackground.setTextureID(0,_ParentState._PlayerShip.Subsystems[_SelectedIndex].getHealthTexture(maxSubsystemHealth));
        _DetailViewIcon.setTextureID(0,TextureStore.subsystemIcons[_SelectedIndex]);

        _DetailViewTitle._Text = subsystemNames[_SelectedIndex];
        _DetailViewTitle.Visible=true;

        _DetailViewDescription._Text = Subsystem.DESCRIPTIONS[_SelectedIndex];
        _DetailViewDescription.Visible=true;

        //Update the quality buttons
        int height = _DetailViewDescription.findEstimatedHeight(_Renderer);
        // Puts the quality block 64 pixels below the estimated bottom of the description; setting
        // x to 0 brings it back from the off-screen x where constructDetailView parks it.
        qualityButtonParent.getPosition().y = _DetailViewDescription.getPosition().y-height-64;
        qualityButtonParent.getPosition().x = 0;

        //Regenerate the quality buttons
        for (int i=0;i<3;i++) {
            if (selectedQualityIndex==i)
            {
                // The highlighted tier uses the atlas band from v 0.25 to 0.5, and the others use
                // the band from 0 to 0.25.
                qualityButtonBackgrounds[i].resetTextureCoordinates(new float[]{0, 0.25f, 0, 0.5f, 1, 0.5f, 1, 0.25f});
            } else {
                qualityButtonBackgrounds[i].resetTextureCoordinates(new float[]{0, 0, 0, 0.25f, 1, 0.25f, 1, 0});
            }
            qualityButtonBackgrounds[i].Visible = true;

            //Labels
            qualityLabels[i].Visible=true;
            qualityLabels[i]._Text = labelsText[_SelectedIndex][i];

        }


        // Price multipliers per quality tier, used for both repair and purchase prices.
        float enhanceCosts[] = new float[3];
        enhanceCosts[0] = 0.5f;
        enhanceCosts[1] = 1.0f;
        enhanceCosts[2] = 1.4f;


        //Generate valuation

        //2 TYPES:
        //A: Upgrading
        //B: Repairing - only allowed a repair if they are the same as current quality.
        if (selectedQualityIndex==_SelectedSystem.Quality)
        {
            // The repair offer draws the button from a different atlas than the buy offer.
            _BuyButton.setTextureID(0,TextureStore.uiButtonAtlas2);
            repair=true;

            // Example: with a maximum of 100 and health of 60, 40 points need repair.
            int repairPoints = maxSubsystemHealth-_SelectedSystem.Health;

            if (repairPoints==0)
            {
                _DetailViewCost._Text = "This subsystem is in perfect condition";
                _BuyButton.Visible = false;
                _DetailViewCreditsAvailable.Visible=false;
            } else {

                // Example: hull 400 at quality 1 gives 400*210*1.0 = 84000, so each of the 100
                // points costs 840 and 40 points cost 33600.
                int totalcost=(int)((_ParentState._PlayerShip.Properties.Hull * 210F) * enhanceCosts[ _SelectedSystem.Quality]);
                // Integer division rounds down: hull 401 gives a maximum of 100 and a total of
                // 84210, so each point costs 842 and a full repair costs 84200.
                int costPerPoint = totalcost/maxSubsystemHealth;


                _DetailViewCreditsAvailable.Visible=true;
                currentCostForAction= costPerPoint*repairPoints;
                _DetailViewCost._Text = "Cost: " + Utilities.FormatCurrency(currentCostForAction) + " to repair";
                _DetailViewCreditsAvailable._Text = PromptManager.getPrompt("totalCreditsAvailable") + Utilities.FormatCurrency(_ParentState.CurrentState.Credits);

                // Hiding the button when the price is too high stops doTouch from acting on it;
                // the red font marks the price the player cannot pay.
                if (currentCostForAction>_ParentState.CurrentState.Credits)
                {
                    _BuyButton.Visible = false;
                    _DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd_red);
                } else {
                    _DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd);
                    _BuyButton.Visible=true;

                }
            }

        } else {

            // Choosing a tier other than the current one always offers a full replacement at that
            // tier, never a repair.
            repair=false;

            _BuyButton.setTextureID(0,TextureStore.uiButtonAtlas);

            // Example: hull 400 at quality 0 costs 400*300*0.5 = 60000, whatever the current
            // health.
            int cost=(int)((_ParentState._PlayerShip.Properties.Hull * 300F) * enhanceCosts[ selectedQualityIndex]);

            _DetailViewCost._Text = "Cost: " + Utilities.FormatCurrency(cost)  + " to buy";
            _DetailViewCreditsAvailable._Text = PromptManager.getPrompt("totalCreditsAvailable")+Utilities.FormatCurrency(_ParentState.CurrentState.Credits);
            currentCostForAction=cost;


            _DetailViewCreditsAvailable.Visible=true;

            if (currentCostForAction>_ParentState.CurrentState.Credits)
            {
                _BuyButton.Visible=false;
                _DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd_red);
            } else
            {
                _DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd);
                _BuyButton.Visible=true;
            }

        }

        _DetailViewCost.getPosition().y = qualityButtonParent.getPosition().y-150;
        _DetailViewCost.Visible=true;
        _DetailViewCreditsAvailable.getPosition().y =  _DetailViewCost.getPosition().y-18;

    }

    /**
     * Creates every detail-panel node once, mostly hidden; updateDetailView later fills their text
     * and moves the quality block, price and credits lines.
     */
    public void constructDetailView()
    {

        // The health background sits at depth 2480 under the icon at 2500, at the same position
        // and scale.
        _DetailViewIconBackground = new RenderNode();
        _DetailViewIconBackground.setScale(16);
        _DetailViewIconBackground.Depth=2480;
        _DetailViewIconBackground.IsUIComponent=true;
        _DetailViewIconBackground.getPosition().x = 142;
        _DetailViewIconBackground.getPosition().y = _Renderer.mHeight-58;
        Scene.addNode(_DetailViewIconBackground, 3);

        _DetailViewIcon = new RenderNode();
        _DetailViewIcon.setScale(16);
        _DetailViewIcon.Depth=2500;
        _DetailViewIcon.IsUIComponent=true;
        _DetailViewIcon.getPosition().x = 142;
        _DetailViewIcon.getPosition().y = _Renderer.mHeight-58;
        Scene.addNode(_DetailViewIcon,2);

        _DetailViewTitle = new FontRenderNode();
        _DetailViewTitle.setTextureID(0, TextureStore.font_lettergothicstd);
        _DetailViewTitle.IsUIComponent = true;
        _DetailViewTitle.setScale(8);
        _DetailViewTitle.Depth=2490;
        _DetailViewTitle._Kerning = _DetailViewTitle.getScale()*1.2f;
        _DetailViewTitle._AutoNewLineOnSpace = true;
        // The title starts 36 pixels right of the icon, on the same line.
        _DetailViewTitle.getPosition().x = _DetailViewIcon.getPosition().x+36;
        _DetailViewTitle.getPosition().y = _Renderer.mHeight-58;
        _DetailViewTitle._Text = "Title";
        _DetailViewTitle.Visible=false;
        Scene.addNode(_DetailViewTitle,2);

        _DetailViewDescription = new FontRenderNode();
        _DetailViewDescription.setTextureID(0, TextureStore.font_lettergothicstd_grey);
        _DetailViewDescription.IsUIComponent = true;
        _DetailViewDescription.setScale(7);
        // The wrap width leaves 128 pixels for the left margin and 240 for the subsystem list on
        // the right.
        _DetailViewDescription._Width = _Renderer.mWidth - 128 - 240;
        _DetailViewDescription.Depth=2490;
        _DetailViewDescription._Kerning = _DetailViewDescription.getScale()*1.2f;
        _DetailViewDescription._AutoNewLineOnSpace = true;
        _DetailViewDescription.getPosition().x = 128;
        _DetailViewDescription.getPosition().y = _Renderer.mHeight-90;
        // Placeholder text, used only to measure a height for the first position of the price
        // line; updateDetailView replaces it.
        _DetailViewDescription._Text = ShipPropertyStore.SS_Battleship.Description;
        _DetailViewDescription.Visible=false;
        Scene.addNode(_DetailViewDescription,2);
        int height = _DetailViewDescription.findEstimatedHeight(_Renderer);


        _DetailViewCost = new FontRenderNode();
        _DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd);
        _DetailViewCost.IsUIComponent = true;
        _DetailViewCost.setScale(7);
        _DetailViewCost.Depth=2490;
        _DetailViewCost._Kerning = _DetailViewCost.getScale()*1.2f;
        _DetailViewCost._AutoNewLineOnSpace = true;
        _DetailViewCost.getPosition().x = 128;
        _DetailViewCost.getPosition().y = _DetailViewDescription.getPosition().y-height-30;
        _DetailViewCost.Visible=false;
        Scene.addNode(_DetailViewCost,2);


        _DetailViewCreditsAvailable = new FontRenderNode();
        _DetailViewCreditsAvailable.setTextureID(0, TextureStore.font_lettergothicstd);
        _DetailViewCreditsAvailable.IsUIComponent = true;
        _DetailViewCreditsAvailable.setScale(7);
        _DetailViewCreditsAvailable.Depth=2490;
        _DetailViewCreditsAvailable._Kerning = _DetailViewCreditsAvailable.getScale()*1.2f;
        _DetailViewCreditsAvailable._AutoNewLineOnSpace = true;
        _DetailViewCreditsAvailable.getPosition().x = 128;
        _DetailViewCreditsAvailable.getPosition().y = _DetailViewCost.getPosition().y-18;
        _DetailViewCreditsAvailable.Visible=false;
        Scene.addNode(_DetailViewCreditsAvailable,2);

        //QUALITY BUTTON
        RenderNode node2;
        // The quality block starts hidden and parked at x 10000, off-screen, until the first
        // refresh sets x to 0.
        qualityButtonBackgrounds = new RenderNode[3];
     qualityLabels = new FontRenderNode[3];
     qualityButtonParent = new RenderNode();
     qualityButtonParent.Visible=false;
     qualityButtonParent.getPosition().y=128;
     qualityButtonParent.getPosition().x=10000;
     for (int i = 0; i < 3; i++) {
         qualityButtonBackgrounds[i] = new RenderNode();
         qualityButtonBackgrounds[i] = new RenderNode();

         qualityButtonBackgrounds[i].setScaleX(256);
         qualityButtonBackgrounds[i].setScaleY(64);
         // Centred at x 280 with an x scale of 256; doTouch tests 170 either side of this centre.
         qualityButtonBackgrounds[i].getPosition().x = 280;
         // Local y values of 15, -45 and -105 for tiers 0, 1 and 2.
         qualityButtonBackgrounds[i].getPosition().y = 15 - (i * 60);
         qualityButtonBackgrounds[i].Depth = 2480;
         qualityButtonBackgrounds[i].BlendMode_2 = GameRenderer.BlendMode.ALPHA;
         qualityButtonBackgrounds[i].IsUIComponent = true;
         qualityButtonBackgrounds[i].setTextureID(0, TextureStore.uiMaintenanceButtonAtlas);
         qualityButtonBackgrounds[i].Visible = true;
         qualityButtonBackgrounds[i].Alpha = 1;

         qualityButtonBackgrounds[i].resetTextureCoordinates(new float[]{0, 0, 0, 0.25f, 1, 0.25f, 1, 0});

         qualityButtonParent.addChild(qualityButtonBackgrounds[i]);
         Scene.addNode(qualityButtonBackgrounds[i], 3);

         qualityLabels[i] = new FontRenderNode();
         qualityLabels[i].setTextureID(0, TextureStore.font_lettergothicstd);
         qualityLabels[i].IsUIComponent = true;
         qualityLabels[i].setScale(7);
         qualityLabels[i].Depth = 2490;
         qualityLabels[i]._Kerning = qualityLabels[i].getScale() * 1.2f;
         qualityLabels[i]._AutoNewLineOnSpace = true;
         qualityLabels[i].getPosition().x = 135;
         // Each label shares its button's local y, so it moves with the parent.
         qualityLabels[i].getPosition().y = qualityButtonBackgrounds[i].getPosition().y;
         qualityLabels[i].Visible = true;
         qualityLabels[i]._Text = "Standard";
         qualityButtonParent.addChild(qualityLabels[i]);
         Scene.addNode(qualityLabels[i], 2);
         //One star per quality level
         float xpos = 450;
         // Tier i gets i+1 stars; for tier 2, s runs from 3 to 1 and places stars at x 345, 380
         // and 415.
         for (int s=i+1;s>0;s--)
         {
             node2 = new RenderNode();
             node2.setPosition(new PointF(xpos-(s*35),qualityLabels[i].getPosition().y+3));
             node2.IsUIComponent=true;
             node2.setTextureID(0,TextureStore.starShape);
             node2.setScale(16);
             node2.Depth=2490;
             qualityButtonParent.addChild(node2);
             Scene.addNode(node2,2);
         }

     }
        int buttonWidth=128;
        int buttonHeight=90;
        _BuyButton = new RenderNode();
        _BuyButton.setScaleX(buttonWidth);
        _BuyButton.setScaleY(32);
        // The button centre is x 218, y 48; doTouch treats 80 pixels either side of it on each
        // axis as a press.
        _BuyButton.getPosition().x = 128+buttonHeight;
        _BuyButton.getPosition().y = 48;

        _BuyButton.Depth = 2490;
        _BuyButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
        _BuyButton.IsUIComponent = true;
        _BuyButton.setTextureID(0, TextureStore.uiButtonAtlas);
        _BuyButton.Visible = false;
        _BuyButton.Alpha = 1;

        // The buy button uses the atlas band from v 0.5 to 0.75.
        _BuyButton.resetTextureCoordinates(new float[]{0, 0.5f, 0, 0.75f, 1, 0.75f, 1, 0.5f});

        Scene.addNode(_BuyButton, 2);


    }

    /**
     * Builds the list of subsystem buttons on the right side of the screen.
     */
    public void constructCommodityScrollerContainer()
    {
        //Items button parent - for scrolling items
        _ItemsButtonParent.getPosition().x = _Renderer.mWidth-220;
        // Reset because the loop below adds 70 for each row it builds.
        _TotalButtonHeight=0;

        //Selection colour
        _SelectionColour = new RenderNode();
        // Selection highlight, hidden until the first tap on a row; as a child of the list parent
        // it moves with the rows.
        _SelectionColour.Depth=2502;
        _SelectionColour.IsUIComponent=true;
        _SelectionColour.setScaleX(110);
        _SelectionColour.setScaleY(35);
        _SelectionColour.Alpha=0.6f;
        _SelectionColour.getPosition().x = 100;
        _SelectionColour.getPosition().y = 0;
        _SelectionColour.setTextureID(0, TextureStore.uiSelectionColour);
        _SelectionColour.Visible=false;
        Scene.addNode(_SelectionColour,4);
        _ItemsButtonParent.addChild(_SelectionColour);


        _SelectionArrow = new RenderNode();
        _SelectionArrow.Depth=2550;
        _SelectionArrow.IsUIComponent=true;
        _SelectionArrow.setScale(16);
        // The arrow sits just left of the rows and shares the highlight's y.
        _SelectionArrow.getPosition().x = -10;
        _SelectionArrow.getPosition().y = 0;
        _SelectionArrow.setTextureID(0, TextureStore.uiSelectionArrow);
        _SelectionArrow.Visible=false;
        Scene.addNode(_SelectionArrow,2);
        _ItemsButtonParent.addChild(_SelectionArrow);


        // The first row's centre is 35 below the top; each following row is 70 lower.
        float startY = _Renderer.mHeight-35;

        quantityNodes = new FontRenderNode[6];
        FontRenderNode fontRenderNode=null;

        //For each subsystem..
        _Icons = new RenderNode[_ParentState._PlayerShip.Subsystems.length];
        // Background nodes are kept so resetIconBackgrounds can update the health colour later.
        _IconBackgrounds = new RenderNode[_ParentState._PlayerShip.Subsystems.length];
        //Determine max health based off of the ship hull
        maxSubsystemHealth =(int)(_ParentState._PlayerShip.Properties.Hull / 4.0f);

        // After the loop the parent is moved down by half the unused height: on a 720-high screen
        // six rows total 420, so y becomes -150, leaving 150 pixels above and below the list.
        for (int i = 0;i<_ParentState._PlayerShip.Subsystems.length;i ++) {

            // The icon and name come from the subsystem's type, not its row position.
            final int subsystemType = _ParentState._PlayerShip.Subsystems[i].Type;

                // This needs maxSubsystemHealth, which is computed just above the loop.
                int texture = _ParentState._PlayerShip.Subsystems[i].getHealthTexture(maxSubsystemHealth);

            _IconBackgrounds[i] = new RenderNode();
            _IconBackgrounds[i].IsUIComponent=true;
            _IconBackgrounds[i].setTextureID(0,texture);
            _IconBackgrounds[i].getPosition().x=20;
            _IconBackgrounds[i].getPosition().y=startY;
            _IconBackgrounds[i].Depth=2505;
            _IconBackgrounds[i].setScale(16);
            _ItemsButtonParent.addChild(_IconBackgrounds[i]);
            Scene.addNode(_IconBackgrounds[i],5);

            _Icons[i] = new RenderNode();
            _Icons[i].IsUIComponent=true;
            _Icons[i].setTextureID(0,TextureStore.subsystemIcons[subsystemType]);
            _Icons[i].getPosition().x=20;
            _Icons[i].getPosition().y=startY;
            _Icons[i].Depth=2505;
            _Icons[i].setScale(16);
            _ItemsButtonParent.addChild(_Icons[i]);
            Scene.addNode(_Icons[i],4);


            fontRenderNode = new FontRenderNode();
            fontRenderNode.setTextureID(0, TextureStore.font_lettergothicstd);
            fontRenderNode.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
            fontRenderNode.IsUIComponent = true;
            fontRenderNode.Depth = 2505;
            fontRenderNode.setScale(7);
            fontRenderNode.Visible = true;
            // Gives spacing of 7 * 1.1 = 7.7 for the scale-7 text.
            fontRenderNode._Kerning = 7;
            fontRenderNode._Kerning *= 1.1F;
            fontRenderNode._Width=110;
            fontRenderNode._Text = subsystemNames[subsystemType];
            fontRenderNode.getPosition().x = 55;
            fontRenderNode.getPosition().y = startY;
            _ItemsButtonParent.addChild(fontRenderNode);

            Scene.addNode(fontRenderNode, 4);

            startY -= 70;
            _TotalButtonHeight+=70;

        }

        //Centre the list vertically
        _ItemsButtonParent.getPosition().y = -(_Renderer.mHeight-_TotalButtonHeight)/2f;

    }

    /**
     * Reloads each row's health texture after a repair or purchase. It needs
     * constructCommodityScrollerContainer to have run first, and the subsystem count must not have
     * changed since, because the background array was sized then.
     */
    public void resetIconBackgrounds()
    {

        for (int i=0;i< _ParentState._PlayerShip.Subsystems.length;i ++) {
            int texture = _ParentState._PlayerShip.Subsystems[i].getHealthTexture(maxSubsystemHealth);
            _IconBackgrounds[i].setTextureID(0,texture);
        }


    }

}
