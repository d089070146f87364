/*
 * Drives one ship each frame. While the ship lives, a stack of AIState objects decides its
 * behaviour, and only the state on top receives updates, targets and hostility events. Entering a
 * state pauses the current top and pushes the new one; leaving pops it and resumes the one below.
 * Once the ship dies, update ignores the stack and runs a timed death sequence: small explosions
 * over the ship's collision circles, then one big explosion chosen by the ship's properties, then
 * either a spinning, sparking hulk that fades out or immediate removal through DEATHTOMEEEE.
 */
package com.calbefen.spacerpg2.AI;

import com.calbefen.game.IUpdatable;
import com.calbefen.game.SoundManager;
import com.calbefen.game.TextureStore;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.spacerpg2.EffectObjectPool;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.HostilityListener;
import com.calbefen.spacerpg2.objects.EffectObject;
import com.calbefen.spacerpg2.objects.Ship;

import static com.calbefen.spacerpg2.objects.Ship.DEATH_TYPE_SMALL_RED;
import static com.calbefen.spacerpg2.objects.Ship.DEATH_TYPE_SMALL_BLUE;
import static com.calbefen.spacerpg2.objects.Ship.DEATH_TYPE_MEDIUM_RED;
import static com.calbefen.spacerpg2.objects.Ship.DEATH_TYPE_MEDIUM_BLUE;
import static com.calbefen.spacerpg2.objects.Ship.DEATH_TYPE_LARGE_RED;
import static com.calbefen.spacerpg2.objects.Ship.DEATH_TYPE_LARGE_BLUE;

import java.util.LinkedList;
import java.util.Random;

public class AI implements IUpdatable, HostilityListener {
    public GalacticGameState GameState;
    public Ship Ship;
    /**
     * One generator shared by every AI instance; it picks explosion circles, offsets, rotations
     * and timings.
     */
    static Random _Random = new Random();

    /**
     * The front of the list is the active state. Every getFirst call is guarded by a size check,
     * because LinkedList.getFirst throws NoSuchElementException on an empty list.
     */
    LinkedList<AIState> _StateStack;

    /**
     * Links ship and AI both ways and subscribes to the ship's hostility events before pushing a
     * DefaultAIState, so the default state sits at the bottom of the stack.
     */
    public AI(GalacticGameState gameState, Ship ship) {
        this.GameState = gameState;
        _StateStack = new LinkedList<>();
        this.Ship = ship;
        this.Ship.AI = this;
        this.Ship.registerHostilityListener(this);
        AIState state = new DefaultAIState(this);
        this.enterState(state);
    }

    /**
     * Unlike the two-argument constructor, this one neither sets Ship.AI nor registers for
     * hostility events; it only stores the references and enters the given start state.
     */
    public AI(GalacticGameState gameState, Ship ship, AIState startState) {
        this.GameState = gameState;
        _StateStack = new LinkedList<>();
        this.Ship = ship;
        this.enterState(startState);
    }

    /**
     * The old top is paused before the new state's init runs, and init runs before the push, so
     * during init getFirst still returns the previous, now paused, state.
     */
    public void enterState(AIState state) {
        if (_StateStack.size() != 0) _StateStack.getFirst().pause();
        state.init();
        _StateStack.addFirst(state);
    }

    /**
     * poll returns null on an empty stack instead of throwing, so calling this with no states does
     * nothing. The popped state gets no end() call here, and the newly exposed top is resumed.
     */
    public void exitState() {
        _StateStack.poll();
        if (_StateStack.size() > 0) _StateStack.getFirst().resume();
    }

    /**
     * Only the active state hears about the new target; with no states it is dropped.
     */
    public void target(Ship ship) {
        if (_StateStack.size() != 0) _StateStack.getFirst().target(ship);
    }

    // Add this state before a HyperInAIState so that the new state will appear after.
    public void addStateBeforeHyperInState(AIState newstate){
        // Example: with [HyperIn, A] on the stack, HyperIn is paused and lifted off, the new state
        // is initialised and pushed, then paused again as HyperIn goes back on top and is resumed,
        // giving [HyperIn, new, A]. peekFirst returns null on an empty stack, so instanceof fails
        // and this then acts like enterState, as it does for any other top.
        AIState s = null;
        if (_StateStack.size() != 0) _StateStack.getFirst().pause();
        if ( _StateStack.peekFirst() instanceof HyperInAIState)
            s = _StateStack.poll();

        newstate.init();
        _StateStack.addFirst(newstate);

        if(s != null) {
            _StateStack.getFirst().pause();
            _StateStack.addFirst(s);
            _StateStack.getFirst().resume();
        }

    }


