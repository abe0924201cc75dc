/*
 * Drives the game through the player's own base as a player would. Map tiles are projected to
 * screen pixels and fed as touches to the game screen's captured input processor. HUD buttons are
 * found by their style and other actors by their translated text, and after each action runUntil
 * waits for the state that action should lead to. Results are checked both on screen and in the
 * player record the test server holds, which is read back as JSON. Each test begins with a new
 * player, Bob, logged in, and can queue one-off replies for chosen request paths.
 */
package com.pritelor.demoOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;
import com.pritelor.demoOne.domainobjects.PlayerDTO;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.domainobjects.WorkObjectDTO;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ImageButtonStyleType;
import com.pritelor.demoOne.utils.MusicHelper;
import com.pritelor.demoOne.utils.SimpleObjectLoader;
import com.pritelor.demoOne.utils.Singletons;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;

/** The base jobs (own base, editor, info, shop, upgrade, collect, deliveries, minion roster) as a player runs them. */
public class BaseJobsTest extends ClientHarness {
    /**
     * Filled by the MockInput below when the game installs its processor. Tests call touchDown,
     * touchDragged, touchUp and keyDown on it directly, and one test clears it to see that a
     * screen sets it again.
     */
    private InputProcessor input;
    /**
     * The player for this test; its ID addresses the record the server stores.
     */
    private PlayerDTO player;
    /**
     * JUnit 4 creates a fresh instance for each test method, so this map starts empty in every
     * test.
     */
    private final Map<String, String> once = new ConcurrentHashMap<>(); // paths the stand-in answers once with the text

    /** Keeps the game screen's input, which the headless input drops, so that taps reach the map. */
    @Before
    public void keepInput() throws Exception {
        // Installed before logIn, so that any processor set while logging in is caught here.
        Gdx.input = new MockInput() {
            @Override
            public void setInputProcessor(InputProcessor processor) {
                input = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return input;
            }
        };
        startServerAnsweringOnce(once);
        player = newPlayer("Bob");
        // From here on the game shows Bob's base, the starting point of every test.
        logIn(player);
    }

    @Test
    public void ownBaseShowsItsBuildingsBarsAndTheButtonsItsObjectsAllow() {
        // Every object of the player's base is on display: the display list has as many entries as
        // BaseObjectList.
        assertEquals(player.BaseObjectList.size, Singletons.ObjectDisplaylist.size());
        // Bars show amounts zero-padded to seven digits, as the %07d format below does, so the
        // starting 1000 gold reads 0001000.
        assertNotNull(find("0001000", Label.class));
        assertNotNull(find("0000300", Label.class));
        assertNotNull(hud(ImageButtonStyleType.Purchase));
        assertNotNull(hud(ImageButtonStyleType.SettingsMISC));
        assertNull(hud(ImageButtonStyleType.AntennaSearch)); // no minion pod yet
        assertNull(hud(ImageButtonStyleType.Chat)); // no team satellite
        assertNull(hud(ImageButtonStyleType.Clock)); // nothing on its way
    }

    @Test
    public void aDraggedBuildingIsSavedAtItsNewPlace() throws Exception {
        // 22,17 holds SHIP1, which is opened in the editor and then dragged three tiles along x
        // and four along y.
        edit(22, 17);
        drag(22, 17, 25, 21);
        click(find(text("Save"), TextButton.class));
        // The position is then read from the server's stored record, not from memory, so the save
        // must have reached it.
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
        BaseObjectDTO stored = stored("SHIP1");
        assertEquals(25, stored.x);
        assertEquals(21, stored.y);
    }

    @Test
    public void destroyRemovesTheSelectedBuildingButNeverTheFlag() throws Exception {
        edit(22, 17);
        click(find(text("Destroy"), TextButton.class));
        click(find(text("OK"), TextButton.class));
        // Remove_Complete shows only after the removal, and SHIP1 is then absent from the stored
        // list.
        runUntil(() -> find(text("Remove_Complete"), Label.class) != null);
        assertNull(stored("SHIP1"));

        click(find(text("OK"), TextButton.class));
        // Back in the editor after OK, one tap on 17,17 selects the flag; the wait confirms it is
        // the object in motion.
        tap(17, 17);
        runUntil(() -> Singletons.ObjectinMotion != null && Singletons.GameState.GetState() == GameStateType.MovePosition);
        click(find(text("Destroy"), TextButton.class));
        click(find(text("OK"), TextButton.class));
        // The flag gets its own refusal message and stays in the stored base.
        runUntil(() -> find(text("Cant_Remove_Flag"), Label.class) != null);
        assertNotNull(stored("FLAG1"));
    }

