/*
 * Handles a click on a purchase button that buys an upgrade by object type rather than by a fixed
 * ID. The guard, sound, cost estimate and shortfall dialogs match the object listener. On success
 * it sends the item's own baseObject.ID to NetworkHelper and switches to
 * purchaseUpgadeFirstObjectFoundofType.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

final class GameDialogPurchaseUpgradeTypeListener extends ClickListener
{
	@Override
	public void clicked(final InputEvent event, final float x, final float y)
	{
		// The click is ignored while the pending state is any listed network or purchase state.
		// The list includes purchaseUpgadeFirstObjectFoundofType, the state this handler sets.
		if (Singletons.GameStatePending.GetState() != GameStateType.NetworkWaiting && Singletons.GameStatePending.GetState() != GameStateType.NetworkWaitingini)
		{
			if (Singletons.GameStatePending.GetState() != GameStateType.NetworkSuccess && Singletons.GameStatePending.GetState() != GameStateType.purchaseitem_success
					&& Singletons.GameStatePending.GetState() != GameStateType.purchaseitem)
			{
				if (Singletons.GameStatePending.GetState() != GameStateType.purchaseUpgade_success
						&& Singletons.GameStatePending.GetState() != GameStateType.purchaseUpgadeFirstObjectFoundofType && Singletons.GameStatePending.GetState() != GameStateType.NetworkSuccess)
				{
					// The actor's user object must be a SimpleObject. Its baseObject provides the
					// costs, the Type and the purchase ID.
					final SimpleObject item = (SimpleObject) event.getListenerActor().getUserObject();
					Singletons.MusicHelper.Play(SoundEffect.MarketPurchase);
					// The balances after purchase are computed, for example EarnedCurrency 40
					// minus oilcost 50 gives -10. A negative value blocks the debit.
					GameDialog.PurchaseGoldEstimate = Singletons.currentGame.CommonCurrency - item.baseObject.cost;
					GameDialog.PurchaseOilEstimate = Singletons.currentGame.EarnedCurrency - item.baseObject.oilcost;

					if (GameDialog.PurchaseGoldEstimate >= 0 && GameDialog.PurchaseOilEstimate >= 0)
					{
						// Only items that are not NPCs, transportpods or transportships depend on
						// CanTransportObject.
						if (item.classificationType == ObjectClassificationType.NPC || item.baseObject.Type == ObjectType.transportpod || item.baseObject.Type == ObjectType.transportship
								|| Singletons.ObjectMapHelper.CanTransportObject())
						{
							GameDialog.PBGold.setValue(GameDialog.PurchaseGoldEstimate);
							GameDialog.PBOil.setValue(GameDialog.PurchaseOilEstimate);
							Singletons.currentGame.CommonCurrency = GameDialog.PurchaseGoldEstimate;
							Singletons.currentGame.EarnedCurrency = GameDialog.PurchaseOilEstimate;
							// The ID comes from the item itself, not from a value held by the
							// listener.
							Singletons.NetworkHelper.NextpurchaseID = item.baseObject.ID;
							Singletons.NetworkHelper.NextDTOPurchase = item.baseObject;
							Singletons.GameState.SetState(GameStateType.purchaseUpgadeFirstObjectFoundofType);
						}
						else
						{
							// No currency is changed here. The dialog returns to the current state
							// and passes ObjectType.transportship.
							GameDialog.DialogYESNOV3(ButtonLabelType.OK, GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("All_Transports_In_Use"), Singletons.GameState.GetState(),
									GameDialog.purchaseYesState, null, ObjectType.transportship, 1.0f, false);
						}
					}
					else
					{
						// When both estimates are negative, this branch wins and the dialog uses
						// ObjectType.well. An oil-only shortfall uses ObjectType.storage.
						if (GameDialog.PurchaseGoldEstimate < 0)
						{
							GameDialog.DialogYESNOV3(ButtonLabelType.OK, GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("Collect_More_Resources"),
									Singletons.GameState.GetState(), GameDialog.purchaseYesState, null, ObjectType.well, 1.0f, false);
						}
						else
						{
							GameDialog.DialogYESNOV3(ButtonLabelType.OK, GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("Collect_More_Resources"),
									Singletons.GameState.GetState(), GameDialog.purchaseYesState, null, ObjectType.storage, 1.0f, false);
						}
					}

				}
			}
		}
	}
}
