/*
 * Handles a buy button in the purchase list. It first checks the pending game state, then the
 * item: affordability, a free transport unless the item is an NPC or transport, presence in the
 * purchase list, and for NPCs the minion cap. On success it deducts gold and oil locally, updates
 * the bars and count label, stages the item on NetworkHelper and switches to purchaseitem. A
 * resource or transport shortage shows an OK dialog, while an item missing from the list or at its
 * cap is ignored silently.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.pritelor.demoOne.domainobjects.SimpleObject;
import com.pritelor.demoOne.enums.ButtonLabelType;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.MusicHelper.SoundEffect;
import com.pritelor.demoOne.utils.Singletons;

import java.util.ArrayList;

final class GameDialogPurchaseBuyListener extends ClickListener
{
	@Override
	public void clicked(final InputEvent event, final float x, final float y)
	{
		// Clicks are ignored while the pending state is NetworkWaiting or NetworkWaitingini, so a
		// purchase is not started during another network wait.
		if (Singletons.GameStatePending.GetState() != GameStateType.NetworkWaiting && Singletons.GameStatePending.GetState() != GameStateType.NetworkWaitingini)
		{
			// Clicks are also ignored while a purchase is pending or has just succeeded.
			if (Singletons.GameStatePending.GetState() != GameStateType.NetworkSuccess && Singletons.GameStatePending.GetState() != GameStateType.purchaseitem_success
					&& Singletons.GameStatePending.GetState() != GameStateType.purchaseitem)
			{
				// Pending upgrade states block the click in the same way.
				if (Singletons.GameStatePending.GetState() != GameStateType.purchaseUpgade_success
						&& Singletons.GameStatePending.GetState() != GameStateType.purchaseUpgadeFirstObjectFoundofType
						&& Singletons.GameStatePending.GetState() != GameStateType.NetworkSuccess && (Singletons.GameState.GetState() != GameStateType.singleplayerdialog
						|| Singletons.GameState.GetState() != GameStateType.none || Singletons.GameState.GetState() != GameStateType.purchase_listV2_success))
				{
					Singletons.MusicHelper.Play(SoundEffect.MarketPurchase);
					// The button's user object is an Array. Element 0 is the SimpleObject to buy,
					// and an optional element 1 is the Label showing the owned count.
					final Array items = (Array) event.getListenerActor().getUserObject();
					final SimpleObject so = (SimpleObject) items.get(0);
					if (items.size > 1)
					{
						GameDialog.currentMinionCount = (Label) items.get(1);
					}
					// Each estimate is the balance left after buying. For example, 500 gold minus
					// a cost of 200 gives 300, while a cost of 600 gives -100 and fails the check
					// below.
					GameDialog.PurchaseGoldEstimate = Singletons.currentGame.CommonCurrency - so.baseObject.cost;
					GameDialog.PurchaseOilEstimate = Singletons.currentGame.EarnedCurrency - so.baseObject.oilcost;

					if (GameDialog.PurchaseGoldEstimate >= 0 && GameDialog.PurchaseOilEstimate >= 0)
					{
						// NPCs, transport pods and transport ships skip the transport check. Any
						// other item needs CanTransportObject to be true, or the
						// All_Transports_In_Use dialog appears.
						if (so.classificationType == ObjectClassificationType.NPC || so.baseObject.Type == ObjectType.transportpod || so.baseObject.Type == ObjectType.transportship
								|| Singletons.ObjectMapHelper.CanTransportObject())
						{
							// The item must still appear, matched by tID, in the list
							// BuildPurchaseList returns. Otherwise enabled stays false and the
							// click does nothing.
							final ArrayList<SimpleObject> listAfterPurchase = Singletons.ObjectMapHelper.BuildPurchaseList();

							boolean enabled = false;

							for (int i = 0; i < listAfterPurchase.size(); ++i)
							{
								if (listAfterPurchase.get(i).baseObject.tID.equals(so.baseObject.tID))
								{
									enabled = true;
									break;
								}
							}
							if (enabled)
							{
								if (so.classificationType == ObjectClassificationType.NPC)
								{
									// Any group entry with the same tID and a count at or above
									// the max blocks the purchase. For example, with max 3 and
									// count 3 the method returns without buying or charging.
									final int max = Singletons.ObjectMapHelper.FindMaxMinionCount(so.baseObject.tID);
									boolean found = true;
									for (int i = 0; i < Singletons.currentGame.GroupObjectList.size; ++i)
									{
										if (Singletons.currentGame.GroupObjectList.get(i).baseObject.tID.equals(so.baseObject.tID))
										{
											if (Singletons.currentGame.GroupObjectList.get(i).count >= max)
											{
												found = false;
											}
										}
									}
									if (!found)
									{
										return;
									}
								}
								// Bars and balances are updated before the request is made, so the
								// deduction shows at once.
								GameDialog.PBGold.setValue(GameDialog.PurchaseGoldEstimate);
								GameDialog.PBOil.setValue(GameDialog.PurchaseOilEstimate);
								Singletons.currentGame.CommonCurrency = GameDialog.PurchaseGoldEstimate;
								Singletons.currentGame.EarnedCurrency = GameDialog.PurchaseOilEstimate;
								if (items.size > 1)
								{
									// The count label shows the Loading text only when a Label
									// came with the button.
									GameDialog.currentMinionCount.setText(Singletons.LanguageHelper.i18n.get("Loading"));
								}

								// The item's ID and object are staged before the state change, so
								// they are already set when purchaseitem is entered.
								Singletons.NetworkHelper.NextpurchaseID = so.baseObject.ID;
								Singletons.NetworkHelper.NextDTOPurchase = so.baseObject;
								Singletons.GameState.SetState(GameStateType.purchaseitem);
							}
						}
						else
						{
							GameDialog.DialogYESNOV3(ButtonLabelType.OK, GameDialog.stageforeventstocall, Singletons.LanguageHelper.i18n.get("All_Transports_In_Use"), Singletons.GameState.GetState(),
									GameDialog.purchaseYesState, null, ObjectType.transportship, 1.0f, false);
						}
					}
					else
					{
						// Both shortages show the same text. A gold shortfall shows the well icon;
						// otherwise the oil shortfall shows the storage icon.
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