    /**
     * Wall-clock time in ms at which the next small explosion or spark may spawn; the initial -1
     * lets the first dying update fire at once.
     */
    long NextExplosion = -1;

    /**
     * Scratch vectors reused for every explosion so none are allocated per frame; only the first
     * two entries are written, the rest stay 0.
     */
    float[] tempvector = new float[]{0,0,0,0};
    float[] resultvector = new float[]{0,0,0,0};
    @Override
    public void update(long timeSinceLastUpdate) {
        // A dead ship takes this branch on every update, so its state stack no longer runs after
        // death.
        if(!Ship.IsAlive){
            long currentTime = System.currentTimeMillis();
            // Ship.DeathTime must come from System.currentTimeMillis for this difference to be
            // elapsed milliseconds.
            long deathTimeSoFar = currentTime - Ship.DeathTime;

            if(deathTimeSoFar < Ship.Properties.DeathTime){
                // During the first Properties.DeathTime ms an explosion spawns about every 100 ms,
                // limited by how often update is called.
                if(NextExplosion < currentTime){
                    NextExplosion = 100 + currentTime;

                    // CollisionCircles holds groups of three floats, read here as x, y and radius.
                    // For example, length 9 gives nextInt(3) of 0 to 2, so the start index is 0, 3
                    // or 6. An empty array makes nextInt(0) throw.
                    int circle = _Random .nextInt(Ship.Properties.CollisionCircles.length / 3) * 3;

                    int r = (int)Ship.Properties.CollisionCircles[circle+2];

                    // nextInt(2r) - r gives an offset from -r to r-1; with r = 20 that is -20 to
                    // 19. A radius under 1 truncates r to 0, and nextInt(0) throws
                    // IllegalArgumentException.
                    int xoffset = _Random.nextInt(r*2)-r;
                    int yoffset = _Random.nextInt(r*2)-r;

                    tempvector[0] =  Ship.Properties.CollisionCircles[circle+0] + xoffset;
                    tempvector[1] =  Ship.Properties.CollisionCircles[circle+1] + yoffset;

                    // The local point is rotated by the ship's rotation matrix and then subtracted
                    // from the ship's position, so the blast follows the chosen circle however the
                    // ship is turned.
                    Ship.rotationMatrix.mult(resultvector,tempvector);

                    // Each pooled effect is reinitialised, positioned, then added both to the
                    // game-state objects and to the scene at layer 1.
                    EffectObject fo = EffectObjectPool.getInstance().GetNextObject();
                    fo.ReInit(Ship.Properties.DeathExplosionTextures,
                            512,64,Ship.Properties.DeathTextureStartHeight,0,
                            Ship.Properties.DeathNumberOfTextures,
                            Ship.Properties.DeathExplosionScale,
                            _Random.nextInt(360), 40, _Random.nextInt(500) + 800,
                            GameRenderer.BlendMode.ADDITIVE);

                    fo.Graphic.getPosition().x = Ship.Graphic.getPosition().x - resultvector[0];
                    fo.Graphic.getPosition().y = Ship.Graphic.getPosition().y - resultvector[1];

                    Ship.GameState.addGameObject(fo);
                    Ship.GameState.Scene.addNode(fo.Graphic,1);
                }
            } else {
                // This branch runs only once per death: it either sets IsHulk or removes the ship,
                // so later updates go to the hulk branch or never arrive.
                if(!Ship.IsHulk) {
                    // The six DEATH_TYPE_ values pick a big explosion. Any other value plays none
                    // but still goes on to the hulk or removal step.
                    switch (Ship.Properties.DeathBigExplosionType){
                        case DEATH_TYPE_LARGE_RED:
                            doLargeRedDeath();
                            break;
                        case DEATH_TYPE_MEDIUM_RED:
                            doMediumRedDeath();
                            break;
                        case DEATH_TYPE_SMALL_RED:
                            doSmallRedDeath();
                            break;
                        case DEATH_TYPE_LARGE_BLUE:
                            doLargeBlueDeath();
                            break;
                        case DEATH_TYPE_MEDIUM_BLUE:
                            doMediumBlueDeath();
                            break;
                        case DEATH_TYPE_SMALL_BLUE:
                            doSmallBlueDeath();
                            break;
                    }

                    // With hulk textures the ship stays as a wreck. A random hulk texture replaces
                    // texture 0, weapon graphics are hidden, and HulKRot is a Gaussian spin with
                    // standard deviation 0.25 that is applied each update. Without hulk textures
                    // the ship is removed right after the big explosion.
                    if(Ship.Properties.HulkTextures != null) {
                        Ship.Graphic.setTextureID(0,
                                Ship.Properties.HulkTextures[GalacticGameState.Random.nextInt(Ship.Properties.HulkTextures.length)]);

                        Ship.IsHulk = true;
                        Ship.HulKRot = ((float) GalacticGameState.Random.nextGaussian() * 0.25f);

                        for (int i = 0; i < Ship.Weapons.length; i++)
                            if (Ship.Weapons[i] != null) Ship.Weapons[i].Graphic.Visible = false;
                    } else
                        DEATHTOMEEEE();
                } else {
                    // The spin is added per update, not per millisecond, so its speed follows the
                    // update rate.
                    Ship.Graphic.setRotation(Ship.Graphic.getRotation() + Ship.HulKRot);

                    // The next spark waits 600 to 1199 ms. From an alpha of 1, sparks stop after
                    // about 40 fade steps of 0.005 past the 10 s mark, once Alpha is no longer
                    // above 0.8.
                    if(NextExplosion < currentTime && Ship.Graphic.Alpha > 0.8f){
                        NextExplosion = GalacticGameState.Random.nextInt(600)+600 + currentTime;

                        int circle = _Random .nextInt(Ship.Properties.CollisionCircles.length / 3) * 3;

                        // Sparks use three quarters of the circle radius, keeping them nearer the
                        // centre. For example, radius 20 gives r = 15 and offsets of -15 to 14. A
                        // radius below 4/3 gives r = 0, and nextInt throws.
                        int r = (int)(Ship.Properties.CollisionCircles[circle+2] * 0.75f);

                        int xoffset = _Random.nextInt(r*2)-r;
                        int yoffset = _Random.nextInt(r*2)-r;

                        tempvector[0] =  Ship.Properties.CollisionCircles[circle+0] + xoffset;
                        tempvector[1] =  Ship.Properties.CollisionCircles[circle+1] + yoffset;

                        Ship.rotationMatrix.mult(resultvector, tempvector);

                        EffectObject fo = EffectObjectPool.getInstance().GetNextObject();
                        int texture = TextureStore.sparkAtlas;
                        // Ships whose faction PKID is 5 get the blue spark atlas; every other
                        // faction uses the default one.
                        if(Ship.Faction.PKID == 5)
                            texture = TextureStore.sparkAtlasBlue;

                        fo.ReInit(texture,
                                128,64,0,0,
                                4, 32, _Random.nextInt(360), 50, 200,
                                GameRenderer.BlendMode.ADDITIVE);
                        fo.Graphic.Alpha = 1;
                        fo.Graphic.getPosition().x = Ship.Graphic.getPosition().x - resultvector[0];
                        fo.Graphic.getPosition().y = Ship.Graphic.getPosition().y - resultvector[1];

                        Ship.GameState.addGameObject(fo);
                        Ship.GameState.Scene.addNode(fo.Graphic,1);
                    }

                    // From 10000 ms after death the hulk fades by 0.005 per update. Starting at
                    // alpha 1, it takes about 199 updates to fall below 0.01 and be removed.
                    if(deathTimeSoFar > 10000){
                        Ship.Graphic.Alpha -= 0.005f;
                        if (Ship.Graphic.Alpha < 0.01f)
                            DEATHTOMEEEE();
                    }
                }

            }

        } else {

            // Only the top state runs; paused states below it do nothing until they are exposed
            // again.
            if (_StateStack.size() != 0)
                _StateStack.getFirst().update(timeSinceLastUpdate);
        }
    }