    @Test
    public void destroyWithNothingSelectedSaysSo() throws Exception {
        edit(22, 17);
        tap(28, 28); // empty ground drops the selection
        // A null ObjectinMotion means nothing is selected, which is the case Destroy must report.
        runUntil(() -> Singletons.ObjectinMotion == null);
        click(find(text("Destroy"), TextButton.class));
        runUntil(() -> find(text("No_Object_Selected"), Label.class) != null);
    }

    @Test
    public void theMagnifierOpensTheSelectedObjectsOptionsOrTheStateItsCatalogEntryNames() throws Exception {
        // A single tap on 22,17 selects the equipment pod without opening the editor.
        tap(22, 17);
        click(hud(ImageButtonStyleType.MagGlass));
        // One render builds the options screen before its buttons are searched.
        game.render();
        assertNotNull(find(text("Move"), TextButton.class));
        assertNull(find(text("Upgrade"), TextButton.class)); // the equipment pod has no next level
        click(find(text("Back"), TextButton.class));
        // Waiting for the Purchase button as well as the state makes sure the base HUD is back
        // before the next tap.
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single && hud(ImageButtonStyleType.Purchase) != null);

        // The house on 12,17 has a catalog entry that names a state, so its magnifier leads there
        // instead of to object options.
        tap(12, 17);
        click(hud(ImageButtonStyleType.MagGlass));
        runUntil(() -> find(text("Music"), TextButton.class) != null); // the house's Game Options
    }

    @Test
    public void theObjectScreenShownAgainTakesTheInputAndShowsOneSetOfRows() {
        DTOScreen details = new DTOScreen();
        // Whatever processor is installed now; the test expects DTOScreen to install this same
        // Stage on each show and to build its rows on it.
        InputProcessor own = input;
        details.Load(own("HOUSE1"));
        details.show();
        input = null; // another screen takes the input
        details.show();
        assertSame(own, input);
        // The rows table is the stage's first actor. Exactly one Return button shows that the
        // second show did not add the rows again.
        Table rows = (Table) ((Stage) own).getActors().first();
        assertEquals(1, IntStream.range(0, rows.getChildren().size).filter(i -> rows.getChildren().get(i) instanceof TextButton
                && ((TextButton) rows.getChildren().get(i)).getText().toString().equals("Return")).count());
    }

    @Test
    public void buyingFromTheMarketPlacesTheBuildingAndTakesItsPrice() throws Exception {
        buyFromTheMarket("Gold Storage");
        // The bar falls from 1000 to 800, so Gold Storage costs 200.
        assertNotNull(find("0000800", Label.class));
        BaseObjectDTO bought = stored("GOLDS1");
        // The stored position must match the in-memory one, and 0,0 is ruled out as a place the
        // purchase may leave it.
        assertEquals(own("GOLDS1").x, bought.x);
        assertEquals(own("GOLDS1").y, bought.y);
        assertFalse(bought.x == 0 && bought.y == 0);
    }

    @Test
    public void anEmptyReplyToTheCurrencyRequestAfterAPurchaseStillRebuildsTheBase() throws Exception {
        // The next request to VPS/ gets an empty body, yet the bar must still read 800 afterward.
        once.put("VPS/", "");
        buyFromTheMarket("Gold Storage");
        assertNotNull(find("0000800", Label.class));
    }

    @Test
    public void anUpgradeRowInTheShopReplacesTheObjectWithItsNextLevel() throws Exception {
        // Kept from before the upgrade so that ID and position can be compared with WELL2's.
        BaseObjectDTO well = own("WELL1");
        openShop("Market");
        // The Market lists an upgrade as its own row, labelled with the translated Upgrade text
        // and the next level's name.
        click(buyButton(text("Upgrade") + ": Gold Miner II"));
        runUntil(() -> find(text("Purchase_Complete"), Label.class) != null);
        assertEquals("WELL2", stored("WELL2").tID);
        // The upgrade keeps the object's ID and tile and changes only its tID.
        assertEquals(well.ID, own("WELL2").ID);
        assertEquals(well.x, own("WELL2").x);
        assertEquals(well.y, own("WELL2").y);
    }

    @Test
    public void theUpgradeInTheObjectOptionsUpgradesThatObject() throws Exception {
        tap(17, 12); // the miner pays out first
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
        // The pause keeps the next tap from counting as a double tap, so it selects the miner.
        Thread.sleep(600);
        tap(17, 12);
        click(hud(ImageButtonStyleType.MagGlass));
        click(find(text("Upgrade"), TextButton.class));
        runUntil(() -> buyButton(text("Upgrade") + ": Gold Miner II") != null);
        click(buyButton(text("Upgrade") + ": Gold Miner II"));
        runUntil(() -> find(text("Purchase_Complete"), Label.class) != null);
        click(find(text("OK"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
        // The upgraded miner is stored on the miner's tile at 17,12.
        assertEquals(17, stored("WELL2").x);
        assertEquals(12, stored("WELL2").y);
        assertNotNull(find("0000700", Label.class));
    }

    @Test
    public void tappingAMinerWithTheArrowCollectsIntoTheBar() throws Exception {
        Thread.sleep(6500); // the miner makes 10 gold a minute
        tap(17, 12);
        // At 10 gold a minute, 6.5 s gives 10 × 6.5 / 60 ≈ 1.08 gold, just enough to push the
        // total past 1000.
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single && Singletons.currentGame.CommonCurrency > 1000);
        // The bar and the stored player must both carry the new total.
        assertNotNull(find(String.format("%07d", Singletons.currentGame.CommonCurrency), Label.class));
        assertEquals(Singletons.currentGame.CommonCurrency, storedPlayer().CommonCurrency);

        input.keyDown(Input.Keys.ESCAPE); // Cancel on the exit question reloads the base from the cache
        runUntil(() -> find(text("Exit"), Label.class) != null);
        click(find(text("Cancel"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
        // After the reload the bar shows the stored amount, so the collected gold had been saved.
        assertNotNull(find(String.format("%07d", storedPlayer().CommonCurrency), Label.class));
    }

    @Test
    public void theClockListsTheDeliveriesUntilTheyArrive() throws Exception {
        // The building bought here is a delivery on its way, which makes the clock appear.
        buyFromTheMarket("Gold Storage");
        click(hud(ImageButtonStyleType.Clock));
        game.render();
        assertNotNull(find("Gold Storage", Label.class));
        // Delivery takes a minute, so depending on how long the test took, the label shows between
        // 50 and 60 seconds left.
        assertTrue(IntStream.rangeClosed(50, 60).anyMatch(left -> find(text("Delivery").replace("{0}", "" + left), Label.class) != null));
        click(find(text("Back"), TextButton.class));
        Singletons.currentGame.WorkList.get(0).clienttimestampLong = System.currentTimeMillis() - 1; // a minute on
        // Once the only delivery is due and removed, the clock leaves the HUD.
        runUntil(() -> hud(ImageButtonStyleType.Clock) == null);
    }

    @Test
    public void theMinionPodOpensTheRosterWithReadyInTransitAndCost() throws Exception {
        podArrives();
        openShop("Minions");
        click(buyButton("Lance"));
        // Training a minion adds one WorkList entry while the shop stays open.
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.singleplayerdialog && Singletons.currentGame.WorkList.size == 1);
        click(find(text("Back"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
        arrive();
        // Tapping the arrived pod opens its roster.
        tap(own("POD1").x, own("POD1").y);
        runUntil(() -> find("Lance", Label.class) != null);
        assertNotNull(find("1 / 20 " + text("Ready"), Label.class));
        assertNotNull(find(" x 20", Label.class));
        click(find(text("Back"), TextButton.class));
        // AntennaSearch shows only once a minion pod stands on the base; the first test checks it
        // is absent at the start.
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single && hud(ImageButtonStyleType.AntennaSearch) != null);
        assertTrue(Singletons.ObjectDisplaylist.stream().anyMatch(o -> o.PrettyName.equals("Lance"))); // walking the base
    }

    @Test
    public void aMinerAtTheStorageCapSaysSoWithTheCapAndCollectsNothing() throws Exception {
        Singletons.currentGame.CommonCurrency = 1500; // what the flag holds
        tap(17, 12);
        runUntil(() -> find(text("Need_Gold_Storage"), Label.class) != null);
        assertNotNull(find("(1500)", Label.class));
        // The 1500 was set only in memory, and the store still holding 1000 shows the tap
        // collected and saved nothing.
        assertEquals(1000, storedPlayer().CommonCurrency);
    }

    @Test
    public void aTapPlaysItsSoundOnlyWhileSoundEffectsAreOn() throws Exception {
        Sound beep = mock(Sound.class);
        // The mock goes into MusicHelper's private static beepsoft field by reflection, so its
        // plays can be counted.
        java.lang.reflect.Field loaded = MusicHelper.class.getDeclaredField("beepsoft");
        loaded.setAccessible(true);
        loaded.set(null, beep);
        Singletons.Config.Soundeffects = false;
        tap(22, 17);
        click(hud(ImageButtonStyleType.MagGlass));
        // With sound effects off, neither the tap nor the button press plays anything.
        verify(beep, never()).play(anyFloat());
        click(find(text("Back"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single && hud(ImageButtonStyleType.Purchase) != null);
        Singletons.Config.Soundeffects = true;
        tap(22, 17);
        click(hud(ImageButtonStyleType.MagGlass));
        // With them on, exactly one play at any volume is counted over the tap and the button
        // press.
        verify(beep).play(anyFloat());
    }

    @Test
    public void theShopRefusesWhatTheGoldOrAFreeTransportShipCannotCover() throws Exception {
        // 150 gold cannot cover Gold Storage's 200.
        Singletons.currentGame.CommonCurrency = 150;
        openShop("Market");
        click(buyButton("Gold Storage"));
        runUntil(() -> find(text("Collect_More_Resources"), Label.class) != null);
        click(find(text("OK"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
        assertNull(stored("GOLDS1"));

        openShop("Market"); // the gold is the stored 1000 again
        click(buyButton("Gold Storage"));
        runUntil(() -> find(text("Purchase_Complete"), Label.class) != null);
        click(find(text("OK"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.singleplayerdialog);
        click(buyButton("Oil Storage")); // the only ship carries the gold storage
        runUntil(() -> find(text("All_Transports_In_Use"), Label.class) != null);
        assertNull(stored("OILS1"));
        // Only the first purchase is paid for: 1000 less 200 leaves 800.
        assertEquals(800, storedPlayer().CommonCurrency);
    }

    @Test
    public void theShopOffersOnlyWhatTheDeliveredBaseAllows() throws Exception {
        openShop("Market");
        for (int i = 0; i < 2; i++) { // the third equipment pod is the most a base may have
            click(buyButton("Equipment Pod"));
            runUntil(() -> find(text("Purchase_Complete"), Label.class) != null);
            click(find(text("OK"), TextButton.class));
            // After OK, either state ends the wait.
            runUntil(() -> Singletons.GameState.GetState() == GameStateType.singleplayerdialog || Singletons.GameState.GetState() == GameStateType.none);
        }
        click(find(text("Back"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
        openShop("Market");
        // With three pods on the base, the Market no longer lists the row.
        assertNull(find("Equipment Pod", Label.class));
        buyPod();
        click(find(text("Minions"), TextButton.class));
        runUntil(() -> find(text("Minion_Agency"), Label.class) != null);
        assertNull(find("Lance", Label.class)); // the pod is still on its way
    }

    @Test
    public void aClickTheShopRefusesTakesNothingFromTheGoldForTheNextPurchase() throws Exception {
        // Two pods leave 200 of the 400, as the comment below counts, so each pod costs 100.
        Singletons.currentGame.CommonCurrency = 400;
        openShop("Market");
        for (int i = 0; i < 2; i++) {
            click(buyButton("Equipment Pod"));
            runUntil(() -> find(text("Purchase_Complete"), Label.class) != null);
            click(find(text("OK"), TextButton.class));
            runUntil(() -> Singletons.GameState.GetState() == GameStateType.singleplayerdialog || Singletons.GameState.GetState() == GameStateType.none);
        }
        click(buyButton("Equipment Pod")); // a third is more than a base may have, so nothing is bought
        click(buyButton("Minion Pod")); // the 200 gold left covers its 150
        runUntil(() -> stored("POD1") != null || find(text("Collect_More_Resources"), Label.class) != null);
        // POD1 is stored, so the refused click cost no gold.
        assertNotNull(stored("POD1"));
    }

    @Test
    public void minionsAreTrainedOneAfterAnother() throws Exception {
        podArrives();
        openShop("Minions");
        click(buyButton("Lance"));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.singleplayerdialog && Singletons.currentGame.WorkList.size == 1);
        click(buyButton("Lance"));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.singleplayerdialog && Singletons.currentGame.WorkList.size == 2);
        long first = Singletons.currentGame.WorkList.get(0).clienttimestampLong, second = Singletons.currentGame.WorkList.get(1).clienttimestampLong;
        // Each Lance takes 15 s, and the second starts when the first ends, so their end times are
        // about 15 s apart.
        assertEquals(15000, second - first, 1000);
        // WorkList is iterated in the order of training: the first entry ends about 15 s from now.
        assertEquals(15000, first - System.currentTimeMillis(), 2000);
    }

    @Test
    public void buildingsNeverOverlapWhetherPlacedByThePurchaseOrDragged() throws Exception {
        buyFromTheMarket("Gold Storage");
        edit(22, 17);
        drag(22, 17, 17, 17); // onto the flag
        click(find(text("Save"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
        // Each stored pair is compared once, with j < i.
        Array<BaseObjectDTO> stored = storedPlayer().BaseObjectList;
        for (int i = 0; i < stored.size; i++)
            for (int j = 0; j < i; j++) assertFalse(area(stored.get(i)).overlaps(area(stored.get(j))));
    }

    /**
     * The footprint uses the catalog's sizeWidth and sizeHieght less 0.1 on each axis; for
     * example, a 3 by 3 building at 25,21 spans 25 to 27.9 and 21 to 23.9.
     */
    private static Rectangle area(BaseObjectDTO o) {
        SimpleObject s = SimpleObjectLoader.Build(o);
        return new Rectangle(o.x, o.y, s.sizeWidth - .1f, s.sizeHieght - .1f);
    }

    /** Buys a minion pod in the open Market, through the minion tutorial to the shop's first choice. */
    private void buyPod() {
        // A minion pod bought for the first time triggers the minion tutorial before the shop's
        // first choice returns.
        click(buyButton("Minion Pod"));
        String ok = text("OK");
        runUntil(() -> { // the minion tutorial, then the shop's first choice again
            if (find(text("Minions"), TextButton.class) != null) return true;
            if (find(ok, TextButton.class) != null) click(find(ok, TextButton.class));
            return false;
        });
    }

    /** Buys a minion pod and lets it arrive. */
    private void podArrives() {
        openShop("Market");
        buyPod();
        click(find(text("Back"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single && hud(ImageButtonStyleType.Purchase) != null);
        arrive();
    }

    /** Buys that building in the Market and leaves the shop. */
    private void buyFromTheMarket(String name) {
        openShop("Market");
        click(buyButton(name));
        runUntil(() -> find(text("Purchase_Complete"), Label.class) != null);
        click(find(text("OK"), TextButton.class));
        // After OK the shop list is shown again under singleplayerdialog, so Back is there to
        // press.
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.singleplayerdialog);
        click(find(text("Back"), TextButton.class));
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.single);
    }

    /** Every delivery on its way arrives, as when its time has come. */
    private void arrive() {
        // Setting each timestamp to just before now makes every delivery due.
        for (WorkObjectDTO w : Singletons.currentGame.WorkList) w.clienttimestampLong = System.currentTimeMillis() - 1;
        // The wait ends when the game has removed every arrived delivery.
        runUntil(() -> Singletons.currentGame.WorkList.size == 0);
    }

    /** Cart, through the Market tutorial the first time, then Market or Minions. */
    private void openShop(String which) {
        click(hud(ImageButtonStyleType.Purchase));
        String ok = text("OK");
        runUntil(() -> {
            // Each pass presses any OK it finds, which clears the Market tutorial on the first
            // visit, until the chosen button shows.
            if (find(text(which), TextButton.class) != null) return true;
            if (find(ok, TextButton.class) != null) click(find(ok, TextButton.class));
            return false;
        });
        click(find(text(which), TextButton.class));
        // Market opens the Cosmic_Market screen, and anything else opens Minion_Agency.
        runUntil(() -> find(text(which.equals("Market") ? "Cosmic_Market" : "Minion_Agency"), Label.class) != null);
    }

    /** The price button of the shop row with that name, scrolled into view as a finger does. */
    private static TextButton buyButton(String name) {
        // Null when no row carries that name, which lets callers wait with runUntil until it
        // appears.
        Actor label = find(name, Label.class);
        if (label == null) return null;
        // The price button is the first TextButton among the label's siblings in the row.
        for (Actor a : label.getParent().getChildren())
            if (a instanceof TextButton) {
                Actor pane = a;
                while (!(pane instanceof ScrollPane)) pane = pane.getParent();
                // scrollTo takes a rectangle in the pane's content coordinates, so the button's
                // origin is converted into them.
                Vector2 at = a.localToActorCoordinates(((ScrollPane) pane).getActor(), new Vector2());
                ((ScrollPane) pane).scrollTo(at.x, at.y, a.getWidth(), a.getHeight());
                ((ScrollPane) pane).updateVisualScroll();
                stage().draw();
                return (TextButton) a;
            }
        return null;
    }

    /** Selects the building there and taps it again, into the editor. */
    private void edit(int x, int y) throws Exception {
        tap(x, y);
        Thread.sleep(600); // a second tap, not a double tap
        tap(x, y);
        // MovePosition is the editor's state.
        runUntil(() -> Singletons.GameState.GetState() == GameStateType.MovePosition);
    }

    private BaseObjectDTO own(String tID) {
        // First object with that tID in the in-memory base, or null.
        for (BaseObjectDTO o : Singletons.currentGame.BaseObjectList) if (o.tID.equals(tID)) return o;
        return null;
    }

    /** The player as the stand-in stores it. */
    private PlayerDTO storedPlayer() {
        // Fetches the record from the test server's /ver1/P/ path for this player's ID and parses
        // it, so each call sees the latest save.
        return new Json().fromJson(PlayerDTO.class, server.handle("/ver1/P/" + player.ID, ""));
    }

    private BaseObjectDTO stored(String tID) {
        // First stored object with that tID, or null when the store has none.
        for (BaseObjectDTO o : storedPlayer().BaseObjectList) if (o.tID.equals(tID)) return o;
        return null;
    }

    private static ImageButton hud(ImageButtonStyleType type) {
        return hud(stage().getRoot(), type);
    }

    private static ImageButton hud(Group group, ImageButtonStyleType type) {
        for (Actor a : group.getChildren()) {
            // Hidden actors, and everything under a hidden group, are skipped, so a hidden HUD
            // button counts as absent.
            if (!a.isVisible()) continue;
            // Matches by identity against the style registered for the type in ImageButtonDict.
            if (a instanceof ImageButton && ((ImageButton) a).getStyle() == Singletons.ImageButtonDict.get(type)) return (ImageButton) a;
            // Depth-first; a subtree that holds a match is searched a second time to return it.
            if (a instanceof Group && hud((Group) a, type) != null) return hud((Group) a, type);
        }
        return null;
    }

    /** The middle of that map tile on the screen. */
    private static int[] onScreen(float x, float y) throws Exception {
        GameScreen screen = (GameScreen) Singletons.ScreenDict.get("GameScreen");
        // Reads the private isoTransform by reflection, since tile coordinates must pass through
        // it before the camera projects them.
        java.lang.reflect.Field iso = GameScreen.class.getDeclaredField("isoTransform");
        iso.setAccessible(true);
        // Adding 0.5 aims at the tile's centre before the transform; for example, tile 22,17 goes
        // in as 22.5,17.5.
        Vector3 v = screen.cam.project(new Vector3(x + .5f, y + .5f, 0).mul((Matrix4) iso.get(screen)));
        // project measures y from the bottom while touch input counts from the top, so y is
        // flipped against the screen height.
        return new int[] {(int) v.x, Gdx.graphics.getHeight() - (int) v.y};
    }

    /** A finger tap on that tile, through the game screen's input. */
    private void tap(float x, float y) throws Exception {
        int[] p = onScreen(x, y);
        // Down and up at one point with no drag between, followed by one render so the game
        // handles the tap.
        input.touchDown(p[0], p[1], 0, 0);
        input.touchUp(p[0], p[1], 0, 0);
        game.render();
    }

    /** A finger drag from one tile to another. */
    private void drag(float x, float y, float toX, float toY) throws Exception {
        int[] p = onScreen(x, y), q = onScreen(toX, toY);
        input.touchDown(p[0], p[1], 0, 0);
        // Ten steps, each a tenth of the way with integer division, render after each so the
        // editor follows. For example, from x 100 to 200 they land on 110, 120, up to 200.
        for (int i = 1; i <= 10; i++) {
            input.touchDragged(p[0] + (q[0] - p[0]) * i / 10, p[1] + (q[1] - p[1]) * i / 10, 0);
            game.render();
        }
        // Released on the target tile itself, so the last position seen is the drop point.
        input.touchUp(q[0], q[1], 0, 0);
        game.render();
    }
}
