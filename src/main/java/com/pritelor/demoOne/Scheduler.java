/*
 * Holds a data object and a coin texture beside entry points for pickup generation and execution.
 */
package com.pritelor.demoOne;

import com.badlogic.gdx.graphics.Texture;
import com.pritelor.demoOne.domainobjects.BaseObjectDTO;

public class Scheduler {

    BaseObjectDTO dto;
    Texture cointexture;

    public void GeneratePickups(){

    }


    public void Execute(){

    }
}
