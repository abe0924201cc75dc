/*
 * Declares asset loading and object building against an AssetManager passed in by the caller, plus
 * minimum and maximum zoom values.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.assets.AssetManager;

public interface IFileLoader {

    void LoadAssets(AssetManager assetManager);

    void  BuildObjects(AssetManager assetManager);
    float GetMinZoom();
    float GetMaxZoom();

}