    /**
     * Tear-down: shuts down every non-null weapon, removes the ship from the game state, drops all
     * states and queues this AI in the manager's delete list. The queue must be reached through
     * GameState before that field is nulled. With Ship and GameState null, any later update would
     * fail, which is why the manager drops queued AIs at the end of its update pass.
     */
    public void DEATHTOMEEEE(){
        if(Ship.Weapons != null)
            for (int i = 0; i < Ship.Weapons.length; i++)
                if (Ship.Weapons[i] != null)
                    Ship.Weapons[i].shutDown();
        GameState.removeShip(Ship);
        _StateStack.clear();
        GameState.AIManager._AIsToDelete.add(this);
        GameState = null;
        Ship = null;
    }

    @Override
    public void newHostileAdded(Ship ship) {
        if (_StateStack.size() != 0)
            _StateStack.getFirst().newHostileAdded(ship);
    }

    @Override
    public void hitByHostileWeapon(Ship parent) {
        if (_StateStack.size() != 0)
            _StateStack.getFirst().hitByHostileWeapon(parent);
    }

    /**
     * Small death: the ship's own death animation at twice its scale, an explosion-atlas glow at
     * four times its scale, and a red ring with expandRate 8 and fadeRate 0.04. All three are
     * centred on the ship on scene layer 2.
     */
    private void doSmallRedDeath(){
        EffectObject fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(Ship.Properties.DeathExplosionTextures,
                512,64,Ship.Properties.DeathTextureStartHeight,0,
                Ship.Properties.DeathNumberOfTextures,
                2 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, _Random.nextInt(500) + 800,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic, 2);

        // Glow
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.explosionAtlas,
                512,256,256,0,
                1,
                4 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, _Random.nextInt(500) + 800,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,2);

