/*
 * Shows a tutorial dialog for the given TutorialType. ShowTutorialDialog sends each type to a
 * private builder. Each builder makes a list of translated instruction texts from
 * LanguageHelper.i18n and a list of ObjectType icons, adding the same number of each in the same
 * order. It then stores both lists and the DefaultLarge font in GameDialog's static fields. Only
 * after that does it call GameDialog.DialogInstructions, passing singleplayerdialog together with
 * the caller's gameState. The static fields are shared, so each call overwrites whatever the
 * previous dialog left there.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.pritelor.demoOne.GameDialog;
import com.pritelor.demoOne.enums.FontType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.enums.TutorialType;

import java.util.ArrayList;

public class TutorialHelper
{
	/**
	 * Holds no state; Singletons builds one instance that everyone uses.
	 */
	public TutorialHelper()
	{

	}

	public void ShowTutorialDialog(Stage stage,TutorialType tutorialType,GameStateType gameState)
	{
		// There is no default branch, so a type not listed here shows nothing. A null tutorialType
		// throws NullPointerException when the switch runs.
		switch (tutorialType)
		{
			case Intro:
				ShowIntroDialog(stage,gameState);
				break;
			case Market:
				ShowMarketDialog(stage,gameState);
				break;
			case Battle:
				ShowBattleDialog(stage,gameState);
				break;
			case Minion:
				ShowMinionDialog(stage,gameState);
				break;
			case Team:
				ShowTeamDialog(stage,gameState);
				break;
			case GoldCollect:
				ShowCollectGoldDialog(stage,gameState);
				break;
			case OilCollect:
				ShowCollectOilDialog(stage,gameState);
				break;
			case GoldStorage:
				ShowStoreGoldDialog(stage,gameState);
				break;
			case OilStorage:
				ShowStoreOilDialog(stage,gameState);
				break;
			case RateApp:
				ShowRateAppDialog(stage,gameState);
				break;
		}

	}

	/**
	 * Two rating texts, both shown with the flag icon.
	 */
	private void ShowRateAppDialog(Stage stage,GameStateType gameState)
	{
		ArrayList<String> instructions = new ArrayList<String>();
		// Throws NullPointerException if Singletons.LanguageHelper has not been set yet.
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Rate1"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Rate2"));

		ArrayList<ObjectType> instructionIcons = new ArrayList<ObjectType>();
		instructionIcons.add(ObjectType.flag);
		instructionIcons.add(ObjectType.flag);

		// The lists and font must be stored before DialogInstructions is called; calling it first
		// would show the previous tutorial's content.
		GameDialog.Instructions = instructions;
		GameDialog.InstructionIcons = instructionIcons;
		GameDialog.InstructionFont = FontType.DefaultLarge;

		// singleplayerdialog goes in as the dialog's state, and the caller's gameState is passed
		// through unchanged.
		GameDialog.DialogInstructions(stage, GameStateType.singleplayerdialog, gameState, null, true);
	}

	/**
	 * One text with one team stargate icon.
	 */
	private void ShowTeamDialog(Stage stage,GameStateType gameState)
	{
		ArrayList<String> instructions = new ArrayList<String>();
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Purchase_Team"));

		ArrayList<ObjectType> instructionIcons = new ArrayList<ObjectType>();
		instructionIcons.add(ObjectType.teamstargate);

		GameDialog.Instructions = instructions;
		GameDialog.InstructionIcons = instructionIcons;
		GameDialog.InstructionFont = FontType.DefaultLarge;

		GameDialog.DialogInstructions(stage, GameStateType.singleplayerdialog, gameState, null, true);
	}

	/**
	 * One text with the gold storage icon; ShowStoreOilDialog below has the same shape but uses
	 * the oil storage key and icon.
	 */
	private void ShowStoreGoldDialog(Stage stage,GameStateType gameState)
	{
		ArrayList<String> instructions = new ArrayList<String>();
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Purchase_Gold_Storage"));

		ArrayList<ObjectType> instructionIcons = new ArrayList<ObjectType>();
		instructionIcons.add(ObjectType.goldstorage);

		GameDialog.Instructions = instructions;
		GameDialog.InstructionIcons = instructionIcons;
		GameDialog.InstructionFont = FontType.DefaultLarge;

		GameDialog.DialogInstructions(stage, GameStateType.singleplayerdialog, gameState, null, true);
	}

	private void ShowStoreOilDialog(Stage stage,GameStateType gameState)
	{
		ArrayList<String> instructions = new ArrayList<String>();
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Purchase_Oil_Storage"));

		ArrayList<ObjectType> instructionIcons = new ArrayList<ObjectType>();
		instructionIcons.add(ObjectType.oilstorage);

		GameDialog.Instructions = instructions;
		GameDialog.InstructionIcons = instructionIcons;
		GameDialog.InstructionFont = FontType.DefaultLarge;

		GameDialog.DialogInstructions(stage, GameStateType.singleplayerdialog, gameState, null, true);
	}

	/**
	 * Two steps: the first uses the storage icon and the second the chrome arrow.
	 */
	private void ShowCollectOilDialog(Stage stage,GameStateType gameState)
	{
		ArrayList<String> instructions = new ArrayList<String>();
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Purchase_Oil_Miner1"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Purchase_Oil_Miner2"));

		ArrayList<ObjectType> instructionIcons = new ArrayList<ObjectType>();
		instructionIcons.add(ObjectType.storage);
		instructionIcons.add(ObjectType.chromearrow);

		GameDialog.Instructions = instructions;
		GameDialog.InstructionIcons = instructionIcons;
		GameDialog.InstructionFont = FontType.DefaultLarge;

		GameDialog.DialogInstructions(stage, GameStateType.singleplayerdialog, gameState, null, true);
	}

	/**
	 * Same shape as the oil version, but the first icon is the well and the keys are the gold
	 * miner ones.
	 */
	private void ShowCollectGoldDialog(Stage stage,GameStateType gameState)
    {
		ArrayList<String> instructions = new ArrayList<String>();
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Purchase_Gold_Miner1"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Purchase_Gold_Miner2"));

		ArrayList<ObjectType> instructionIcons = new ArrayList<ObjectType>();
		instructionIcons.add(ObjectType.well);
		instructionIcons.add(ObjectType.chromearrow);

		GameDialog.Instructions = instructions;
		GameDialog.InstructionIcons = instructionIcons;
		GameDialog.InstructionFont = FontType.DefaultLarge;

		GameDialog.DialogInstructions(stage, GameStateType.singleplayerdialog, gameState, null, true);
    }

	/**
	 * Five texts, Tut_Market1 to Tut_Market5, and five icons in the same order, from the cart
	 * button to the mini clock.
	 */
	private void ShowMarketDialog(Stage stage,GameStateType gameState)
	{
		ArrayList<String> instructions = new ArrayList<String>();
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Market1"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Market2"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Market3"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Market4"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Market5"));


		ArrayList<ObjectType> instructionIcons = new ArrayList<ObjectType>();
		instructionIcons.add(ObjectType.ButtonCart);
		instructionIcons.add(ObjectType.cannon);
		instructionIcons.add(ObjectType.transportship);
		instructionIcons.add(ObjectType.transportpod);
		instructionIcons.add(ObjectType.miniclock);

		GameDialog.Instructions = instructions;
		GameDialog.InstructionIcons = instructionIcons;
		GameDialog.InstructionFont = FontType.DefaultLarge;

		GameDialog.DialogInstructions(stage, GameStateType.singleplayerdialog, gameState, null, true);
	}

	/**
	 * Three minion transport texts with the transport pod, cart button and pirate player icons.
	 */
	private void ShowMinionDialog(Stage stage,GameStateType gameState)
	{
		ArrayList<String> instructions = new ArrayList<String>();
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Purchase_Minion_transport1"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Purchase_Minion_transport2"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Purchase_Minion_transport3"));


		ArrayList<ObjectType> instructionIcons = new ArrayList<ObjectType>();
		instructionIcons.add(ObjectType.transportpod);
		instructionIcons.add(ObjectType.ButtonCart);
		instructionIcons.add(ObjectType.playerpirate);

		GameDialog.Instructions = instructions;
		GameDialog.InstructionIcons = instructionIcons;
		GameDialog.InstructionFont = FontType.DefaultLarge;

		GameDialog.DialogInstructions(stage, GameStateType.singleplayerdialog, gameState, null, true);
	}

	/**
	 * Four battle texts; the ship, pirate, ninja and flag icons follow in the same order.
	 */
	private void ShowBattleDialog(Stage stage,GameStateType gameState)
	{

		ArrayList<String> instructions = new ArrayList<String>();
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Battle1"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Battle2"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Battle3"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Battle4"));

		ArrayList<ObjectType> instructionIcons = new ArrayList<ObjectType>();
		instructionIcons.add(ObjectType.pirateship);
		instructionIcons.add(ObjectType.playerpirate);
		instructionIcons.add(ObjectType.playerninja);
		instructionIcons.add(ObjectType.flag);

		GameDialog.Instructions = instructions;
		GameDialog.InstructionIcons = instructionIcons;
		GameDialog.InstructionFont = FontType.DefaultLarge;

		GameDialog.DialogInstructions(stage, GameStateType.singleplayerdialog, gameState, null, true);
	}

	/**
	 * Three intro texts with the pirate ship, flag and cart button icons.
	 */
	private void ShowIntroDialog(Stage stage,GameStateType gameState)
	{
		ArrayList<String> instructions = new ArrayList<String>();
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Intro1"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Intro2"));
		instructions.add(Singletons.LanguageHelper.i18n.get("Tut_Intro3"));

		ArrayList<ObjectType> instructionIcons = new ArrayList<ObjectType>();
		instructionIcons.add(ObjectType.pirateship);
		instructionIcons.add(ObjectType.flag);
		instructionIcons.add(ObjectType.ButtonCart);

		GameDialog.Instructions = instructions;
		GameDialog.InstructionIcons = instructionIcons;
		GameDialog.InstructionFont = FontType.DefaultLarge;

		GameDialog.DialogInstructions(stage, GameStateType.singleplayerdialog, gameState, null, true);
	}
}
