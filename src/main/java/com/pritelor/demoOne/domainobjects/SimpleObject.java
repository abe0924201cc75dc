/*
 * Mutable runtime state of one object on the map. It holds the source BaseObjectDTO, type,
 * classification, texture provider, health, colour, speed, float position and size, and combat
 * stats. It also holds movement data: from and to points, a Node path with the current node, a
 * target object and the current and previous Direction. The two directions are the same type as
 * the arguments of IObjectTexture.GetTextureByDirection. All fields are public; objects start null
 * and numbers start at zero.
 */
package com.pritelor.demoOne.domainobjects;

import com.badlogic.gdx.graphics.Color;
import com.pritelor.demoOne.enums.Direction;
import com.pritelor.demoOne.enums.GameStateType;
import com.pritelor.demoOne.enums.ObjectClassificationType;
import com.pritelor.demoOne.enums.ObjectType;
import com.pritelor.demoOne.utils.Point;

import java.util.List;

public class SimpleObject {
    public BaseObjectDTO baseObject;
    public ObjectType Emoji;
    public  ObjectClassificationType classificationType;
    public  IObjectTexture objTexture;
    public int currentHealth;
    public int maxHeath;
    public Color color;
    public int speed;
    public boolean InTransit;
    public int targetposx;
    public int targetposy;
    public float x;
    public float y;
    public String description;
    public int attack;
    public int defence;
    public float sizeWidth;
    public float sizeHieght;
    public String PlayerCode;
    public float animationtiminginitial;
    public Point FromPosition;
    public Point ToPosition;
    public boolean needstarget;
    public GameStateType PendingState;
    public List<Node> solution;
    public Node currentNodePosition;
    public SimpleObject target;
    public String PrettyName;
    public Point battlepos;
    public Direction direction;
    public Direction previousdirection;
    public int attackRange;


}