        // Red ring
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.redRing,
                256,256,0,0,
                1,
                8,
                _Random.nextInt(360), 40, 1500,
                GameRenderer.BlendMode.ADDITIVE);


        fo.expandRate =8;
        fo.fadeRate = 0.04f;

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,2);

        SoundManager.getInstance().play(SoundManager.SFX_BIG_EXPLOSION_3);
    }

    /**
     * Blue twin of doSmallRedDeath: the glow uses blueGlow and the ring blueRingTexture, with the
     * same scales, rates, layer and sound.
     */
    private void doSmallBlueDeath(){
        EffectObject fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(Ship.Properties.DeathExplosionTextures,
                512,64,Ship.Properties.DeathTextureStartHeight,0,
                Ship.Properties.DeathNumberOfTextures,
                2 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, _Random.nextInt(500) + 800,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic, 2);

        // Glow
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.blueGlow,
                256,256,0,0,
                1,
                4 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, _Random.nextInt(500) + 800,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,2);

        // Blue ring
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.blueRingTexture,
                256,256,0,0,
                1,
                8,
                _Random.nextInt(360), 40, 1500,
                GameRenderer.BlendMode.ADDITIVE);


        fo.expandRate =8;
        fo.fadeRate = 0.04f;

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,2);

        SoundManager.getInstance().play(SoundManager.SFX_BIG_EXPLOSION_3);

    }

    /**
     * Medium death: the same opening animation on layer 1, a glow at eight times scale with the
     * slow fadeRate 0.005, and a white flash sized 400 + 12 × DeathExplosionScale, e.g. 520 for a
     * scale of 10.
     */
    private void doMediumRedDeath(){
        EffectObject fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(Ship.Properties.DeathExplosionTextures,
                512,64,Ship.Properties.DeathTextureStartHeight,0,
                Ship.Properties.DeathNumberOfTextures,
                2 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, _Random.nextInt(500) + 800,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic, 1);

        // Glow
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.explosionAtlas,
                512,256,256,0,
                1,
                8 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, 10000,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());
        fo.fadeRate =0.005f;

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,1);

        // Flash
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.whiteGlow,
                256,256,0,0,
                1,
                400 + 12 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, 1000,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,1);

        SoundManager.getInstance().play(SoundManager.SFX_BIG_EXPLOSION_2);
    }

    /**
     * Matches doMediumRedDeath except that the flash has a fixed size of 1024 (256 × 4), and a
     * second flash is added when the ship is on screen.
     */
    private void doLargeRedDeath(){
        EffectObject fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(Ship.Properties.DeathExplosionTextures,
                512,64,Ship.Properties.DeathTextureStartHeight,0,
                Ship.Properties.DeathNumberOfTextures,
                2 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, _Random.nextInt(500) + 800,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic, 1);

        // Glow
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.explosionAtlas,
                512,256,256,0,
                1,
                8 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, 10000,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());
        fo.fadeRate =0.005f;

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,1);

        // Flash
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.whiteGlow,
                256,256,0,0,
                1,
                256 * 4,
                _Random.nextInt(360), 40, 1000,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());


        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,1);

        // When the ship dies on screen, a UI flash with rotation 0 and depth 2505 is placed at
        // half the renderer's width and height, so it sits at the screen centre regardless of
        // where the ship is.
        if (GameState._Renderer.isPositionOnScreen(Ship.Graphic.getPosition().x,Ship.Graphic.getPosition().y)){
            fo = EffectObjectPool.getInstance().GetNextObject();

            fo.ReInit(TextureStore.whiteGlow,
                    256,256,0,0,
                    1,
                    256 * 4,
                    0, 40, 2000,
                    GameRenderer.BlendMode.ADDITIVE);

            fo.Graphic.getPosition().x = GameState._Renderer.mWidth/2.0f;
            fo.Graphic.getPosition().y = GameState._Renderer.mHeight/2.0f;

            fo.Graphic.IsUIComponent = true;
            fo.Graphic.Depth = 2505;

            Ship.GameState.addGameObject(fo);
            Ship.GameState.Scene.addNode(fo.Graphic,1);
        }
        SoundManager.getInstance().play(SoundManager.SFX_BIG_EXPLOSION_2);
    }

    /**
     * Blue twin of doMediumRedDeath, with blueGlow in place of the explosion-atlas glow.
     */
    private void doMediumBlueDeath(){
        EffectObject fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(Ship.Properties.DeathExplosionTextures,
                512,64,Ship.Properties.DeathTextureStartHeight,0,
                Ship.Properties.DeathNumberOfTextures,
                2 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, _Random.nextInt(500) + 800,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic, 1);

        // Glow
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.blueGlow,
                256,256,0,0,
                1,
                8 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, 10000,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());
        fo.fadeRate =0.005f;

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,1);

        // White Glow
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.whiteGlow,
                256,256,0,0,
                1,
                400 + 12 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, 1000,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,1);

        SoundManager.getInstance().play(SoundManager.SFX_BIG_EXPLOSION_2);
    }

    /**
     * Blue twin of doLargeRedDeath, including the on-screen UI flash; only the glow texture
     * differs.
     */
    private void doLargeBlueDeath(){
        EffectObject fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(Ship.Properties.DeathExplosionTextures,
                512,64,Ship.Properties.DeathTextureStartHeight,0,
                Ship.Properties.DeathNumberOfTextures,
                2 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, _Random.nextInt(500) + 800,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic, 1);

        // Glow
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.blueGlow,
                256,256,0,0,
                1,
                8 * Ship.Properties.DeathExplosionScale,
                _Random.nextInt(360), 40, 10000,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());
        fo.fadeRate =0.005f;

        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,1);

        // Flash
        fo = EffectObjectPool.getInstance().GetNextObject();

        fo.ReInit(TextureStore.whiteGlow,
                256,256,0,0,
                1,
                256 * 4,
                _Random.nextInt(360), 40, 1000,
                GameRenderer.BlendMode.ADDITIVE);

        fo.Graphic.setPosition(Ship.Graphic.getPosition());


        Ship.GameState.addGameObject(fo);
        Ship.GameState.Scene.addNode(fo.Graphic,1);

        if (GameState._Renderer.isPositionOnScreen(Ship.Graphic.getPosition().x,Ship.Graphic.getPosition().y)){
            fo = EffectObjectPool.getInstance().GetNextObject();

            fo.ReInit(TextureStore.whiteGlow,
                    256,256,0,0,
                    1,
                    256 * 4,
                    0, 40, 2000,
                    GameRenderer.BlendMode.ADDITIVE);

            fo.Graphic.getPosition().x = GameState._Renderer.mWidth/2.0f;
            fo.Graphic.getPosition().y = GameState._Renderer.mHeight/2.0f;

            fo.Graphic.IsUIComponent = true;
            fo.Graphic.Depth = 2505;

            Ship.GameState.addGameObject(fo);
            Ship.GameState.Scene.addNode(fo.Graphic,1);
        }

        SoundManager.getInstance().play(SoundManager.SFX_BIG_EXPLOSION_2);
    }
}
